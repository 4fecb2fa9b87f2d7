/*
 * TextView that cuts text longer than _maxLines lines down to that many lines and appends a
 * clickable "... " plus a link word. Clicking the word shows the full text followed by a " [HIDE]"
 * link, which brings back the cut text. Once a layout exists, onMeasure runs stylishText, which
 * keeps the full text in _long and the cut text in _short. The cut point steps back one character
 * at a time until the suffix fits.
 */
package com.lanvodex.ibdapp.widgets;

import android.content.Context;
import android.content.res.TypedArray;
import android.text.Layout;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.util.AttributeSet;
import android.util.Range;
import android.view.View;
import android.widget.TextView;

import com.lanvodex.ibdapp.R;

import java.util.ArrayList;
import java.util.List;

public class ExpandableTextView extends TextView {

    private String _expWord;
    private CharSequence _suffix;
    private CharSequence _short;
    private CharSequence _long;
    private int _maxLines;
    private boolean mIsExactlyMode;

    public ExpandableTextView(Context context) {
        super(context);
        setMovementMethod(LinkMovementMethod.getInstance());
        _maxLines = 2;
        _expWord = "LEARN MORE";
    }

    public ExpandableTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setMovementMethod(LinkMovementMethod.getInstance());

        TypedArray a = context.obtainStyledAttributes(attrs, R.styleable.ExpandableTextView);

        // Attributes are read by index: 0 is the line limit, default 2, and 1 is the link word.
        _maxLines = a.getInt(0, 2);
        _expWord = a.getString(1);

        if (_expWord == null || _expWord.isEmpty())
            _expWord = "LEARN MORE";


        a.recycle();
    }

    private CharSequence getSuffix() {
        if (_suffix == null) {
            // Built once and cached. The word's span runs from 4, just past "... ", to the word's
            // length plus 4, which is the end of the string.
            Spannable expand = new SpannableString("... " + _expWord);
            Spannable contract = new SpannableString(" [HIDE]");

            expand.setSpan(new ClickableSpan() {
                @Override
                public void onClick(View widget) {
                    if (_long == null)
                        return;

                    setText(_long);
                    append(contract);
                }

            }, 4, _expWord.length() + 4, Spannable.SPAN_INCLUSIVE_INCLUSIVE);
            // Span 1 to 7 covers "[HIDE]" without the leading space.
            contract.setSpan(new ClickableSpan() {
                @Override
                public void onClick(View widget) {
                    setText(_short);
                    scrollTo(0, 0);
                }

            }, 1, 7, Spannable.SPAN_INCLUSIVE_INCLUSIVE);

            _suffix = expand;
        }

        return _suffix;
    }

    /**
     * Affects only cuts made after this call, since getSuffix builds the default only while
     * _suffix is null.
     */
    public void setSuffix(CharSequence text) {
        _suffix = text;
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        mIsExactlyMode = (MeasureSpec.getMode(widthMeasureSpec) == MeasureSpec.EXACTLY);
        // Once _short is set, measuring no longer re-cuts the text; until then every measure with
        // a layout tries again.
        if (_short == null && getLayout() != null) {
            stylishText();
        }
    }

    @Override
    public void setText(CharSequence text, BufferType bufType) {
        super.setText(text, bufType);
        // With an exact width, every text change asks for a new layout pass.
        if (mIsExactlyMode) {
            this.requestLayout();
        }
    }

    public void stylishText() {
        // A zero or negative limit turns off cutting.
        if (_maxLines > 0 && getLineCount() > _maxLines) {
            CharSequence wholeText, shortText, suffix;
            suffix = getSuffix();
            wholeText = getText();
            _long = wholeText;
            Layout layout = getLayout();
            int line = _maxLines - 1;

            int preWidth = layout.getWidth();
            int sufWidth = (int) Math.ceil(Layout.getDesiredWidth(suffix, getPaint()));
            int lineWidth = (int) Math.ceil(layout.getLineWidth(line));
            int offset = layout.getLineEnd(line);
            int totalWidth = sufWidth + lineWidth;

            // Move the cut point back until the suffix fits on the last visible line
            if (totalWidth > preWidth) {
                Spannable spanText = new SpannableString(wholeText);
                // Pixels the kept text must give up. For example, a suffix of 60 plus a line of
                // 300 in a 320-wide view gives 40.
                int padding = totalWidth - preWidth;
                List<Range<Integer>> codeRanges = getCodeRanges(spanText);

                int curIx = findRangeIndex(codeRanges, offset);
                if (curIx >= 0) {
                    int lowIx = codeRanges.get(curIx).getLower();
                    int highIx = codeRanges.get(curIx).getUpper();
                    int sequenceWidth = sequenceWidth(wholeText, lowIx, highIx);
                    // Moves lowIx back one character at a time and measures from lowIx through the
                    // character at offset. It stops when that span is at least padding wide or
                    // index 0 is reached.
                    while (sequenceWidth < padding && curIx > 0) {
                        curIx--;
                        lowIx = codeRanges.get(curIx).getLower();
                        sequenceWidth = sequenceWidth(wholeText, lowIx, highIx);
                    }

                    // Cuts one more character back, clamped at 0.
                    if (--lowIx < 0)
                        lowIx = 0;
                    offset = lowIx;
                }
            }

            shortText = wholeText.subSequence(0, offset);
            setText(shortText);
            append(suffix);
            // Holds the cut text plus the suffix and its spans, which the hide link restores.
            _short = getText();
        }
    }

    private List<Range<Integer>> getCodeRanges(CharSequence buffer) {
        List<Range<Integer>> codeRanges = new ArrayList<Range<Integer>>();

        for (int i = 0; i < buffer.length(); i++) {
            codeRanges.add(new Range<Integer>(i, i));
        }

        return codeRanges;
    }

    /**
     * Returns the first range that holds offset, or -1 if none does. With one range per character,
     * this is offset itself when offset lies inside the text.
     */
    private int findRangeIndex(List<Range<Integer>> codeRanges, int offset) {
        int rIx = -1;

        for (int i = 0; i < codeRanges.size(); i++) {
            if (codeRanges.get(i).contains(offset)) {
                rIx = i;
                break;
            }
        }

        return rIx;
    }

    private int sequenceWidth(CharSequence wholeText, int start, int end) {
        // Width of the characters from start through end inclusive, rounded down.
        return (int) Math.floor(Layout.getDesiredWidth(wholeText.subSequence(start, end + 1), getPaint()));
    }
}

/*
 * Static helpers that turn numeric strings into display text and colours on TextViews. They cover
 * decimal rounding, dollar amounts with Mil/Bil suffixes, signed changes coloured red or green,
 * K/Mil/Bil abbreviations, HTML rendering and asterisk-delimited bold text. Most setters leave the
 * view untouched on null or empty input and print parse errors instead of throwing. init must run
 * before getSpannableString, since it loads the bold font that the spans use.
 */
package com.lanvodex.ibdapp.utils;

import android.content.Context;
import android.graphics.Color;
import android.graphics.Typeface;
import android.text.Html;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.method.LinkMovementMethod;
import android.view.View;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import com.lanvodex.ibdapp.CustomTypefaceSpan;
import com.lanvodex.ibdapp.MyApplication;
import com.lanvodex.ibdapp.R;
import com.zzhoujay.richtext.LinkHolder;
import com.zzhoujay.richtext.RichText;
import com.zzhoujay.richtext.callback.LinkFixCallback;
import com.zzhoujay.richtext.callback.OnUrlClickListener;

import java.math.BigDecimal;
import java.math.RoundingMode;
import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.List;

public class StringUtils {
    /**
     * Set by init and read by addStringPartBold.
     */
    private static Typeface boldFont;

    public static Boolean isEmpty(String sequence) {
        if (sequence == null) return true;
        return sequence.isEmpty();
    }

    /**
     * Text already holding "%" is shown as given. Otherwise it is rounded half-up, e.g. "3.14159"
     * with 2 and showPercent gives "3.14%". If parsing fails, result stays "" and the view is
     * cleared.
     */
    public static void remainDecimal(TextView textView, int remainNums, String text, boolean showPercent) {
        if (text == null) return;
        if (text.contains("%")) {
            textView.setText(text);
            return;
        }
        String result = "";
        try {
            result = new BigDecimal(text).setScale(remainNums, RoundingMode.HALF_UP).toPlainString();
            if (showPercent) result += "%";
        } catch (Exception e) {
            e.printStackTrace();
        }
        textView.setText(result);
    }

    public static void setBackground(View view, int id) {
        view.setBackgroundResource(id);
    }

    public static void dollarText(TextView textView, String price) {
        // The view is left unchanged when the price is empty or already carries "$".
        if (price == null || price.isEmpty() || price.contains("$") || textView == null) return;
        try {
            BigDecimal priceDecimal = new BigDecimal(price);
            String result;
            // Under a million the value is shown to cents, e.g. "999.999" gives "$1000.00".
            // "2500000" is divided to 2.5 and gives "$2.50Mil".
            if (priceDecimal.doubleValue() < 1000000) {
                result = "$" + priceDecimal.setScale(2, RoundingMode.HALF_UP);
            } else if (priceDecimal.doubleValue() >= 1000000 && priceDecimal.doubleValue() < 1000000000) {
                // Dividing by a power of ten always terminates, so divide() without a rounding
                // mode cannot throw here.
                result = "$" + priceDecimal.divide(new BigDecimal(1000000)).setScale(2, RoundingMode.HALF_UP).toPlainString() + "Mil";
            } else {
                result = "$" + priceDecimal.divide(new BigDecimal(1000000000)).setScale(2, RoundingMode.HALF_UP).toPlainString() + "Bil";
            }
            textView.setText(result);
        } catch (Exception e) {
            // Text that is not a number, such as a placeholder dash, is shown as it is.
            textView.setText(price);
        }

    }

    /**
     * The pattern "#.00" drops a leading zero, so 0.5 shows ".50" and Integer 3 shows "3.00". A
     * String that is not a number throws NumberFormatException to the caller.
     */
    public static void format2Decimal(TextView textView, Object o) {
        if (o == null) {
            textView.setText("0.00");
            return;
        }
        if (o instanceof Float) {
            textView.setText(new DecimalFormat("#.00").format((Float) o));
        } else if (o instanceof Integer) {
            textView.setText(new DecimalFormat("#.00").format((Integer) o));
        } else if (o instanceof String) {
            Float value = Float.parseFloat((String) o);
            textView.setText(new DecimalFormat("#.00").format(value));
        } else {
            textView.setText("0.00");
        }

    }

    /**
     * Negative values turn red; zero and positive values turn green. For example, "-1.5%" with
     * isVolChg parses to -1.5 and is padded by formatVolPct to "-1.50%".
     */
    public static void absVal(TextView textView, String price, boolean isVolChg) {
        if (price == null || price.isEmpty()) return;
        try {
            String _price = price.replace("%", "");
            BigDecimal originPrice = new BigDecimal(_price);
            if (originPrice.doubleValue() < 0) {
                textView.setTextColor(Color.RED);
            } else {
                textView.setTextColor(0xFF5A9B0D);
            }
            textView.setText(formatVolPct(originPrice.toString(), isVolChg));
        } catch (RuntimeException e) {
            e.printStackTrace();
        }
    }

    public static void roundValue(TextView textView, String price, boolean isVolChg) {
        if (price == null || price.isEmpty()) return;
        try {
            String _price = price.replace("%", "");
            BigDecimal originPrice = new BigDecimal(_price);
            if (originPrice.doubleValue() < 0) {
                textView.setTextColor(Color.RED);
            } else {
                textView.setTextColor(0xFF5A9B0D);
            }
            // Rounding to two places and then passing through double drops trailing zeros, e.g.
            // "3" becomes "3.0". formatVolPct then pads it back to "3.00".
            textView.setText(formatVolPct(String.valueOf(originPrice.setScale(2, RoundingMode.HALF_UP).doubleValue()), isVolChg));
        } catch (RuntimeException e) {
            e.printStackTrace();
        }
    }

    /**
     * Market states 0, 1 and 3 show the close price and volume label, all others show today.
     */
    public static void marketVal(TextView textView, int marketState) {
        if (marketState == 0 || marketState == 1 || marketState == 3) {
            textView.setText(MyApplication.getContext().getString(R.string.close_price_and_volume));
        } else {
            textView.setText(MyApplication.getContext().getString(R.string.today));
        }
    }


    /**
     * If the resource is missing, the string stays "" and the view is cleared. LinkMovementMethod
     * makes the HTML links clickable.
     */
    public static void htmlText(TextView textView, int id) {
        textView.setMovementMethod(LinkMovementMethod.getInstance());
        String a = "";
        try {
            a = textView.getContext().getString(id);
        } catch (Exception e) {
            e.printStackTrace();
        }
        textView.setText(Html.fromHtml(a));
    }

    public static void htmlTextWithImage(TextView textView, String content, boolean normalContent, OnUrlClickListener clickListener) {
        if (content == null) {
            return;
        }

        // Logged-in users, and any content that is not normal content, get RichText rendering with
        // underlines removed and clicks routed to clickListener. Everyone else gets plain
        // Html.fromHtml with default link handling.
        if (LoginUtils.isLogin() || !normalContent) {
            RichText.fromHtml(content)
                    .linkFix(new LinkFixCallback() {
                        @Override
                        public void fix(LinkHolder holder) {
                            holder.setUnderLine(false);
                        }
                    })
                    .urlClick(clickListener)
                    .into(textView);
        } else {
            textView.setMovementMethod(LinkMovementMethod.getInstance());
            textView.setText(Html.fromHtml(content));
        }
    }

    public static void setChangeTextColor(TextView txtView, String txt) {
        if (txt != null && !txt.isEmpty()) {
            double d;
            try {
                d = Double.parseDouble(txt.replace("%", ""));
            } catch (Exception e) {
                e.printStackTrace();
                d = 0;
            }
            // Only a value strictly above zero uses the up colour. Zero and unparseable text (d =
            // 0) use the down colour.
            txtView.setTextColor(ContextCompat.getColor(txtView.getContext(), d > 0 ? R.color.color_up_new : R.color.color_down));
        }
    }

    /**
     * Text between pairs of asterisks is made bold and the asterisks are removed. For example,
     * "a*bc*d" has marks at 1 and 4, is spanned over [1,4), and ends as "abcd" with "bc" bold. An
     * unpaired last asterisk stays in the text.
     */
    public static Spannable getSpannableString(Context context, String txt) {
        SpannableStringBuilder sb = new SpannableStringBuilder(txt);
        List<Integer> toRemoveLocations = new ArrayList<>();
        for (int i = 0, start = -1; i < txt.length(); i++) {
            if (txt.charAt(i) != '*') continue;
            if (start == -1) { // 第一个字符出现
                start = i;
            } else { // 第二个字符出现
                addStringPartBold(context, txt, start, i, sb);
                toRemoveLocations.add(start);
                toRemoveLocations.add(i);
                start = -1;
            }
        }
        // Deleting from the highest index down keeps the earlier recorded indices valid. The
        // builder shifts the spans as characters go.
        for (int i = toRemoveLocations.size() - 1; i >= 0; i--) {
            sb.replace(toRemoveLocations.get(i), toRemoveLocations.get(i) + 1, "");
        }
        return sb;
    }


    //add String that needs to be bold.
    private static void addStringPartBold(Context context, String str, int
            startLength, int endLength,
                                          SpannableStringBuilder sb) {
        // The span runs from the opening asterisk up to the closing one. After both are deleted it
        // covers exactly the enclosed text.
        sb.setSpan(new CustomTypefaceSpan("", boldFont), startLength,
                endLength,
                Spannable.SPAN_EXCLUSIVE_INCLUSIVE);
    }

    public static void init(Context context) {
        boldFont = Typeface.createFromAsset(context.getAssets(),
                "fonts/Lato-Black.ttf");
    }

    /**
     * Whitespace-only text counts as invalid.
     */
    public static boolean isValid(CharSequence url) {
        return url != null && url.toString().trim().length() > 0;
    }

    public static boolean isValid(String url) {
        return url != null && url.trim().length() > 0;
    }

    /**
     * Pads exactly one trailing zero when one digit follows the dot, e.g. "1.5" gives "1.50" and
     * "1." gives "1.0". Text without a dot, such as "2", is unchanged.
     */
    public static String formatVolPct(String volPct, boolean isVolChg) {
        int dIndex = volPct.indexOf(".");
        if (volPct.length() - dIndex - 1 < 2 && volPct.contains(".")) {
            volPct += "0";
        }
        if (isVolChg) {
            volPct += "%";
        }
        return volPct;
    }

    public static String processNumber(String numberStr) {
        try {
            // The value is scaled by 100 first. For example, "12.5" becomes 1250, which rounds
            // half-up to "1.3K". Unparseable input is returned as given.
            BigDecimal d = new BigDecimal(numberStr).multiply(new BigDecimal(100));
            return processNumber(d);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return numberStr;
    }

    public static String processNumber(BigDecimal d) {
        String short_num;
        // Values below 1000, including all negative values, are returned in full, e.g. -5000 gives
        // "-5000".
        if (d.doubleValue() >= 1000 && d.doubleValue() < 1000000) {
            short_num = d.divide(new BigDecimal(1000)).setScale(1, RoundingMode.HALF_UP).toPlainString() + "K";
        } else if (d.doubleValue() >= 1000000 && d.doubleValue() < 1000000000) {
            short_num = d.divide(new BigDecimal(1000000)).setScale(1, RoundingMode.HALF_UP).toPlainString() + "Mil";
        } else if (d.doubleValue() >= 1000000000) {
            short_num = d.divide(new BigDecimal(1000000000)).setScale(1, RoundingMode.HALF_UP).toPlainString() + "Bil";
        } else {
            short_num = d.toPlainString();
        }
        return short_num;
    }
}

/*
 * Shows a dialog that cannot be cancelled, telling the user that the Privacy Policy and Terms of
 * Use changed. It puts the reformatted update date into the message and turns both phrases into
 * links that open a web page. The caller passes the fragment manager, the raw date string and a
 * PrivacyPolicyUpdateChecker through newInstance. The date is formatted when the view is created,
 * and tapping the accept button reports acceptance to the checker before the dialog closes. The
 * fields live only on the instance and not in an arguments Bundle, which is why the instance is
 * retained.
 */
package com.lanvodex.ibdapp;

import android.content.Intent;
import android.graphics.Typeface;
import android.net.Uri;
import android.os.Bundle;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.TextPaint;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.FragmentManager;

import butterknife.BindView;
import butterknife.ButterKnife;

import java.text.DateFormat;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

public class PrivacyPolicyUpdateDialog extends DialogFragment {
    private FragmentManager fragmentManager;
    /**
     * Receives the acceptance callback, so it must be non-null by the time the accept button is
     * tapped.
     */
    private PrivacyPolicyUpdateChecker handler;
    /**
     * Expected in yyyy-MM-dd form and read once by setDateUpdateMessage when the view is built.
     */
    private String updateDateStr;

    @BindView(R.id.pp_message_view)
    TextView privacyPolicyUpdateMessageTextView;
    @BindView(R.id.btn_accept)
    Button acceptButton;

    /**
     * The framework needs this public no-argument constructor to recreate the fragment; use
     * newInstance to get one with its fields set.
     */
    public PrivacyPolicyUpdateDialog() {
    }

    /**
     * Stores the arguments directly in fields rather than through setArguments, so they exist only
     * on this object.
     */
    public static PrivacyPolicyUpdateDialog newInstance(FragmentManager fragmentManager, String dateInString, PrivacyPolicyUpdateChecker handler) {
        PrivacyPolicyUpdateDialog f = new PrivacyPolicyUpdateDialog();
        f.fragmentManager = fragmentManager;
        f.handler = handler;
        f.updateDateStr = dateInString;
        return f;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Retaining the instance keeps the fields set in newInstance across configuration changes
        // such as rotation; a freshly recreated fragment would have them null.
        setRetainInstance(true);
        // Back presses and outside taps are ignored, so the accept button is the only way to close
        // the dialog.
        setCancelable(false); // make dialog not cancellable
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View rootView = inflater.inflate(R.layout.fragment_privacy_policy_update_dialog, container, false);
        rootView.setFocusableInTouchMode(true);
        // Binding must come before setDateUpdateMessage, which writes into the bound message
        // TextView.
        ButterKnife.bind(this, rootView);

        setDateUpdateMessage();
        return rootView;
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        acceptButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The checker is notified first and the dialog then closes; no other path
                // dismisses it because it is not cancelable.
                handler.privacyPolicyAccepted();
                dismiss();
            }
        });

    }

    /**
     * Builds the message with the formatted date, attaches two clickable spans, and then hands the
     * text to the TextView.
     */
    private void setDateUpdateMessage() {
        // date
        String date = "";

        // Parsing and formatting both use Locale.ENGLISH, so the result does not depend on the
        // device locale.
        DateFormat df = new SimpleDateFormat("yyyy-MM-dd", Locale.ENGLISH); // Format of the date defined in the input String
        try {
            // Parsing the date
            Date parsedDate = df.parse(updateDateStr);
            // The output is the full month name, a two-digit day, a comma and a four-digit year.
            SimpleDateFormat formatter = new SimpleDateFormat("MMMM dd, yyyy", Locale.ENGLISH);
            date = formatter.format(parsedDate);
        } catch (ParseException | NullPointerException e) {
            e.printStackTrace();
        }

        // message
        String message = "Please note that our Privacy Policy and Terms of Use have been updated since " + date + ". By accessing or using this app, and/or other IBD services, you consent and agree to IBD’s Privacy Policy and Terms of Use.";
        Spannable spannable = new SpannableString(message);

        // make Privacy Policy clickable
        int privacyPolicyStartIndex = message.lastIndexOf("Privacy Policy");
        // Each phrase appears twice in the message, and lastIndexOf picks the second occurrence,
        // in the closing sentence; the end is the start plus 14, the phrase length.
        int privacyPolicyEndIndex = privacyPolicyStartIndex + "Privacy Policy".length();
        ClickableSpan privacyPolicyClickableSpan = new ClickableSpan() {
            @Override
            public void updateDrawState(TextPaint ds) {
                // The super call applies the default link colour and underline; the lines after it
                // override the colour and force a normal typeface.
                super.updateDrawState(ds);
                ds.setUnderlineText(true);
                Typeface plain = Typeface.create(Typeface.DEFAULT, Typeface.NORMAL);
                ds.setTypeface(plain);
                // getContext() is called at draw time, while the fragment is attached to its host.
                ds.setColor(ContextCompat.getColor(getContext(), R.color.color_accept_button));
            }

            @Override
            public void onClick(View widget) {
                // The URL comes from a string resource, and ACTION_VIEW lets whatever app handles
                // that URI open it.
                String policyLink = getResources().getString(R.string.privacy_policy_link);
                Intent i = new Intent(Intent.ACTION_VIEW);
                i.setData(Uri.parse(policyLink));
                startActivity(i);
            }
        };
        // The exclusive flags keep text inserted at either edge out of the link, which covers
        // exactly the 14 characters found above.
        spannable.setSpan(privacyPolicyClickableSpan, //setting the clickableSpan to the spannable
                privacyPolicyStartIndex, privacyPolicyEndIndex,
                Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);

        // make Terms of Use clickable
        int termsOfUseStartIndex = message.lastIndexOf("Terms of Use");
        // Same lookup for the second "Terms of Use": the end is the start plus 12.
        int termsOfUseEndIndex = termsOfUseStartIndex + "Terms of Use".length();
        // Styled the same way as the Privacy Policy link; only the link resource it opens differs.
        ClickableSpan termsOfUseClickableSpan = new ClickableSpan() {
            @Override
            public void updateDrawState(TextPaint ds) {
                super.updateDrawState(ds);
                ds.setUnderlineText(true);
                Typeface plain = Typeface.create(Typeface.DEFAULT, Typeface.NORMAL);
                ds.setTypeface(plain);
                ds.setColor(ContextCompat.getColor(getContext(), R.color.color_accept_button));
            }

            @Override
            public void onClick(View widget) {
                // Opens the Terms of Use address held in R.string.tofu_link.
                String policyLink = getResources().getString(R.string.tofu_link);
                Intent i = new Intent(Intent.ACTION_VIEW);
                i.setData(Uri.parse(policyLink));
                startActivity(i);
            }
        };
        spannable.setSpan(termsOfUseClickableSpan, //setting the clickableSpan to the spannable
                termsOfUseStartIndex, termsOfUseEndIndex,
                Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);

        // set to view and make clickable
        privacyPolicyUpdateMessageTextView.setText(spannable);
        // Without LinkMovementMethod the TextView would not pass taps to the onClick handlers of
        // the ClickableSpans.
        privacyPolicyUpdateMessageTextView.setMovementMethod(LinkMovementMethod.getInstance());
    }
}

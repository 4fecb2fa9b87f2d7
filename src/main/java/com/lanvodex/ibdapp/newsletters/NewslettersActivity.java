/*
 * Runs the newsletter signup screen: two switches pick newsletters, and the submit button or the
 * keyboard's Go action sends the email. Valid input is encoded into a preference string and passed
 * to NewslettersPresenter, which reports back through the view callbacks here. Switch changes are
 * saved to preferences at once. The values stored before the screen opened are put back on the
 * switches when onEmailSubscribed gets a non-Success message or onSubscribeFailed runs, and
 * finish() writes them back unless a signup succeeded.
 */
package com.lanvodex.ibdapp.newsletters;

import android.content.DialogInterface;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.inputmethod.EditorInfo;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;

import com.lanvodex.ibdapp.ADBManager;
import com.lanvodex.ibdapp.BaseActivity;
import com.lanvodex.ibdapp.api.NewslettersAPI;
import com.lanvodex.ibdapp.databinding.ActivityNewslettersBinding;
import com.lanvodex.ibdapp.model.ErrorObject;
import com.lanvodex.ibdapp.newsletters.presenter.NewslettersPresenter;
import com.lanvodex.ibdapp.newsletters.view.INewsLettersView;
import com.lanvodex.ibdapp.utils.PreferenceUtil;
import com.lanvodex.ibdapp.utils.StringUtils;
import com.lanvodex.ibdapp.utils.Util;
import com.orhanobut.logger.Logger;

import java.util.HashMap;
import java.util.Map;

public class NewslettersActivity extends BaseActivity implements INewsLettersView {

    private ActivityNewslettersBinding binding;
    private NewslettersPresenter presenter;
    /**
     * Counts requests in flight: onRequestStart raises it and onResponseComplete lowers it.
     * onStart hides the loading indicator only when this is zero, so a request still running keeps
     * the indicator visible.
     */
    private volatile int requestCounter = 0;
    /**
     * Set only when the server answers "Success"; once true, finish() keeps the switch values in
     * preferences instead of restoring the old ones.
     */
    private boolean subscribedSent = false;
    /**
     * Baseline that failed signups and finish() restore: the stored choice from before the
     * switches are forced on.
     */
    private boolean previousMarketPrepStatus = false;
    private boolean previousTechNewsStatus = false;


    /**
     * The null check covers a call made before onCreate has built the presenter.
     */
    @Override
    protected void unSubscribeRequests() {
        if (presenter != null) {
            presenter.unSubscribe();
        }
    }

    /**
     * The list name comes from the "ListName" intent extra and is null when the intent lacks it.
     */
    @Override
    protected void trackState() {
        HashMap<String, Object> context = new HashMap<>();
        context.put("channel", "Market");
        context.put("siteSection1", "Market");
        context.put("contentType", "Utility");
        context.put("stockListDisplayed", getIntent().getStringExtra("ListName"));
        getMyApp().setDigitalData(context);
        ADBManager.trackState("Market - NewsLetter Signup", getMyApp().getDigitalData());
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = ActivityNewslettersBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());

        presenter = new NewslettersPresenter(this);

        // Go on the keyboard submits like the button and returns true to consume the action; any
        // other action is left to the default handling.
        binding.emailEditText.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView textView, int i, KeyEvent keyEvent) {
                if (i == EditorInfo.IME_ACTION_GO) {
                    onSubmitClicked();
                    return true;
                }
                return false;
            }
        });

        // Both ON by default.
        // Switch changes are saved to shared preference right away and reverted on exit unless a subscription was sent.
        binding.marketPrepSwitch.setChecked(true);
        binding.techNewsSwitch.setChecked(true);
        // The switches are forced on before any listener is attached, so that step writes nothing
        // and these reads still see the stored choice; a stored value other than 1 counts as off.
        previousMarketPrepStatus = PreferenceUtil.readInt(getApplicationContext(), "MARKET_PREP") == 1;
        previousTechNewsStatus = PreferenceUtil.readInt(getApplicationContext(), "TECH_NEWS") == 1;

        // From here on each toggle, including a reset after a failed signup that flips a switch,
        // is written straight to preferences as 1 or 0.
        binding.marketPrepSwitch.setOnCheckedChangeListener((compoundButton, isChecked) -> {
            PreferenceUtil.writeInt(getApplicationContext(), "MARKET_PREP", isChecked ? 1 : 0);
        });

        binding.techNewsSwitch.setOnCheckedChangeListener((compoundButton, isChecked) -> {
            PreferenceUtil.writeInt(getApplicationContext(), "TECH_NEWS", isChecked ? 1 : 0);
        });

        binding.newslettersSubmitBtn.setOnClickListener(view -> {
            onSubmitClicked();
        });
    }

    /**
     * Encodes the switches as name|flag pairs; for example Market Prep on and Tech News off gives
     * "IBDMARKETPREP|1,IBDTECHPREP|0".
     */
    private String getPreferenceField(){
        int marketPrep = binding.marketPrepSwitch.isChecked() ? 1 : 0;
        int techNews = binding.techNewsSwitch.isChecked() ? 1 : 0;
        return String.format("IBDMARKETPREP|%d,IBDTECHPREP|%d", marketPrep, techNews);
    }

    /**
     * Checks stop at the first failure: with no switch on a toast is shown, and an empty or
     * malformed email sets an error on the field. Only input passing all three checks reaches the
     * presenter.
     */
    public void onSubmitClicked() {
        //Check if nothing is selected
        if (!binding.marketPrepSwitch.isChecked() && !binding.techNewsSwitch.isChecked()) {
            toast("Please select a newsletter");
            return;
        }

        String email = binding.emailEditText.getText().toString();

        //Verify empty email
        if (StringUtils.isEmpty(email)) {
            binding.emailEditText.setError("Please enter an email address");
            return;
        }

        if (!Util.isEmail(email)) {
            binding.emailEditText.setError("Invalid email.");
            return;
        }

        presenter.postEmailSubscription(NewslettersAPI.NEWSLETTERS_API, email, getPreferenceField());
    }

    @Override
    protected void onStart() {
        super.onStart();
        if(requestCounter == 0){
            dismissLoading();
        }
    }

    @Override
    public void onRequestStart() {
        requestCounter += 1;
        showLoading();
    }

    @Override
    public void onResponseComplete() {
        requestCounter -= 1;
        dismissLoading();
    }

    /**
     * Only the exact string "Success" counts as a signup: it shows the thank-you dialog, marks the
     * subscription as sent and records the switch states and entered email as an analytics action.
     * Any other message is shown as a toast and the switches return to the stored values; any
     * switch that flips is saved again by its listener.
     */
    @Override
    public void onEmailSubscribed(String msg) {
        if ("Success".equals(msg)) {
            showAlertDialog("Thank you. You'll start receiving the best of IBD in your Inbox");
            subscribedSent = true;
            Map<String, Object> subscriptionPreferred = new HashMap<>();
            subscriptionPreferred.put("marketPrepStatus", binding.marketPrepSwitch.isChecked()? "yes" : "no");
            subscriptionPreferred.put("techNewsStatus", binding.techNewsSwitch.isChecked()? "yes" : "no");
            subscriptionPreferred.put("userEmail", binding.emailEditText.getText().toString());
            ADBManager.trackAction("newsLetterSignupsSubmitTaps", subscriptionPreferred);
        } else {
            toast(msg);
            binding.marketPrepSwitch.setChecked(previousMarketPrepStatus);
            binding.techNewsSwitch.setChecked(previousTechNewsStatus);
        }
    }

    private void showAlertDialog(String message) {
        AlertDialog.Builder builder = new AlertDialog.Builder(this);
        builder.setMessage(message);
        builder.setPositiveButton("OK", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialogInterface, int i) {
                dialogInterface.dismiss();
                finish();
            }
        });
        AlertDialog alertDialog = builder.create();
        alertDialog.show();
    }

    /**
     * Logs and shows the error, then puts the switches back to the stored values; if both were
     * off, the next submit stops at the "select a newsletter" check.
     */
    @Override
    public void onSubscribeFailed(ErrorObject error) {
        Logger.w(error.getErrorMessage());
        toast(error.getErrorMessage());
        binding.marketPrepSwitch.setChecked(previousMarketPrepStatus);
        binding.techNewsSwitch.setChecked(previousTechNewsStatus);
    }

    /**
     * Without a successful signup, the stored choice from before the screen opened replaces
     * whatever the switches wrote, so toggling and leaving changes nothing saved.
     */
    @Override
    public void finish() {
        super.finish();
        //restore previous preference settings on close unless a subscription was sent.
        if(!subscribedSent){
            PreferenceUtil.writeInt(getApplicationContext(), "MARKET_PREP", previousMarketPrepStatus ? 1 : 0);
            PreferenceUtil.writeInt(getApplicationContext(), "TECH_NEWS", previousTechNewsStatus ? 1 :0);
        }

    }
}

/*
 * Shows the GDPR terms in a WebView loaded from bundled asset pages and lets the user switch
 * between the terms page and an exit page with the cancel and back buttons. Accepting posts the
 * acceptance through GDPRModel to the RuntimeBuildConfig.GDPR path. On success the activity
 * returns RESULT_OK to its caller and finishes. On failure it shows the server's error message and
 * stays open. onStart shows the terms page again each time the activity becomes visible.
 */
package com.lanvodex.ibdapp.main;

import android.app.Activity;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.webkit.WebView;
import android.widget.Button;
import android.widget.ScrollView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.RuntimeBuildConfig;
import com.lanvodex.ibdapp.BaseActivity;
import com.lanvodex.ibdapp.BaseRequestCallback;
import com.lanvodex.ibdapp.R;
import com.lanvodex.ibdapp.main.gdpr.model.GDPRModel;
import com.lanvodex.ibdapp.model.ErrorObject;
import com.lanvodex.ibdapp.model.GDPRRequestBean;

/**
 * GDPR 服务条款界面
 */
public class GDPRActivity extends BaseActivity {

    /**
     * Despite its name this is a WebView, not a dialog; both show methods load asset HTML into it.
     */
    @BindView(R.id.gdpr_terms_webview)
    WebView gdprTermsDialog;
    @BindView(R.id.scroll_view)
    ScrollView scrollView;
    @BindView(R.id.btn_cancel)
    Button btnCancel;
    @BindView(R.id.btn_back_to_gdpr)
    Button btnBackToGDPR;
    @BindView(R.id.btn_accept)
    Button btnAccept;

    @Override
    protected void onCreate(Bundle savedInstanceState) {

        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_gdpr);

        // Binding has to come after setContentView, because the lookups need the inflated layout;
        // the listener setup below dereferences the bound buttons and would throw before binding.
        ButterKnife.bind(this);

        btnAccept.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                updateGDPRStatus();
            }
        });
        btnCancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                showExitTerms();
            }
        });
        btnBackToGDPR.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                showGDPRTerms();
            }
        });
    }

    @Override
    protected void unSubscribeRequests() {

    }

    /**
     * Only onSuccess and onFailed act; start, completion and network-failure callbacks are empty,
     * so with no connection the screen stays as it is with no message.
     */
    private void updateGDPRStatus() {

        GDPRRequestBean gdprRequestBean = new GDPRRequestBean(this);
        new GDPRModel().updateGDPRStatus(RuntimeBuildConfig.GDPR,
                gdprRequestBean, new BaseRequestCallback<Object>() {
                    @Override
                    public void onRequestStart() {
                    }

                    @Override
                    public void onSuccess(Object bean) {
                        Log.d("GDPR", "updateGDPRStatus::Success");
                        handleGDPRAccepted();
                    }

                    @Override
                    public void onFailed(ErrorObject error) {
                        Log.d("GDPR", "updateGDPRStatus::Failed");
                        // The user stays on the terms screen after a failed update and can press
                        // accept again to retry.
                        toast(error.getErrorMessage());
                    }

                    @Override
                    public void onResponseComplete() {
                    }

                    @Override
                    public void onNetworkFailed() {
                    }
                });
    }

    void handleGDPRAccepted() {
        // The caller learns of acceptance only through RESULT_OK; other ways of leaving this
        // screen in the shown code set no result.
        setResult(Activity.RESULT_OK);
        this.finish();
    }

    @Override
    protected void onStart() {
        super.onStart();
        // Runs on every onStart, so coming back to the activity always resets to the first terms
        // page, even if the exit page was showing.
        showGDPRTerms();
    }

    @Override
    protected void trackState() {

    }

    /**
     * Swaps cancel for the back button so the user can return to the terms, and resets the scroll
     * so the new page starts at its top, not at the old page's offset.
     */
    void showExitTerms() {
        btnCancel.setVisibility(View.GONE);
        btnBackToGDPR.setVisibility(View.VISIBLE);
        gdprTermsDialog.loadUrl("file:///android_asset/static/gdpr_b.html");
        scrollView.scrollTo(0, 0);
    }

    /**
     * Mirror of showExitTerms: shows cancel, hides back and loads the first terms page.
     */
    void showGDPRTerms() {
        btnCancel.setVisibility(View.VISIBLE);
        btnBackToGDPR.setVisibility(View.GONE);
        gdprTermsDialog.loadUrl("file:///android_asset/static/gdpr_a.html");
        scrollView.scrollTo(0, 0);
    }

}

/*
 * Activity that shows the URL from the "url" intent extra in a WebView, keeps every link inside
 * it, and shows a loading indicator from page start to page finish. Back walks the web history
 * first. When no history remains, it destroys the WebView, finishes, and launches MainActivity if
 * the application's started flag is false. onResume and onPause forward to ADBManager's lifecycle
 * collection.
 */
package com.lanvodex.ibdapp;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import com.lanvodex.ibdapp.main.MainActivity;
import com.lanvodex.ibdapp.utils.Util;
import com.wang.avi.AVLoadingIndicatorView;

/**
 * The In App Browser Activity
 */
public class InAppBrowserActivity extends Activity {
    /**
     * TAG
     */
    private static final String TAG = "InAppBrowserActivity";
    /**
     * instance of web view
     */
    private WebView webView;

    /**
     * Made visible by onPageStarted and hidden by onPageFinished through showLoading and
     * dismissLoading.
     */
    private AVLoadingIndicatorView avLoadingIndicatorView;

    /*
     * (non-Javadoc)
     * @see android.app.Activity#onCreate(android.os.Bundle)
     */
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_in_app_browser);
        Util.setStatusBarBackgroundColor(this);

        webView = (WebView) findViewById(R.id.inAppBrowserWebView);
        avLoadingIndicatorView = (AVLoadingIndicatorView) findViewById(R.id.avLoadingIndicatorView);
        // load web view
        loadWebView(getIntent().getStringExtra("url"));
    }

    /*
     * (non-Javadoc)
     * @see android.app.Activity#onResume()
     */
    @Override
    protected void onResume() {
        super.onResume();
        ADBManager.collectLifecycleData();
    }

    /*
     * (non-Javadoc)
     * @see android.app.Activity#onPause()
     */
    @Override
    protected void onPause() {
        super.onPause();
        ADBManager.pauseCollectingLifecycleData();
    }

    public void showLoading() {
        // The visibility check keeps repeated page starts, such as redirects, from setting the
        // view visible again.
        if (avLoadingIndicatorView != null && !isShowingLoading())
            avLoadingIndicatorView.setVisibility(View.VISIBLE);
    }

    public void dismissLoading() {
        // Hides only when currently showing; dismissLoadingForce skips that check.
        if (avLoadingIndicatorView != null && isShowingLoading())
            avLoadingIndicatorView.smoothToHide();
    }


    public void dismissLoadingForce() {
        if (avLoadingIndicatorView != null)
            avLoadingIndicatorView.smoothToHide();
    }

    /**
     * Only GONE counts as hidden, so an INVISIBLE indicator still reports as showing.
     */
    public boolean isShowingLoading() {
        return avLoadingIndicatorView != null && avLoadingIndicatorView.getVisibility()
                != View.GONE;
    }

    /**
     * the method loads the given url in the web view
     * @param url the url to load
     */
    private void loadWebView(String url) {
        // set web view client of WebView
        webView.setWebViewClient(new WebViewClient() {
            // Loads every clicked link in this same WebView and returns true, so the navigation
            // never leaves the activity.
            @Override public boolean shouldOverrideUrlLoading(WebView view, String url) {
                view.loadUrl(url);
                Log.v(TAG, "Load new Url : " + url);
                return true;
            }

            @Override public void onPageStarted(WebView view, final String url, Bitmap favicon) {
                Log.v(TAG, "Page started loading for url : " + url);
                showLoading();
            }

            @Override public void onPageFinished(WebView view, final String url) {
                try {
                    Log.v(TAG, "Page finished loading for url : " + url);
                    dismissLoading();
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        });

        // JavaScript enabled
        // zoom in out buttons
        webView.getSettings().setJavaScriptEnabled(true);
        // Together with the wide viewport, this lays the page out zoomed out to fit the screen
        // width.
        webView.getSettings().setLoadWithOverviewMode(true);
        webView.getSettings().setUseWideViewPort(true);
        webView.setScrollBarStyle(View.SCROLLBARS_OUTSIDE_OVERLAY);
        webView.setScrollbarFadingEnabled(false);
        webView.getSettings().setBuiltInZoomControls(true);

        Log.v(TAG, "Load Url in In App Browser: " + url);
        webView.loadUrl(url);
    }

    @Override
    public void onBackPressed() {

        Log.v(TAG, "back button pressed");

        // check if back possible, go back
        if (webView.canGoBack()) {
            Log.v(TAG, "back to previous page");
            webView.goBack();
            // otherwise call default back
        } else {
            // The WebView is stopped and destroyed before the activity finishes, so it must not be
            // used after this branch.
            webView.stopLoading();
            webView.destroy();
            Log.v(TAG, "back to main activity");
            super.onBackPressed();
            MyApplication app = (MyApplication) getApplicationContext();
            // SINGLE_TOP reuses an existing MainActivity on top instead of stacking another one.
            if (!app.started) {
                Intent i = new Intent(app.getApplicationContext(), MainActivity.class);
                i.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_SINGLE_TOP);
                startActivity(i);
            }
        }
    }
}

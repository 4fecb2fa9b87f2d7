/*
 * Hosts a BaseWebView that opens the URL given in the "url" intent extra. Before the first load,
 * and again on each intercepted request to the page's host or to a URL accepted by
 * Util.isFromIBDDomain, it copies the login cookie string into the WebView cookie store. The
 * activity is the view's page-status listener and shows a loading indicator from page start to
 * page finish. A WebChromeClient sends HTML file inputs to a system picker through an Activity
 * Result launcher, and the picker's result goes back to the pending file callback.
 */
package com.lanvodex.ibdapp.quote;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.webkit.CookieManager;
import android.webkit.ValueCallback;
import android.webkit.WebChromeClient;
import android.webkit.WebResourceRequest;
import android.webkit.WebResourceResponse;
import android.webkit.WebView;

import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.contract.ActivityResultContracts;

import com.lanvodex.ibdapp.BaseActivity;
import com.lanvodex.ibdapp.R;
import com.lanvodex.ibdapp.utils.LoginUtils;
import com.lanvodex.ibdapp.utils.Util;
import com.lanvodex.ibdapp.widgets.BaseWebView;
import com.lanvodex.ibdapp.widgets.OnPageStatusChangedListener;
import com.wang.avi.AVLoadingIndicatorView;

public class IBDWebBrowser extends BaseActivity implements OnPageStatusChangedListener {

    private BaseWebView webView;
    private AVLoadingIndicatorView loadingIndicatorView;
    /**
     * Pending callback from the page's file input. It is set in onShowFileChooser and cleared
     * after the picker returns, so each request is answered once.
     */
    private ValueCallback<Uri[]> filePathCallback;
    private ActivityResultLauncher<Intent> activityResultLauncher;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_ibdweb_browser);

        try {
            // If the extra is missing, no views are looked up and webView stays null, which is why
            // the lifecycle methods check it for null.
            String url = getIntent().getStringExtra("url");

            if (url != null) {
                webView = findViewById(R.id.webView1);
                loadingIndicatorView = findViewById(R.id.avLoadingIndicatorView);

                if (LoginUtils.COOKIE != null) {
                    // The stored cookie is a semicolon-separated string, and each piece is set on
                    // its own for the URL; for example "a=1; b=2" becomes "a=1" and " b=2".
                    String[] cookieArray = LoginUtils.COOKIE.split(";");
                    CookieManager cookieManager = CookieManager.getInstance();
                    for (String cookieS : cookieArray) {
                        cookieManager.setCookie(url, cookieS);
                    }
                }
                webView.setPageStatusChangedListener(this);
                webView.initSettings(webView.getSettings());
                webView.getSettings().setAllowFileAccess(true);
                webView.loadUrl(url);
                // registerForActivityResult must run before the activity reaches STARTED, which
                // holds here because this is still onCreate.
                loadFileChooserSettings();

            } else
                toast("Couldn't load the URL");
        } catch (Exception e) {
            toast("Couldn't load the URL");
            Log.w("IBDException", e.getMessage());
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        if (webView != null) {
            webView.onResume();
        }
    }

    @Override
    protected void onPause() {
        super.onPause();
        if (webView != null) {
            webView.onPause();
        }
    }

    @Override
    protected void onDestroy() {
        if (webView != null) {
            webView.destroy();
        }
        super.onDestroy();
    }

    @Override
    public void onPageStart(WebView view, String url, Bitmap favicon) {
        // loadingIndicatorView is assigned only in the branch that also registers this listener,
        // so it is set whenever these callbacks fire.
        loadingIndicatorView.setVisibility(View.VISIBLE);
    }

    @Override
    public void onPageFinish(WebView view, String url) {
        loadingIndicatorView.setVisibility(View.GONE);
    }

    @Override
    public boolean shouldOverrideUrlLoading(WebView view, String url) {
        // Returning false lets the WebView load every navigation itself instead of passing it to
        // another app.
        return false;
    }

    @Override
    public WebResourceResponse shouldInterceptRequest(WebView view, WebResourceRequest request) {

        // The login cookies go only to the opened page's host and the app's own domains.
        String pageHost = Uri.parse(String.valueOf(getIntent().getStringExtra("url"))).getHost();
        // If the page host is null, equalsIgnoreCase returns false, and then only the domain check
        // can match.
        String requestHost = request.getUrl().getHost();
        if (LoginUtils.COOKIE != null && requestHost != null
                && (requestHost.equalsIgnoreCase(pageHost) || Util.isFromIBDDomain(request.getUrl().toString()))) {
            String[] cookieArray = LoginUtils.COOKIE.split(";");
            CookieManager cookieManager = CookieManager.getInstance();
            for (String cookieS : cookieArray) {
                cookieManager.setCookie(request.getUrl().toString(), cookieS);
            }
        }

        // Returning null substitutes no response: the WebView fetches the resource normally, using
        // the cookies set just above.
        return null;
    }

    private void loadFileChooserSettings() {

        activityResultLauncher = registerForActivityResult(
                new ActivityResultContracts.StartActivityForResult(),
                (result) -> {
                    // A picker result that arrives with no pending callback is ignored.
                    if (filePathCallback == null) {
                        return;
                    }
                    if (result.getResultCode() == Activity.RESULT_OK) {
                        // parseResult turns the picker's result data into the Uri array that the
                        // page's file input expects.
                        filePathCallback.onReceiveValue(WebChromeClient.FileChooserParams.parseResult(result.getResultCode(), result.getData()));
                    } else {
                        // A cancelled picker still answers the callback, with null, because the
                        // WebView does not offer the file chooser again until the callback is
                        // answered.
                        filePathCallback.onReceiveValue(null);
                    }
                    filePathCallback = null;
                });

        webView.setWebChromeClient(new WebChromeClient() {
            @Override
            public boolean onShowFileChooser(WebView webView, ValueCallback<Uri[]> filePathCallbackLocal, WebChromeClient.FileChooserParams fileChooserParams) {
                // Returning true tells the WebView this client handles the request; returning
                // false cancels the file input.
                if (activityResultLauncher != null) {
                    filePathCallback = filePathCallbackLocal;
                    activityResultLauncher.launch(fileChooserParams.createIntent());
                    return true;
                }
                return false;
            }
        });
    }

    @Override
    protected void trackState() {

    }

    @Override
    protected void unSubscribeRequests() {

    }
}

/*
 * Shows a stock chart in a WebView by loading a bundled HTML page with the symbol, chart type and
 * view size in its query string. onCreate reads the symbol and chart type from the intent, applies
 * fallbacks, configures the WebView and loads about:blank first. Only when that blank page
 * finishes does it build the chart URL, so the WebView's size is read at that later point.
 * onChartOptionUpdated restyles the three option labels and reloads the chart. Leaving through the
 * toggle button or the back key returns the current chart type as the activity result.
 */
package com.lanvodex.ibdapp.quote;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.util.DisplayMetrics;
import android.view.View;
import android.view.WindowManager;
import android.webkit.CookieManager;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.TextView;

import androidx.databinding.DataBindingUtil;

import com.RuntimeBuildConfig;
import com.lanvodex.ibdapp.BaseActivity;
import com.lanvodex.ibdapp.R;
import com.lanvodex.ibdapp.databinding.ActivityQuoteLandscapeBinding;
import com.lanvodex.ibdapp.utils.StringUtils;

import io.github.inflationx.calligraphy3.CalligraphyUtils;
import io.github.inflationx.viewpump.ViewPumpContextWrapper;

public class QuoteLandscapeActivity extends BaseActivity {
    /**
     * Never null after onCreate, because a missing or empty symbol falls back to "MOMO".
     */
    private String stockSymbol;
    /**
     * Current chart option, updated by onChartOptionUpdated and returned by navToPortrait. It
     * defaults to "daily" only when null, so an empty string is kept.
     */
    private String chartType;
    private ActivityQuoteLandscapeBinding binding;

    @Override
    protected void unSubscribeRequests() {}
    @Override
    protected void trackState() {}

    @Override
    protected void attachBaseContext(Context newBase) {
        // Wrapping the base context with ViewPump lets Calligraphy apply fonts while views are
        // inflated.
        super.attachBaseContext(ViewPumpContextWrapper.wrap(newBase));
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = DataBindingUtil.setContentView(this, R.layout.activity_quote_landscape);

        Bundle bundle = getIntent().getExtras();
        if (bundle != null) {
            stockSymbol = bundle.getString("StockSymbol");
            chartType = bundle.getString("chartType");
            // Symbol and chart type fall back separately; for example, extras holding only
            // StockSymbol "XYZ" give chartType "daily".
            if (stockSymbol == null || stockSymbol.isEmpty())
                stockSymbol = "MOMO";
            if (chartType == null)
                chartType = "daily";
        } else {
            stockSymbol = "MOMO";
            chartType = "daily";
        }

        binding.toggleWebviewOrientationBtn.setOnClickListener(view -> {navToPortrait();});

        // webview initialization
        initWebView();

        binding.setAct(this);
        binding.setChartType(chartType);

        // loadUrl returns before the page finishes, so the client set next still gets
        // onPageFinished for about:blank.
        binding.quoteWebView.loadUrl("about:blank");
        binding.quoteWebView.setWebViewClient(new WebViewClient() {
            @Override
            public void onPageFinished(WebView view, String url) {
                super.onPageFinished(view, url);
                // Only the blank page starts the chart load; the chart page finishes with a
                // different URL, so it does not reload itself.
                if ("about:blank".equals(url)) {
                    onChartOptionUpdated(chartType);
                }
            }
        });
    }

    /**
     * Returns RESULT_OK with the selected option in the "chartType" extra, then finishes.
     */
    private void navToPortrait() {
        Intent intent = new Intent();
        intent.putExtra("chartType", chartType);
        setResult(Activity.RESULT_OK, intent);
        finish();
    }

    @SuppressLint({"SetJavaScriptEnabled", "NewApi"})
    private void initWebView() {
        WebSettings webSettings = binding.quoteWebView.getSettings();
        // All settings, including the cookie and mixed-content ones, are skipped if getSettings
        // returns null.
        if (webSettings != null) {
            webSettings.setBuiltInZoomControls(false);
            webSettings.setDisplayZoomControls(false);
            webSettings.setJavaScriptEnabled(true);
            binding.quoteWebView.setVerticalScrollBarEnabled(false);

            webSettings.setAllowFileAccess(true);//set webview can access file
            webSettings.setDomStorageEnabled(true);
            webSettings.setDatabaseEnabled(true);
            webSettings.setCacheMode(WebSettings.LOAD_DEFAULT);
            webSettings.setDefaultTextEncodingName("utf-8");
            webSettings.setUseWideViewPort(false);
            webSettings.setLoadWithOverviewMode(true);

            binding.quoteWebView.setLayerType(View.LAYER_TYPE_HARDWARE, null);
            webSettings.setAllowUniversalAccessFromFileURLs(false);
            webSettings.setAllowFileAccessFromFileURLs(false);

            CookieManager.getInstance().setAcceptThirdPartyCookies(binding.quoteWebView, true);
            // Third-party cookies are accepted, while http content is never loaded into an https
            // page.
            webSettings.setMixedContentMode(WebSettings.MIXED_CONTENT_NEVER_ALLOW);
        }
    }

    public void onChartOptionUpdated(String chartOption) {
        TextView daily = (TextView) QuoteLandscapeActivity.this.findViewById(R.id.quote_text_daily);
        TextView weekly = (TextView) QuoteLandscapeActivity.this.findViewById(R.id.quote_text_weekly);
        TextView intraday = (TextView) QuoteLandscapeActivity.this.findViewById(R.id.quote_text_intraday);
        // chartType changes even for an unknown option; in that case no label fonts change, but
        // the chart still reloads with that type.
        this.chartType = chartOption;

        // The selected option's label gets the bold font and the other two labels get the light
        // font.
        if ("daily".equals(chartOption)) {
            CalligraphyUtils.applyFontToTextView(QuoteLandscapeActivity.this, daily, "fonts/Lato-Bold.ttf");
            CalligraphyUtils.applyFontToTextView(QuoteLandscapeActivity.this, weekly, "fonts/Lato-Light.ttf");
            CalligraphyUtils.applyFontToTextView(QuoteLandscapeActivity.this, intraday, "fonts/Lato-Light.ttf");
        } else if ("weekly".equals(chartOption)) {
            CalligraphyUtils.applyFontToTextView(QuoteLandscapeActivity.this, daily, "fonts/Lato-Light.ttf");
            CalligraphyUtils.applyFontToTextView(QuoteLandscapeActivity.this, weekly, "fonts/Lato-Bold.ttf");
            CalligraphyUtils.applyFontToTextView(QuoteLandscapeActivity.this, intraday, "fonts/Lato-Light.ttf");
        } else if ("intraday".equals(chartOption)) {
            CalligraphyUtils.applyFontToTextView(QuoteLandscapeActivity.this, daily, "fonts/Lato-Light.ttf");
            CalligraphyUtils.applyFontToTextView(QuoteLandscapeActivity.this, weekly, "fonts/Lato-Light.ttf");
            CalligraphyUtils.applyFontToTextView(QuoteLandscapeActivity.this, intraday, "fonts/Lato-Bold.ttf");
        }

        binding.setChartType(chartOption);

        // The view size is converted from pixels to density-independent units; for example, a 1920
        // px wide view at density 3.0 gives width=640.
        DisplayMetrics dm = new DisplayMetrics();
        ((WindowManager) getApplicationContext()
                .getSystemService(Context.WINDOW_SERVICE)).getDefaultDisplay()
                .getMetrics(dm);
        int w = Math.round(binding.quoteWebView.getWidth() / dm.density);
        int h = Math.round(binding.quoteWebView.getHeight() / dm.density);
        // Only '&' in the symbol is escaped, so it cannot split the query string; for example
        // "A&B" becomes symbol=A%26B.
        String url = "file:///android_asset/ibdchart/IBDChart.html?symbol=" + stockSymbol.replace("&", "%26") + "&type=" + chartOption + "&width=" + w + "&height=" + h;
        // domainName is appended only when StringUtils.isValid accepts
        // RuntimeBuildConfig.CHART_DATA.
        if (StringUtils.isValid(RuntimeBuildConfig.CHART_DATA)) {
            url += "&domainName=" + RuntimeBuildConfig.CHART_DATA;
        }
        binding.quoteWebView.loadUrl(url);
    }

    @Override
    protected void onDestroy() {
        // The WebView is destroyed before unbind, while the binding still holds the view.
        binding.quoteWebView.destroy();
        binding.unbind();
        super.onDestroy();
    }

    @Override
    public void onBackPressed() {
        // Back acts like the toggle button, so the activity returns RESULT_OK with the chart type
        // instead of the default back result.
        navToPortrait();
    }
}

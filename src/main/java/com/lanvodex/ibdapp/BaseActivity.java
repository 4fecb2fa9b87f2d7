/*
 * Provides the shared behaviour that concrete screens inherit. On create it registers with the
 * event bus, a connectivity broadcast receiver and the injected login client, and onDestroy undoes
 * those registrations before calling the subclass's unSubscribeRequests. Between onStart and
 * onStop it observes the entitlement-updated and session-expired notifications, and it wires
 * optional back, login and need-login views that it finds by id. Connectivity changes flow from
 * the receiver into onConnectionLost and onConnectionResumed, which toggle one reusable
 * no-connection dialog and notify registered resume handlers. It also centralises loading and
 * alert dialogs, hiding the keyboard on outside taps, navigation helpers with custom transitions,
 * and the login, logout and purchase-restore flows.
 */
package com.lanvodex.ibdapp;

import android.app.ActivityOptions;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.SharedPreferences;
import android.content.res.Configuration;
import android.net.ConnectivityManager;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.util.DisplayMetrics;
import android.view.MotionEvent;
import android.view.View;
import android.view.WindowManager;
import android.view.inputmethod.InputMethodManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;

import androidx.activity.OnBackPressedDispatcher;
import androidx.appcompat.app.AlertDialog;
import androidx.core.content.ContextCompat;
import androidx.lifecycle.ViewModelProvider;

import com.lanvodex.ibdapp.addstock.AddToListActivity;
import com.lanvodex.ibdapp.api.LoginRequest;
import com.lanvodex.ibdapp.config.UserProfile;
import com.lanvodex.ibdapp.dialog.ActivityLoadingDialog;
import com.lanvodex.ibdapp.dialog.StockAddedDialog;
import com.lanvodex.ibdapp.event.RecreateEvent;
import com.lanvodex.ibdapp.frameworks.oneid.LoginClient;
import com.lanvodex.ibdapp.listdetail.MyListDetailActivity;
import com.lanvodex.ibdapp.main.StockManualSortCallback;
import com.lanvodex.ibdapp.model.LoginResponseBean;
import com.lanvodex.ibdapp.model.NewsBean;
import com.lanvodex.ibdapp.model.PremiumItem;
import com.lanvodex.ibdapp.model.SotmBean;
import com.lanvodex.ibdapp.model.StockDB;
import com.lanvodex.ibdapp.model.StockListDB;
import com.lanvodex.ibdapp.newsarticle.SwipingNewsActivity;
import com.lanvodex.ibdapp.premiumlist.PremiumListActivity;
import com.lanvodex.ibdapp.quote.SwipingQuoteActivity;
import com.lanvodex.ibdapp.shopping.Listener;
import com.lanvodex.ibdapp.shopping.ShoppingService;
import com.lanvodex.ibdapp.streamer.StreamerViewModel;
import com.lanvodex.ibdapp.utils.ConnectivityHandler;
import com.lanvodex.ibdapp.utils.LoginUtils;
import com.lanvodex.ibdapp.utils.MyStockListUtils;
import com.lanvodex.ibdapp.utils.NetworkChangeReceiverUtil;
import com.lanvodex.ibdapp.utils.NotificationCenter;
import com.lanvodex.ibdapp.utils.ToastUtils;
import com.lanvodex.ibdapp.utils.Util;
import com.lanvodex.ibdapp.utils.extensions.AppExtKt;
import com.orhanobut.logger.Logger;

import io.github.inflationx.viewpump.ViewPumpContextWrapper;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

import javax.inject.Inject;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * Subclasses must implement trackState, which runs on every resume, and unSubscribeRequests, which
 * runs from onDestroy. They can override isMainActivity so that a login, or
 * LoginUtils.shouldRecreate, recreates the screen instead of finishing it.
 */
public abstract class BaseActivity extends Hilt_BaseActivity implements ActivityResultListener,
        StockManualSortCallback, INetworkConnectionView,
        NetworkChangeReceiverUtil.ConnectivityHandler,
        NotificationCenter.Observer, LoginRequest.LoginCallback {

    /**
     * Cached application instance; getMyApp fills it from the application context if it is still
     * null.
     */
    private MyApplication app;
    /**
     * Set in onCreate and cleared again on the first onResume that follows.
     */
    private boolean fromCreate = false;
    /**
     * initFontScale forces this scale onto the resources configuration whenever the system value
     * differs.
     */
    public  static final float FONT_SCALE = 1.0f;
    protected ActivityLoadingDialog loadingDialog;
    protected ImageView backImageView;
    protected ImageView btnLogin;
    protected Button needLoginBtn;
    public StreamerViewModel streamerViewModel;
    /**
     * Static, so every activity instance shares it; it is opened from the application context, so
     * the preferences object holds no reference to an activity.
     */
    protected static SharedPreferences GDPRPreferences;
    protected NetworkChangeReceiverUtil mNetworkReceiver;
    protected AlertDialog noConnectionDialog;
    /**
     * Set by the dialog's show listener and cleared on dismiss or by
     * hideNoNetworkConnectionDialog; showNoNetworkConnectionDialog reads it so the dialog is not
     * shown twice.
     */
    protected volatile boolean isNoConnectionDialogShowing = false;
    /**
     * Notified by onConnectionResumed; because this is a set, a handler added twice is notified
     * once.
     */
    protected Set<NetworkResumeHandler> networkResumeHandlers = new HashSet<>();
    /**
     * Called back when the no-connection dialog is dismissed; the list is emptied at that point,
     * so each entry is notified at most once per dismissal.
     */
    List<ConnectivityHandler> handlers = new ArrayList<>();

    @Inject
    LoginClient loginClient;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        app = (MyApplication) getApplication();
        // Applied in onCreate so that later resource lookups in this activity use the fixed font
        // scale.
        initFontScale();

        // Pairs with unregister in onDestroy; while registered, recreateAfterLogin receives
        // RecreateEvent posts on the main thread.
        EventBus.getDefault().register(this);

        // Scoped to this activity, so the ViewModel survives configuration changes and is cleared
        // when the activity finishes.
        streamerViewModel = new ViewModelProvider(this).get(StreamerViewModel.class);

        fromCreate = true;
        getMyApp().started = true;

        // Opened only once per process because the field is static.
        if (GDPRPreferences == null){
            GDPRPreferences = getApplicationContext().getSharedPreferences("GDPR_TERMS", Context.MODE_PRIVATE);
        }

        mNetworkReceiver = new NetworkChangeReceiverUtil();
        // The receiver reports back through the ConnectivityHandler interface;
        // unregisterNetworkChanges clears this link before it unregisters.
        mNetworkReceiver.setConnectivityHandler(this);
        registerNetworkBroadcast();
        // Login results arrive in onLoggedIn and onLoginFailed until onDestroy removes this
        // callback.
        loginClient.addLoginCallback(this);

        ContextCompat.getColor(this, R.color.colorPrimaryDark);
        AppExtKt.setStatusBarColor(this, getWindow());
    }

    public OnBackPressedDispatcher getBackPressed(){
        return getOnBackPressedDispatcher();
    }

    /**
     * Register for network broadcast which would be used to determine connectivity enabling
     * and initializing connection process.
     */
    private void registerNetworkBroadcast() {
        // Listens for the system connectivity broadcast; the receiver turns it into
        // onConnectionLost and onConnectionResumed calls.
        registerReceiver(mNetworkReceiver, new IntentFilter(ConnectivityManager.CONNECTIVITY_ACTION));
    }

    /**
     * Unregister for network broadcast that was registered in {@link #registerNetworkBroadcast()}
     */
    protected void unregisterNetworkChanges() {
        // unregisterReceiver throws IllegalArgumentException when the receiver is not registered,
        // for example on a second call; that case is only logged.
        try {
            // Clearing the handler first stops a late broadcast from reaching this activity during
            // teardown.
            mNetworkReceiver.setConnectivityHandler(null);
            unregisterReceiver(mNetworkReceiver);
        } catch (IllegalArgumentException e) {
            e.printStackTrace();
        }
    }

    /**
     * Compares the configuration font scale to FONT_SCALE and, if they differ, rewrites both
     * fontScale and scaledDensity. For example, a system scale of 1.3 on density 2.0 gives
     * scaledDensity 1.0 * 2.0 = 2.0 instead of 2.6.
     */
    private void initFontScale() {
        Configuration configuration = this.getResources().getConfiguration();
        float fontScale = configuration.fontScale;
        if (fontScale != FONT_SCALE) {
            configuration.fontScale = FONT_SCALE;

            DisplayMetrics metrics = new DisplayMetrics();
            WindowManager wm = getWindowManager();
            wm.getDefaultDisplay().getMetrics(metrics);
            // scaledDensity drives the sp-to-pixel conversion, so it must follow the forced scale.
            metrics.scaledDensity = configuration.fontScale * metrics.density;
            getBaseContext().getResources().updateConfiguration(configuration, metrics);
        }
    }

    /**
     * Looks up optional views by id; on a screen whose layout lacks them the lookup returns null
     * and no listener is attached.
     */
    @Override
    protected void onStart() {
        super.onStart();
        // backImageView and needLoginBtn are bound once and kept, while btnLogin is looked up
        // again on every start.
        if (backImageView == null) {
            backImageView = findViewById(R.id.back);
            if (backImageView != null){
                backImageView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        onBackPressed();
                    }
                });
            }

        }
        btnLogin = findViewById(R.id.user_login_btn);
        if (btnLogin != null){
            btnLogin.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    loginClicked(v);
                }
            });
        }

        if (needLoginBtn == null) {
            needLoginBtn = findViewById(R.id.need_login_button);
            if (needLoginBtn != null) {
                needLoginBtn.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        needLoginClicked(v);
                    }
                });
            }
        }

        // Added here and removed in onStop, so only started activities receive these
        // notifications.
        NotificationCenter.INSTANCE.addObserver("ENTITLEMENT_UPDATED_NOTIFICATION", this);
        NotificationCenter.INSTANCE.addObserver("SESSION_EXPIRED_NOTIFICATION", this);
    }

    /**
     * A session expiry logs out and returns early; any notification other than the two observed
     * names is ignored.
     */
    @Override
    public void update(String notification, Object object) {
        if ("SESSION_EXPIRED_NOTIFICATION".equals(notification)) {
            logout();
            return;
        }
        if ("ENTITLEMENT_UPDATED_NOTIFICATION".equals(notification)) {
            handleEntitlementResult();
        }
    }

    /**
     * Called on every onResume, after lifecycle data collection has resumed.
     */
    protected abstract void trackState();

    @Override
    protected void onResume() {
        super.onResume();
        ADBManager.collectLifecycleData();
        if (fromCreate) {
            fromCreate = false;
        }

        trackState();

        // Only an activity that reports itself as main recreates; the static flag is then reset so
        // the next resume does not recreate again.
        if ( this.isMainActivity() && LoginUtils.shouldRecreate ) {
            recreate();
            LoginUtils.shouldRecreate = false;
        }
    }

    /**
     * Called from onDestroy after the receivers and callbacks are released, so a subclass can
     * cancel its own pending requests.
     */
    protected abstract void unSubscribeRequests();

    @Override
    protected void onPause() {
        super.onPause();
        ADBManager.pauseCollectingLifecycleData();
    }

    /**
     * Undoes each registration made in onCreate before the superclass teardown.
     */
    @Override
    protected void onDestroy() {
        loginClient.removeLoginCallback(this);
        EventBus.getDefault().unregister(this);
        unregisterNetworkChanges();
        unSubscribeRequests();
        super.onDestroy();
    }

    /**
     * An edit text will usually loses focus and hides the soft input when user taps
     * on another point on the screen.
     * We should hide the keyboard when we touch anywhere other than the edit text.
     */
    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        // Only the initial finger-down is checked, and the event is always passed on, so hiding
        // the keyboard never consumes the tap.
        if (ev.getAction() == MotionEvent.ACTION_DOWN) {
            View v = getCurrentFocus();
            if (isShouldHideSoftInput(v, ev)) {
                hideSoftInput(v);
            }
        }
        return super.dispatchTouchEvent(ev);
    }

    /**
     * Check if we should hide the keyboard, i.e. whether the touch happened outside of the focused edit text.
     */
    private boolean isShouldHideSoftInput(View v, MotionEvent ev) {
        // Returns true only when the focused view is an EditText and the touch lies outside its
        // window rectangle. For example, a field at (10, 200) sized 300x50 keeps the keyboard for
        // a touch at (150, 220) and hides it for one at (150, 260).
        if (v instanceof EditText) {
            int[] location = {0, 0}; // init array with default values to prevent java.lang.ArrayIndexOutOfBoundsException
            v.getLocationInWindow(location);

            int leftBoundary = location[0];
            int topBoundary = location[1];

            int rightBoundary = leftBoundary + v.getWidth();
            int bottomBoundary = topBoundary + v.getHeight();

            // The comparisons are strict, so a touch exactly on an edge counts as outside.
            return !(ev.getX() > leftBoundary && ev.getX() < rightBoundary
                    && ev.getY() > topBoundary && ev.getY() < bottomBoundary);
        }
        return false;
    }

    /**
     * Show the keyboard for the given view immediately.
     * We will use the input manager to do this.
     */
    protected void showSoftInput(View view) {
        // The flag 0 requests the keyboard with no extra flags; nothing happens if the input
        // service is unavailable.
        InputMethodManager inputManager = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
        if (inputManager != null) {
            inputManager.showSoftInput(view, 0);
        }
    }

    /**
     * Hide the keyboard.
     */
    protected void hideSoftInput(View view) {
        // Uses the view's window token, so the view must be attached and not null; from
        // dispatchTouchEvent it is always the focused EditText.
        InputMethodManager inputManager =
                (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);

        if (inputManager != null) {
            inputManager.hideSoftInputFromWindow(view.getWindowToken(), 0);

        }
    }

    /**
     * Creates the dialog on first use and then reuses it; a call while it is already showing does
     * nothing.
     */
    public void showLoading() {
        if (loadingDialog == null) {
            loadingDialog = new ActivityLoadingDialog(this, R.style.CustomDialog);
        }
        if (!loadingDialog.isShowing()) {
            loadingDialog.show();
        }
    }

    /**
     * Does nothing if the dialog was never created or is already hidden.
     */
    public void dismissLoading() {
        if (loadingDialog != null && loadingDialog.isShowing()) {
            loadingDialog.dismiss();
        }
    }

    public boolean isShowingLoading() {
        return (loadingDialog != null && loadingDialog.isShowing());
    }

    /**
     * Falls back to the application context if onCreate has not yet set the cached instance.
     */
    public MyApplication getMyApp() {
        if (app == null) {
            app = ((MyApplication) getApplicationContext());
        }
        return app;
    }

    public void toast(String str) {
        ToastUtils.toast(str);
    }

    /**
     * The overloads funnel into the five-argument form, so alert(msg) shows the message with one
     * "Okay" button and no listener.
     */
    public void alert(String msg) {
        alert(msg, "Okay");
    }

    public void alert(String msg, String positiveBtn) {
        alert(msg, positiveBtn, null, null);
    }

    public void alert(String msg, String positiveBtn, String negativeBtn, DialogInterface.OnClickListener onClickListener) {
        alert(msg, positiveBtn, negativeBtn, onClickListener, null);
    }

    /**
     * A null label leaves that button out, and a null listener makes the button simply dismiss the
     * dialog.
     */
    public void alert(String msg, String positiveBtn, String negativeBtn, DialogInterface.OnClickListener onPositiveClickListener, DialogInterface.OnClickListener onNegativeClickListener) {
        AlertDialog.Builder alert = new AlertDialog.Builder(this);
        alert.setMessage(msg);
        if (negativeBtn != null)
            alert.setNegativeButton(negativeBtn, null);
        if (positiveBtn != null) {
            alert.setPositiveButton(positiveBtn, onPositiveClickListener);
        }
        if (negativeBtn != null) {
            alert.setNegativeButton(negativeBtn, onNegativeClickListener);
        }
        AlertDialog dialog = alert.create();
        dialog.show();
    }

    /**
     * Unlike the untitled form, this one always sets the positive button, and it replaces the null
     * listener only when one is given.
     */
    protected void alert(String title, String msg, String positiveBtn, String negativeBtn, DialogInterface.OnClickListener onPositiveClickListener, DialogInterface.OnClickListener onNegativeClickListener) {
        AlertDialog.Builder alert = new AlertDialog.Builder(this);
        alert.setTitle(title);
        alert.setMessage(msg);
        alert.setPositiveButton(positiveBtn, null);

        if (negativeBtn != null)
            alert.setNegativeButton(negativeBtn, onNegativeClickListener);
        if (onPositiveClickListener != null) {
            alert.setPositiveButton(positiveBtn, onPositiveClickListener);
        }
        alert.create().show();
    }

    /**
     * Shows a titled message with a single "OK" button that only dismisses it.
     */
    public void simpleAlert(String title, String msg) {
        new AlertDialog.Builder(this)
                .setTitle(title)
                .setMessage(msg)
                .setPositiveButton("OK", null)
                .create().show();
    }

    protected boolean isLogin() {
        return getMyApp().isLogin();
    }

    /**
     * Posts a RecreateEvent, so every activity registered on the bus, including this one, runs
     * recreateAfterLogin: the main screen recreates and the others finish.
     */
    @Override
    public void onLoggedIn(LoginResponseBean response) {
        ToastUtils.toast("Login success.");

        EventBus.getDefault().post(new RecreateEvent());
    }

    /**
     * The reason is logged only when present; the user always sees the same generic toast.
     */
    @Override
    public void onLoginFailed(String failReason) {
        if (failReason != null) {
            Logger.w(failReason);
        }
        toast("Login failed");
    }

    /**
     * Removes this observer from all notifications, matching the two registrations in onStart.
     */
    @Override
    public void onStop() {
        NotificationCenter.INSTANCE.removeObserver(this);
        super.onStop();
    }

    /**
     * Sets justLoggedOut on the application before the client logout starts; the message passed
     * back to the callback is toasted.
     */
    public void logout() {
        ADBManager.trackAction("signOut",null);

        getMyApp().justLoggedOut = true;

        loginClient.logout(message -> {
            toast(message);
            // The callback type requires a return value, and null is returned because none is
            // used.
            return null;
        });
    }

    /**
     * Hands every result to ActivityResultHandler and passes this activity as its listener, so the
     * handler can call back methods such as onStockAddedResult.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        new ActivityResultHandler(requestCode, resultCode, data, this).handle();
    }

    /**
     * Shows one dialog for the lists the stock was newly added to and one for the lists that
     * already held it. For example, with added lists [A, B] and already-added [C], the first
     * dialog shows at once, the action is tracked with myListName "[A, B]", and the second dialog
     * follows 2000 ms later.
     */
    @Override
    public void onStockAddedResult(int resultCode, Intent data) {
        if (resultCode != RESULT_OK || data == null) {
            return;
        }

        ArrayList<String> stockAdded = data.getStringArrayListExtra("stockAdded");
        ArrayList<String> stockAlreadyAdded = data.getStringArrayListExtra("stockAlreadyAdded");
        String stockSymbol = data.getStringExtra("stockSymbol");
        boolean isLogin = data.getBooleanExtra("isLogin", false);
        // The "already added" dialog waits when the "added" dialog has been shown first
        long alreadyAddedDelay = 0L;

        // A missing symbol aborts before any dialog is shown or any action is tracked.
        if (stockSymbol == null || stockSymbol.isEmpty()) {
            return;
        }
        if (stockAdded != null && !stockAdded.isEmpty()) {
            ArrayList<StockDB> allStocks = new ArrayList<>();
            for (String s : stockAdded) {
                // Collects the stocks of each named list for the current user, using the login
                // flag that came back with the result.
                allStocks.addAll(MyStockListUtils.queryStocksByListName(LoginUtils.getUID(), s, isLogin));
            }
            new StockAddedDialog(this, stockSymbol, stockAdded, allStocks, false).show();
            Map<String, Object> params = new HashMap<>();
            params.put("stockSymbol", stockSymbol);
            params.put("myListName", Arrays.toString(stockAdded.toArray()));
            ADBManager.trackAction("finishedAddToLists", params);
            alreadyAddedDelay = 2000L;
        }

        if (stockAlreadyAdded != null && !stockAlreadyAdded.isEmpty()) {
            ArrayList<StockDB> allAlreadyStocks = new ArrayList<>();
            for (String s : stockAlreadyAdded) {
                allAlreadyStocks.addAll(MyStockListUtils.queryStocksByListName(LoginUtils.getUID(), s, isLogin));
            }

            // The Handler uses the current thread's looper; the delay is 0 when nothing was newly
            // added, so only this dialog appears.
            new Handler().postDelayed(() -> new StockAddedDialog(this, stockSymbol, stockAlreadyAdded, allAlreadyStocks, true).show(), alreadyAddedDelay);

        }


    }

    /**
     * Wraps the base context with ViewPump so its inflation interceptors apply to every subclass
     * layout.
     */
    @Override
    protected void attachBaseContext(Context newBase) {
        super.attachBaseContext(ViewPumpContextWrapper.wrap(newBase));
    }

    /**
     * Starts the add-to-list screen with request code 100, so the result arrives in
     * onActivityResult. This options-Bundle overload is not overridden below, so the slide
     * transition is not applied.
     */
    public void goToAddToListActivity(SotmBean.StocksBean stock){
        Intent intent = new Intent(getApplicationContext(), AddToListActivity.class);
        intent.putExtra("StocksBean", stock);
        startActivityForResult(intent, 100,  ActivityOptions.makeSceneTransitionAnimation(this).toBundle());
    }

    /**
     * Passes the chosen symbol together with the whole symbol array to the swiping quote screen.
     */
    public void goToQuoteActivity(String symbol, String[] symbols) {

        Intent intent = new Intent(this, SwipingQuoteActivity.class);
        Bundle bundle = new Bundle();
        bundle.putString("StockSymbol", symbol);
        bundle.putStringArray("totalSymbols", symbols);
        intent.putExtras(bundle);

        startActivity(intent);
    }

    public void goToListDetailActivity(StockListDB stockListDB) {

        Intent intent = new Intent(this, MyListDetailActivity.class);
        intent.putExtra("stockList", stockListDB);
        startActivity(intent);
    }

    public void goToPremiumListActivity(PremiumItem item) {

        Intent intent = new Intent(this, PremiumListActivity.class);
        intent.putExtra("PremiumItem", item);
        startActivity(intent);
    }

    /**
     * Does nothing for a null stock. If the companion package is not installed it opens that
     * package's store page; otherwise it opens a deep link with the stock symbol, but only when
     * Util.openDeepLink returns an intent.
     */
    public void goToMarketSurgeWeb(SotmBean.StocksBean stock) {
        if (stock == null) {
            return;
        }
        if (!Util.isInstalled(getMyApp(), "com.lanvodex.marketsurge")) {
            Intent i = new Intent(Intent.ACTION_VIEW);
            i.setData(Uri.parse("https://play.google.com/store/apps/details?id=com.lanvodex.marketsurge"));
            startActivity(i);
        } else {
            // The symbol is inserted as given, with no encoding; for example, AAPL produces
            // symbol=AAPL.
            String msDeepLink = String.format("https://ms.lanvodex.com/mstool?symbol=%s&InstrumentType=Stock&source=sitemarketcondition&target=symbolList", stock.getSymbol());
            Intent intent = Util.openDeepLink(msDeepLink, getMyApp().getPackageManager(), "com.lanvodex.marketsurge");
            if (intent != null) {
                startActivity(intent);
            }
        }
    }

    /**
     * Uses the same install check and store fallback as goToMarketSurgeWeb, but with a
     * custom-scheme deep link.
     */
    public void goToLeaderBoardWeb(SotmBean.StocksBean stock) {
        if (stock == null) {
            return;
        }
        if (!Util.isInstalled(getMyApp(), "com.lanvodex.leaderboard.android")) {
            Intent i = new Intent(Intent.ACTION_VIEW);
            i.setData(Uri.parse("https://play.google.com/store/apps/details?id=com.lanvodex.leaderboard.android"));
            startActivity(i);
        } else {
            String lbDeepLink = String.format("ibd-lb://analysis?symbols=%s", stock.getSymbol());
            Intent intent = Util.openDeepLink(lbDeepLink, getMyApp().getPackageManager(), "com.lanvodex.leaderboard.android");
            if (intent != null) {
                startActivity(intent);
            }
        }
    }

    /**
     * A null article shows a toast instead of opening the reader.
     */
    public void goToNewsArticleVideoPage(NewsBean newsBean){

        if (newsBean == null) {
            toast("Sorry, we're unable to load the news.");
            return;
        }

        Intent intent = new Intent(this, SwipingNewsActivity.class);
        Bundle bundle = new Bundle();
        bundle.putParcelable("NewsBean", newsBean);

        intent.putExtras(bundle);

        startActivity(intent);
    }

    //
    // INetworkConnectionView implementations
    //

    /**
     * Called when a network connection failure is detected; ends any pending refresh.
     */
    public void onNetworkConnectionFailed() {
        finishRefresh();
    }

    /**
     * The handler-taking variant; like the no-argument form, it only calls finishRefresh.
     */
    @Override
    public void onNetworkConnectionFailed(ConnectivityHandler handler) {
        finishRefresh();
    }

    /**
     * Empty by default; both network-failure callbacks call it, so a screen can override it to
     * stop its refresh.
     */
    public void finishRefresh() {}

    /**
     * The dialog is created lazily and reused, so no more than one no connection
     * dialog is created per activity
     */
    protected synchronized void showNoNetworkConnectionDialog() {
        // The listeners are attached only when the dialog is first built, and the same instance is
        // reused until hideNoNetworkConnectionDialog drops it.
        if (noConnectionDialog == null) {
            noConnectionDialog = new AlertDialog
                    .Builder(this)
                    .setMessage(getString(R.string.no_internet_connection))
                    .create();
            // Not cancelable, so the back key or an outside tap cannot close it;
            // hideNoNetworkConnectionDialog dismisses it.
            noConnectionDialog.setCancelable(false);
            noConnectionDialog.setOnShowListener(new DialogInterface.OnShowListener() {

                @Override
                public void onShow(DialogInterface dialog) {
                    isNoConnectionDialogShowing = true;
                }
            });
            noConnectionDialog.setOnDismissListener(new DialogInterface.OnDismissListener() {

                @Override
                public void onDismiss(DialogInterface dialog) {
                    // Copies and clears the list before notifying, so a handler added during
                    // notification waits for the next dismissal and no handler is called twice.
                    List<ConnectivityHandler> handlerList = new ArrayList<>(handlers);
                    handlers.clear();
                    isNoConnectionDialogShowing = false;
                    for (ConnectivityHandler handler : handlerList) {
                        if (handler != null) {
                            handler.onConnectionResumed();
                        }
                    }
                    handlerList.clear();
                }
            });
        }
        // Skips showing when the show listener has already marked the dialog visible.
        if (!isNoConnectionDialogShowing) {
            noConnectionDialog.show();
        }
    }

    /**
     * Dismissing triggers the dismiss listener, which notifies and clears the handlers; the
     * reference is then dropped so the next connection loss builds a new dialog.
     */
    protected synchronized void hideNoNetworkConnectionDialog() {
        if (noConnectionDialog != null) {
            if (noConnectionDialog.isShowing()) {
                noConnectionDialog.dismiss();
            }
            isNoConnectionDialogShowing = false;
            noConnectionDialog = null;
        }
    }

    /**
     * Any exception thrown while showing the dialog is logged and swallowed.
     */
    @Override
    public void onConnectionLost() {
        try {
            showNoNetworkConnectionDialog();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Hides the dialog first and then notifies each resume handler; a handler that throws is
     * logged and does not stop the others.
     */
    @Override
    public void onConnectionResumed() {
        hideNoNetworkConnectionDialog();
        // Iterate over a copy so handlers may change the set while being notified
        for (NetworkResumeHandler handler : new ArrayList<>(networkResumeHandlers)) {
            try {
                handler.onNetworkResumed();
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * Returns false here; a subclass that returns true is recreated after login instead of
     * finished.
     */
    public boolean isMainActivity() {
        return false;
    }

    public void addNetworkResumeHandler(NetworkResumeHandler handler) {
        networkResumeHandlers.add(handler);
    }

    public void removeNetworkResumeHandler(NetworkResumeHandler handler) {
        networkResumeHandlers.remove(handler);
    }

    /**
     * Callback for onConnectionResumed; register it with addNetworkResumeHandler and remove it
     * with removeNetworkResumeHandler.
     */
    public interface NetworkResumeHandler {
        void onNetworkResumed();
    }

    /**
     * Both login click handlers open the same login dialog; a subclass can override either one
     * separately.
     */
    protected void needLoginClicked(View view) {
        LoginUtils.showLoginDialog(getSupportFragmentManager(), this);
    }

    protected void loginClicked(View view) {
        LoginUtils.showLoginDialog(getSupportFragmentManager(), this);
    }

    /**
     * Runs on the main thread for each RecreateEvent, such as the one posted by onLoggedIn.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void recreateAfterLogin(RecreateEvent event) {
        if (this.isMainActivity()) {
            this.recreate();
        } else {
            finish();
        }
    }

    /**
     * A user who already holds the entitlement only gets a toast. Otherwise it shows the loading
     * dialog, restores purchases, then refreshes the login cookie, and every outcome ends in
     * shoppingDialog, which dismisses the loading dialog.
     */
    private void handleEntitlementResult() {

        if (UserProfile.INSTANCE.hasIBDEntitlement()) {
            toast("You're already an IBD Digital subscriber.");
            return;
        }

        showLoading();
        ShoppingService.INSTANCE.restorePurchase(new Listener<Integer>() {
                    @Override
                    public void onResponse(Integer response) {
                        loginClient.getLoginCookieByOneID(false, new LoginRequest.LoginCallback() {
                            @Override
                            public void onLoggedIn(LoginResponseBean response) {
                                shoppingDialog("You have successfully Subscribed to IBD Digital Premium Access");
                            }

                            @Override
                            public void onLoginFailed(String failReason) {
                                shoppingDialog(failReason);
                            }
                        });
                    }
                },
                new Listener<String>() {
                    @Override
                    public void onResponse(String response) {
                        shoppingDialog(response);
                    }
                });
    }

    /**
     * Dismisses the loading dialog before showing the result message with an "OK" button.
     */
    private void shoppingDialog(String message){
        dismissLoading();
        new AlertDialog
                .Builder(this)
                .setTitle("IBD Digital")
                .setMessage(message)
                .setPositiveButton("OK", null)
                .show();
    }

    /**
     * No-op default for this listener callback; a subclass overrides it to react to a refresh.
     */
    @Override
    public void onRefreshPage(int streamerStatus, Intent tag) {

    }


    /**
     * No-op default for the sort callback; a subclass overrides it to apply the visibility flags.
     */
    @Override
    public void onStockSort(Boolean hideMarketSurge, Boolean hideLeaderBoard, Boolean hideSector, Boolean removeStockEnable, Boolean makeBottomNavViewVisible) {

    }

    /**
     * Replaces the default launch transition with the custom slide in left animation.
     * @param intent The intent passed in by the caller.
     */
    @Override
    public void startActivity(Intent intent) {
        super.startActivity(intent);
        overridePendingTransition(R.anim.slide_in_left, R.anim.fade_out);
    }

    /**
     * Applies the same slide-in transition to result-based launches.
     */
    @Override
    public void startActivityForResult(Intent intent, int requestCode) {
        super.startActivityForResult(intent, requestCode);
        overridePendingTransition(R.anim.slide_in_left, R.anim.fade_out);
    }

    /**
     * Override the default exit transition animation so that finishing the activity
     * results in a slide out, right.
     */
    @Override
    public void finish() {
        // Set after super.finish so that finishing slides this screen out to the right, with no
        // enter animation.
        super.finish();
        overridePendingTransition(0, R.anim.slide_out_right);
    }
}

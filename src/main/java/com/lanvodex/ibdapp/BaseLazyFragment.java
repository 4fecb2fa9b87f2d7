/*
 * Abstract base for screen fragments that turns resume and pause into the subclass hooks
 * onVisibleToUser and onInvisibleToUser, keeping isVisible in step. When its view is created it
 * binds an optional loading indicator and login button and registers with a BaseActivity host for
 * network-resume callbacks. When the view is destroyed it calls unSubscribeRequests and
 * unregisters. It also supplies shared helpers: loading overlays, alert dialogs, the soft
 * keyboard, and navigation to other screens or companion apps. Every activity it launches goes
 * through the overridden startActivity, which adds a slide-in transition and drops the launch if
 * the fragment is not attached.
 */
package com.lanvodex.ibdapp;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.app.Activity;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.app.AlertDialog;
import androidx.core.app.ActivityCompat;
import androidx.lifecycle.ViewModelProvider;

import com.lanvodex.ibdapp.listdetail.MyListDetailActivity;
import com.lanvodex.ibdapp.login.fragment.SessionFragment;
import com.lanvodex.ibdapp.main.StockManualSortCallback;
import com.lanvodex.ibdapp.model.ErrorObject;
import com.lanvodex.ibdapp.model.NewsBean;
import com.lanvodex.ibdapp.model.PremiumItem;
import com.lanvodex.ibdapp.model.SotmBean;
import com.lanvodex.ibdapp.model.StockListDB;
import com.lanvodex.ibdapp.newsarticle.SwipingNewsActivity;
import com.lanvodex.ibdapp.premiumlist.PremiumListActivity;
import com.lanvodex.ibdapp.quote.SwipingQuoteActivity;
import com.lanvodex.ibdapp.streamer.StreamerViewModel;
import com.lanvodex.ibdapp.utils.ActivityStateManager;
import com.lanvodex.ibdapp.utils.ConnectivityHandler;
import com.lanvodex.ibdapp.utils.LoginUtils;
import com.lanvodex.ibdapp.utils.NewsListManager;
import com.lanvodex.ibdapp.utils.ToastUtils;
import com.lanvodex.ibdapp.utils.Util;
import com.wang.avi.AVLoadingIndicatorView;

public abstract class BaseLazyFragment extends Hilt_BaseLazyFragment implements StockManualSortCallback, INetworkConnectionView, BaseActivity.NetworkResumeHandler {

    /**
     * Argument key read in onCreate; when the key is absent, index becomes -1.
     */
    public static final String INDEX = "index";
    protected String title = "";
    protected int index;
    /**
     * One-shot requests used by attemptToShowLoginScreen, which clears each flag as it handles it.
     */
    public boolean shouldShowSignInScreen;
    public boolean shouldShowSignUpScreen;
    public StreamerViewModel streamerViewModel;
    /**
     * Set true just before onVisibleToUser and false just before onInvisibleToUser, so subclasses
     * can read the new state inside those hooks.
     */
    public boolean isVisible = false;
    /**
     * Set in onViewCreated; this class never clears it again.
     */
    public boolean isRootViewPrepared = false;

    private MyApplication app;
    protected ImageView btnLogin;
    /**
     * Cached from onAttach and cleared in onDestroy, so getHostActivity can keep returning it
     * between detach and destroy.
     */
    private Activity hostActivity;
    protected AVLoadingIndicatorView avLoadingIndicatorView;

    public abstract void onVisibleToUser();
    public abstract void onInvisibleToUser();

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        if (context instanceof Activity) {
            hostActivity = (Activity) context;
        }
    }

    /**
     * Falls back in order: the cached activity, then getActivity, then the activity
     * ActivityStateManager reports as current. Whichever answers first is cached, and the result
     * is null only when all three are null.
     */
    public Activity getHostActivity() {
        if (hostActivity == null) {
            hostActivity = getActivity();
        }

        if (hostActivity == null) {
            hostActivity = ActivityStateManager.instance().getCurrentActivity();
        }

        return hostActivity;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        Bundle arguments = this.getArguments();
        if (arguments != null) {
            // Without arguments, index stays 0 and title stays empty; with arguments, missing keys
            // give -1 and "".
            index = arguments.getInt(INDEX, -1);
            title = arguments.getString("title", "");
        }
        // Scoping the provider to this fragment gives each fragment its own StreamerViewModel
        // instead of one shared with the activity.
        streamerViewModel = new ViewModelProvider(this).get(StreamerViewModel.class);
    }

    @Override
    public void onResume() {
        super.onResume();
        isVisible = true;
        onVisibleToUser();
    }

    @Override
    public void onPause() {
        super.onPause();
        isVisible = false;
        onInvisibleToUser();
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        isRootViewPrepared = true;

        // Cached here; getMyApp refetches it lazily if a helper runs before the view exists.
        app = MyApplication.getGlobalMyApp();

        // Layouts without these ids leave both fields null, so the loading and login helpers check
        // for null first.
        avLoadingIndicatorView = view.findViewById(R.id.avLoadingIndicatorView);

        btnLogin = view.findViewById(R.id.user_login_btn);
        if (btnLogin != null) {
            btnLogin.setOnClickListener(this::loginClicked);
        }

        // A host that is not a BaseActivity, or a null activity, throws here; the exception is
        // printed so the fragment still works, only without network-resume callbacks.
        try {
            ((BaseActivity) getActivity()).addNetworkResumeHandler(this);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onStockSort(Boolean boolSymbol, Boolean boolLast, Boolean boolChanges, Boolean boolSpread,Boolean boolVolume) {

    }

    @Override
    public void onDestroyView() {
        // Requests are cancelled before the superclass tears down the view, so late responses do
        // not reach views that are going away.
        unSubscribeRequests();

        try {
            if (getActivity() != null) {
                ((BaseActivity) getActivity()).removeNetworkResumeHandler(this);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        super.onDestroyView();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Drops the activity reference so the fragment does not hold it after destruction.
        hostActivity = null;
    }

    /**
     * Empty default hooks for subclasses to override as needed.
     */
    public void onRefreshPage() {

    }

    @Override
    public void onNetworkResumed() {

    }

    @Override
    public void onNetworkConnectionFailed(ConnectivityHandler handler) {

    }

    public void finishRefresh() {

    }

    public int getIndex() {
        return index;
    }

    /**
     * Called from onDestroyView each time the view is destroyed.
     */
    protected abstract void unSubscribeRequests();

    public void toast(String msg) {
        // The toast shows only while the user-visible hint is true, which keeps a hidden page from
        // toasting.
        if(getUserVisibleHint())
        ToastUtils.toast(msg);
    }

    public void showLoading() {
        // isShowingLoading treats any state other than GONE as showing, so an INVISIBLE indicator
        // is left INVISIBLE here.
        if (null != avLoadingIndicatorView && !isShowingLoading()) {
            avLoadingIndicatorView.setVisibility(View.VISIBLE);
        }
    }

    public void dismissLoading() {
        if (null != avLoadingIndicatorView && isShowingLoading()) {
            // The view is hidden smoothly and then marked GONE, so isShowingLoading reports false
            // afterwards.
            avLoadingIndicatorView.smoothToHide();
            avLoadingIndicatorView.setVisibility(View.GONE);
        }
    }
    /**
     * Skips the showing check and sets no visibility itself; it only asks the indicator to hide
     * smoothly.
     */
    public void dismissLoadingForce() {
        if (null != avLoadingIndicatorView) {
            avLoadingIndicatorView.smoothToHide();
        }
    }



    public boolean isShowingLoading() {
        return null != avLoadingIndicatorView && avLoadingIndicatorView.getVisibility() != View.GONE;
    }

    protected boolean checkPermission(String permission) {
        // True only when the permission is currently granted to the app.
        return ActivityCompat.checkSelfPermission(getContext(), permission) == PackageManager.PERMISSION_GRANTED;
    }

    protected void showSoftInput(View input) {
        // Goes through getHostActivity, so it can still find the input service while getActivity
        // is null.
        InputMethodManager imm  = (InputMethodManager) getHostActivity().getSystemService(Context.INPUT_METHOD_SERVICE);
        if (imm != null) {
            imm.showSoftInput(input, 0);
        }
    }

    protected void hideSoftInput(View input) {
        InputMethodManager imm  = (InputMethodManager) getHostActivity().getSystemService(Context.INPUT_METHOD_SERVICE);
        if (imm != null) {
            // Uses the window token of the given view, so that view must be attached to a window.
            imm.hideSoftInputFromWindow(input.getWindowToken(), 0);
        }
    }

    protected MyApplication getMyApp() {
        if (app == null) {
            app = MyApplication.getGlobalMyApp();
        }

        return app;
    }

    protected void toastErrorInfoNotIncludeTimeout(ErrorObject errorObject, String message) {
        // notifyFailed writes "Timeout." for a SocketTimeoutException; that text contains
        // "Timeout", so the toast is skipped. The caller's message is shown, not the error text.
        if(!errorObject.getErrorMessage().contains("Timeout")) {
            toast(message);
        }
    }

    protected void alert(String msg) {
        // Single-button dialog whose button only dismisses it.
        alert(msg, "Okay");
    }

    protected void alert(String msg, String positive) {
        alert(msg,positive, null, null, null);
    }

    /**
     * The positive button is added first with no listener, so it always appears and just
     * dismisses; a non-null onPositiveClicked then replaces it. The negative button appears only
     * when its label is non-null, and a null listener there also just dismisses.
     */
    protected void alert(String msg, String positive, String negative, DialogInterface.OnClickListener onPositiveClicked, DialogInterface.OnClickListener onNegativeClicked) {
        AlertDialog.Builder b = new AlertDialog.Builder(getActivity());
        b.setMessage(msg);
        b.setPositiveButton(positive, null);

        if (negative != null) {
            b.setNegativeButton(negative, onNegativeClicked);
        }

        if (onPositiveClicked != null) {
            b.setPositiveButton(positive, onPositiveClicked);
        }
        AlertDialog alert = b.create();
        alert.show();
    }

    /**
     * Same as the dialog above, with a title set as well.
     */
    protected void alert(String title, String msg, String positive, String negative, DialogInterface.OnClickListener onPositiveClicked, DialogInterface.OnClickListener onNegativeClicked) {
        AlertDialog.Builder b = new AlertDialog.Builder(getActivity());
        b.setTitle(title);
        b.setMessage(msg);
        b.setPositiveButton(positive, null);

        if (negative != null) {
            b.setNegativeButton(negative, onNegativeClicked);
        }

        if (onPositiveClicked != null) {
            b.setPositiveButton(positive, onPositiveClicked);
        }
        AlertDialog alert = b.create();
        alert.show();
    }

    protected boolean isLogin(){
        return getMyApp().isLogin();
    }

    public void goToQuoteActivity(String symbol, String[] totalSymbols) {
        Intent intent = new Intent(getActivity(), SwipingQuoteActivity.class);
        Bundle b = new Bundle();
        b.putString("StockSymbol", symbol);
        // The selected symbol and the full symbol list travel under the keys StockSymbol and
        // totalSymbols.
        b.putStringArray("totalSymbols", totalSymbols);
        intent.putExtras(b);
        startActivity(intent);
    }

    public void goToListDetailActivity(StockListDB stockListDB) {
        Intent intent = new Intent(getContext(), MyListDetailActivity.class);
        // This putExtra overload compiles only because StockListDB is Parcelable or Serializable.
        intent.putExtra("stockList", stockListDB);
        startActivity(intent);
    }

    public void goToPremiumListActivity(PremiumItem premiumItem) {
        Intent intent = new Intent(getActivity(), PremiumListActivity.class);
        intent.putExtra("PremiumItem", premiumItem);
        startActivity(intent);
    }

    public void goToMarketSurgeWeb(SotmBean.StocksBean stockBean) {
        String appId = Constants.MS_APP_ID;
        // When stockBean is null, both URLs are null and navToInvestorsApp receives nulls.
        String deepLinkUrl = stockBean != null ? String.format("https://ms.publisher.example/mstool?symbol=%s&InstrumentType=Stock&source=sitemarketcondition&target=symbolList", stockBean.getSymbol()) : null;
        String fallbackUrl = stockBean != null ? String.format("http://marketsurge.publisher.example/mstool/?Symbol=%s&InstrumentType=Stock&Source=SiteMarketCondition", stockBean.getSymbol()) : null;
        navToInvestorsApp(appId, deepLinkUrl, fallbackUrl);
    }

    public void goToLeaderBoardWeb(SotmBean.StocksBean stockBean) {
        String appId = Constants.LB_APP_ID;
        // ibd-lb://analysis?symbols=AAPL
        String deepLinkUrl = stockBean != null ? String.format("ibd-lb://analysis?symbols=%s", stockBean.getSymbol()) : null;
        // The symbol fills the single %s in LB_WEB_PAGE.
        String fallbackUrl = stockBean != null ? String.format(Constants.LB_WEB_PAGE, stockBean.getSymbol()) : null;
        navToInvestorsApp(appId, deepLinkUrl, fallbackUrl);
    }

    // Opens the web page without a host activity, the app if installed, otherwise its Play Store page
    public void navToInvestorsApp(String appId, String deepLinkUrl, String fallbackUrl) {
        // With no activity, the page is started from the application context. That needs
        // FLAG_ACTIVITY_NEW_TASK and bypasses the overridden startActivity, which would drop the
        // intent.
        if (getActivity() == null && fallbackUrl != null) {
            Intent webIntent = new Intent(Intent.ACTION_VIEW, Uri.parse(fallbackUrl));
            webIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            getMyApp().startActivity(webIntent);
        } else if (Util.isInstalled(getMyApp(), appId)) {
            openInvestorsApp(appId, deepLinkUrl);
        } else {
            // The referrer is passed as a format argument, so its %3D escapes are kept as they
            // are. For example, the id for MS_APP_ID ends with
            // "details?id=com.lanvodex.marketsurge&referrer=utm_source%3D...".
            String playStoreUrl = String.format(Constants.PLAY_STORE_DETAILS, appId + Constants.REFER_PLAY_STORE_PROPERTIES);
            // Goes through navToIntentView, so nothing happens if the fragment is not attached.
            navToIntentView(playStoreUrl, null);
        }
    }

    /**
     * A non-null intentAction replaces ACTION_VIEW; the data URI is set either way.
     */
    public void navToIntentView(String uri, String intentAction) {
        Intent intent = new Intent(Intent.ACTION_VIEW);
        if(intentAction != null) {
            intent.setAction(intentAction);
        }
        intent.setData(Uri.parse(uri));
        startActivity(intent);
    }

    private void openInvestorsApp(String appId, String deepLinkString) {
        Intent deepLinkIntent = Util.openDeepLink(deepLinkString, getMyApp().getPackageManager(), appId);
        // When Util.openDeepLink returns null, nothing is launched and nothing is reported.
        if (deepLinkIntent != null) {
            startActivity(deepLinkIntent);
        }
    }

    public void goToNewsArticleVideoPage(NewsBean newsBean) {
        // Both the bean and an attached activity are required; otherwise the user sees a toast,
        // subject to the visibility check in toast.
        if(newsBean != null && getActivity() != null) {
            Intent intent = new Intent(getActivity(), SwipingNewsActivity.class);
            Bundle b = new Bundle();
            b.putParcelable("NewsBean", newsBean);
            intent.putExtras(b);
            startActivity(intent);

            // The article is marked as viewed only after its screen has been started, through
            // addToViewedList and then onViewed.
            final int id = newsBean.getId();
            NewsListManager.getInstance().addToViewedList(id, newsBean.getPublishDate());
            NewsListManager.getInstance().onViewed(id, newsBean.getPublishDate());
        } else {
            toast("Sorry, we're unable to load the news.");
        }
    }

    protected void loginClicked(View view) {
        LoginUtils.showLoginDialog(getFragmentManager(), getActivity());
    }

    /**
     * Each flag is cleared before the login check, so a pending request fires at most once, even
     * when the user is already logged in. Sign-up is checked first, so when both flags are set,
     * both dialogs can be requested.
     */
    protected void attemptToShowLoginScreen() {
        if (shouldShowSignUpScreen) {
            shouldShowSignUpScreen = false;
            if (!isLogin()) {
                LoginUtils.showLoginDialog(getFragmentManager(), getActivity(), SessionFragment.LaunchScreen.SIGNUP);
            }
        }

        if (shouldShowSignInScreen) {
            shouldShowSignInScreen = false;
            if (!isLogin()) {
                LoginUtils.showLoginDialog(getFragmentManager(), getActivity());
            }
        }
    }

    /**
     * When the fragment is not added, the intent is dropped silently; otherwise the host activity
     * gets the slide-in and fade-out transition.
     */
    @Override
    public void startActivity(Intent intent) {
        if (isAdded() && getActivity() != null) {
            super.startActivity(intent);
            getActivity().overridePendingTransition(R.anim.slide_in_left, R.anim.fade_out);
        }
    }

    /**
     * Same guard and transition as startActivity, applied to launches that expect a result.
     */
    @Override
    public void startActivityForResult(Intent intent, int requestCode) {
        if (isAdded() && getActivity() != null) {
            super.startActivityForResult(intent, requestCode);
            getActivity().overridePendingTransition(R.anim.slide_in_left, R.anim.fade_out);
        }
    }

    protected void startLoading() {
        View root = this.getView();
        if (root != null) {
            View progressBar = root.findViewById(R.id.progress_overlay);
            // isShown is also false when an ancestor is hidden. The overlay starts at alpha 0 and
            // fades to 0.5 over 250 ms.
            if (progressBar != null && !progressBar.isShown()) {
                progressBar.setAlpha(0.0f);
                progressBar.setVisibility(View.VISIBLE);
                progressBar.animate()
                    .setDuration(250)
                    .alpha(0.5f)
                    .setListener(new AnimatorListenerAdapter() {
                        @Override
                        public void onAnimationEnd(Animator animation) {
                            progressBar.setVisibility(View.VISIBLE);
                        }
                    });
            }
        }
    }

    protected void stopLoading() {
        View root = this.getView();
        if (root != null) {
            View progressBar = root.findViewById(R.id.progress_overlay);
            // Runs only if the overlay is on screen; it fades to alpha 0 over 250 ms and is set
            // GONE when the fade ends.
            if (progressBar != null && progressBar.isShown()) {
                progressBar.animate().setDuration(250).alpha(0.0f).setListener(new AnimatorListenerAdapter() {
                    @Override
                    public void onAnimationEnd(Animator animation) {
                        progressBar.setVisibility(View.GONE);
                    }
                });
            }
        }
    }
}

/*
 * Decides when to ask the user to rate the app and shows that dialog. Launch count, opt-out and
 * ask-later date are kept in shared preferences and mirrored in static fields. startSession must
 * run first, since it loads those fields and sets the session start that shouldShowRateDialog
 * reads. Rating opts out for good, while "later" or cancel postpones the dialog by two weeks and
 * resets the launch count.
 */
package com.lanvodex.ibdapp.utils;

import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.util.Log;

import androidx.appcompat.app.AlertDialog;

import com.lanvodex.ibdapp.R;
import com.lanvodex.ibdapp.model.SotmBean;

import java.lang.ref.WeakReference;
import java.util.Date;
import java.util.List;

public class IBDAppRater {

  private final static String PREF_NAME = "IBDAppRater";
  private final static String KEY_INSTALL_DATE = "rta_install_date";
  private final static String KEY_LAUNCH_TIMES = "rta_launch_times";
  private final static String KEY_OPT_OUT = "rta_opt_out";
  private final static String KEY_ASK_LATER_DATE = "rta_ask_later_date";
  /**
   * The dialog needs at least four recorded launches, counted from startSession calls since the
   * last postponement.
   */
  private final static int MINIMUM_LAUNCH_COUNT_REQ = 4;
  /**
   * 2.5 minutes is 150000 ms after startSession before the dialog may appear.
   */
  private final static double MINUTES_AFTER_START_OF_SESSION = 2.5;
  /**
   * The stock page trigger fires from the fourth view on.
   */
  private final static int SHOW_AFTER_STOCK_VIEWS = 3;
  private final static long WEEKS_AFTER_ASK_LATER = 2;
  /**
   * Seven days in milliseconds. With two weeks, the postponement is 1209600000 ms.
   */
  private final static long WEEK_IN_MILLISECONDS = 604800000L;
  private static int mLaunchTimes;
  private static boolean mOptOut;
  private static Date mAskLaterDate = new Date();
  private static Date mStartOfSession;
  private static WeakReference<AlertDialog> sDialogRef = null;
  public static boolean IsMarketUpTrend = false;
  private static int mStocksViewedInThisSession;

  public static void startSession(Context context) {

    SharedPreferences pref = context.getSharedPreferences(PREF_NAME, 0);
    SharedPreferences.Editor editor = pref.edit();

    long installDate = pref.getLong(KEY_INSTALL_DATE, 0);
    if (installDate == 0) {
      storeInstallDate(context, editor);
    }

    int launchTimes = pref.getInt(KEY_LAUNCH_TIMES, 0);
    launchTimes++;
    editor.putInt(KEY_LAUNCH_TIMES, launchTimes);
    // apply() updates the in-memory preferences at once, so the read below already sees the
    // incremented count.
    editor.apply();

    mLaunchTimes = pref.getInt(KEY_LAUNCH_TIMES, 0);
    mOptOut = pref.getBoolean(KEY_OPT_OUT, false);
    // With no stored ask-later date this is the epoch, so that condition passes straight away.
    mAskLaterDate = new Date(pref.getLong(KEY_ASK_LATER_DATE, 0));
    mStartOfSession = new Date();
  }

  public static boolean isOptOut() {
    return mOptOut;
  }

  public static void showRateDialogOnStockPage(final Context context) {
    mStocksViewedInThisSession++;
    Log.d("IBDRating", "-- showRateDialogOnStockPage[" + mStocksViewedInThisSession + "]-- ");
    // The view count rises before this check. The dialog is posted to the main-looper handler with
    // no delay, so it is built on the UI thread after the current work finishes.
    if (shouldShowRateDialog() && mStocksViewedInThisSession > SHOW_AFTER_STOCK_VIEWS) {
      GlobalHandler
          .instance()
          .postDelayed(new Runnable() {
        @Override
        public void run() {
          showRateDialog(context, R.style.MyAlertDialogStyle);
        }
      }, 0);

    }
  }
  /**
   * Unlike the other triggers, this shows the dialog directly on the calling thread.
   */
  public static void showRateDialogOnArticleShare(final Context context) {
    if (shouldShowRateDialog()) {
      showRateDialog(context, R.style.MyAlertDialogStyle);

    }
  }

  public static void showRateDialogOnStockListPage(final Context context, List<SotmBean.StocksBean> stocksBeans, Long listId ) {
    SharedPreferences pref = context.getSharedPreferences(PREF_NAME, 0);
    SharedPreferences.Editor editor = pref.edit();
    // Each list id gets its own timestamp key in the rater's preferences; a null id uses the key
    // "null".
    long lastDownloadedMSec = pref.getLong(String.valueOf(listId), 0);

    // The visit time is stored before the check below, so every visit restarts the 24-hour window.
    editor.putLong(String.valueOf(listId), new Date().getTime());
    editor.apply();

    // Only continue when the list was already seen within the last 24 hours
    if (lastDownloadedMSec == 0 || !new Date().before(new Date(lastDownloadedMSec + (24 * 60 * 60 * 1000)))) {
      return;
    }


    int up = 0;
    int down = 0;
    for (SotmBean.StocksBean stockBean:stocksBeans
    ) {

      // A price change that is null or fails to parse stays 0.0 and counts as up.
      Double stockChange = 0.0;
      try {
        stockChange = Double.parseDouble(stockBean.getPriceChange());
      } catch (Exception ex) {
      }
      if (stockChange >= 0) {
        up++;
      } else {
        down ++;
      }
    }
    // Example: changes "1.2", "-0.5", "abc", "0" and "-2" give 3 up and 2 down, so this list
    // passes when the trend flag and the common check hold. A single stock never passes.
    if (IsMarketUpTrend && shouldShowRateDialog() && stocksBeans.size() > 1 && up > down) {
        GlobalHandler
        .instance()
        .postDelayed(new Runnable() {
          @Override
          public void run() {
            showRateDialog(context, R.style.MyAlertDialogStyle);
          }
        }, 0);

    }
  }

  private static boolean isSessionAfterThreshold() {
    long sessionTime = mStartOfSession.getTime();
    Log.d("Session Time", String.valueOf(new Date( sessionTime)));
    // True once now is past the session start plus 150000 ms. mStartOfSession is null, and this
    // throws, if startSession has not run.
    return new Date()
        .after(new Date(sessionTime
            + (long) (MINUTES_AFTER_START_OF_SESSION * 60 * 1000)));
  }

  private static boolean isAfterAskLater() {
    return new Date().after(mAskLaterDate);
  }

  private static boolean shouldShowRateDialog() {
    boolean isUserLoggedIn = LoginUtils.isLogin();
    boolean shouldAskNow =  isAfterAskLater();
    boolean sessionAfterThreshold = isSessionAfterThreshold();

    // All five conditions must hold: not opted out, logged in, past the ask-later date, past the
    // session threshold and at least four launches.
    boolean doneEnoughLaunchs = (mLaunchTimes >= MINIMUM_LAUNCH_COUNT_REQ) ? true : false;
    Log.d("IBDRating", "-- shouldShowRateDialog[notOptOut=["+!mOptOut+"]isUserLoggedIn=["+isUserLoggedIn+"]shouldAskNow["+shouldAskNow+"]sessionAfterThreshold["+sessionAfterThreshold+"]doneEnoughLaunchs["+doneEnoughLaunchs+"]Launches"+mLaunchTimes+"]-- ");
    return (!mOptOut
        && isUserLoggedIn
        && shouldAskNow
        && sessionAfterThreshold
        && doneEnoughLaunchs);
  }


  private static void showRateDialog(final Context context, int themeId) {
    showRateDialog(context, new AlertDialog.Builder(context, themeId));
  }

  private static void showRateDialog(final Context context, AlertDialog.Builder builder) {
    // Only one dialog at a time: returns while a previously shown dialog is still referenced.
    if (sDialogRef != null && sDialogRef.get() != null) {
      return;
    }

    builder.setTitle(R.string.rta_dialog_title);
    builder.setIcon(R.mipmap.ic_launcher_round);

    builder.setMessage(R.string.rta_dialog_message);
    builder.setCancelable(true);

    builder.setNeutralButton(R.string.rta_dialog_cancel, new DialogInterface.OnClickListener() {
      @Override
      public void onClick(DialogInterface dialog, int which) {
        storeAskLaterDate(context);
      }
    });

    // Rating opens the store page and opts out, so the dialog is not offered again.
    builder.setPositiveButton(R.string.rta_dialog_ok, new DialogInterface.OnClickListener() {
      @Override
      public void onClick(DialogInterface dialog, int which) {
        navigateToGooglePlayStore(context);
      }
    });

    builder.setOnCancelListener(new DialogInterface.OnCancelListener() {
      @Override
      public void onCancel(DialogInterface dialog) {
        storeAskLaterDate(context);
      }
    });
    // Runs after any close, whether by button or cancel, so the next trigger may show a new
    // dialog.
    builder.setOnDismissListener(new DialogInterface.OnDismissListener() {
      @Override
      public void onDismiss(DialogInterface dialog) {
        sDialogRef.clear();
      }
    });

    sDialogRef = new WeakReference<>(builder.show());
  }

  public static void navigateToGooglePlayStore(Context context) {
    final String appPackageName = context.getPackageName();
    try {
      // Tries the store app link first and falls back to the web page when no activity handles it.
      context.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=" + appPackageName)));
    } catch (ActivityNotFoundException anfe) {
      context.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("http://play.google.com/store/apps/details?id=" + appPackageName)));
    }

    setOptOut(context);
  }

  private static void setOptOut(Context context) {
    SharedPreferences pref = context.getSharedPreferences(PREF_NAME, 0);
    SharedPreferences.Editor editor = pref.edit();
    editor.putBoolean(KEY_OPT_OUT, true);
    editor.apply();
    mOptOut = true;
  }

  private static void storeInstallDate(Context context, SharedPreferences.Editor editor) {
    Date installDate = new Date();
    // Uses the package's first install time if it can be read, otherwise now. The value is written
    // when the caller's editor applies.
    final PackageManager packageManager = context.getPackageManager();
    PackageInfo packageInfo = null;

    try {
      packageInfo = packageManager.getPackageInfo(context.getPackageName(), 0);
      installDate = new Date(packageInfo.firstInstallTime);
    } catch (PackageManager.NameNotFoundException e) {
      e.printStackTrace();
    }

    editor.putLong(KEY_INSTALL_DATE, installDate.getTime());
  }

  private static void storeAskLaterDate(Context context) {
    // Resetting the count in memory and in preferences means four more launches are needed as well
    // as the two-week wait.
    mLaunchTimes = 0;
    mAskLaterDate = new Date(System.currentTimeMillis() + WEEKS_AFTER_ASK_LATER * WEEK_IN_MILLISECONDS);

    SharedPreferences pref = context.getSharedPreferences(PREF_NAME, 0);
    SharedPreferences.Editor editor = pref.edit();
    editor.putLong(KEY_ASK_LATER_DATE, mAskLaterDate.getTime());
    editor.putInt(KEY_LAUNCH_TIMES, mLaunchTimes);
    editor.apply();
  }
}

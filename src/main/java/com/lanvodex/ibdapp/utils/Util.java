/*
 * Groups static helpers for unit conversion, connectivity and device checks, file, asset and zip
 * copying, decimal parsing and formatting, popup and blur display, news category lists, user agent
 * building and HTML fetching. Several helpers share static state that outlives a single call.
 * mContext must be set through initNetworkState before isOnline() or showError(EditText) runs. The
 * loading dialog is kept between showLoadingView and hideLoadingView, and the user agent and
 * screen sizes are computed once and then cached. newsCategories is the one list that the three
 * category getters read, and the blur helpers share one API-level check and fall back to white.
 */
package com.lanvodex.ibdapp.utils;

import android.Manifest;
import android.animation.AnimatorInflater;
import android.animation.AnimatorSet;
import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;
import android.content.res.AssetManager;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.Typeface;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.hardware.fingerprint.FingerprintManager;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.Uri;
import android.os.Build;
import android.provider.Settings;
import android.util.DisplayMetrics;
import android.util.JsonReader;
import android.util.JsonToken;
import android.util.Log;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.PopupWindow;

import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;
import androidx.core.content.FileProvider;

import com.lanvodex.ibdapp.MyApplication;
import com.lanvodex.ibdapp.R;
import com.lanvodex.ibdapp.api.LoginRequest;
import com.lanvodex.ibdapp.dialog.ActivityLoadingDialog;
import com.lanvodex.ibdapp.newsarticle.NewsCategory;
import com.lanvodex.ibdapp.utils.blur.BlurBuilder;
import com.lanvodex.ibdapp.widgets.BaseWebView;
import com.readystatesoftware.systembartint.SystemBarTintManager;

import java.io.BufferedInputStream;
import java.io.BufferedReader;
import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.OutputStream;
import java.io.StringReader;
import java.math.BigDecimal;
import java.net.Inet4Address;
import java.net.InetAddress;
import java.net.NetworkInterface;
import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.regex.Matcher;
import java.util.regex.Pattern;
import java.util.zip.ZipEntry;
import java.util.zip.ZipInputStream;

import org.jsoup.Connection;
import org.jsoup.Jsoup;
import org.jsoup.nodes.Document;

/**
 * All members are static, so the fields below act as process-wide state shared by every caller.
 */
public class Util {
    private static final String TAG = "Util";
    /**
     * This list is public and mutable, and it is the only source for getAllNewsCategories,
     * getActiveNewsCategories and getNotActiveNewsCategories. Callers fill it, and each getter
     * builds a fresh list from it.
     */
    public static List<NewsCategory> newsCategories = new ArrayList<>();
    public static boolean isOnline;
    public static final String IN_APP_BROWSER_URL_NAME = "url";
    /**
     * Holds the user agent once getUserAgent has built it, and null until then. Setting it back to
     * null makes the next call rebuild it.
     */
    public static String User_Agent = null;
    /**
     * Set only by initNetworkState. isOnline() and showError(EditText) dereference it, so it must
     * be set before either of them is called.
     */
    private static Context mContext;

    /**
     * Holds the single loading dialog reused by showLoadingView. hideLoadingView dismisses it but
     * keeps the reference.
     */
    private static ActivityLoadingDialog loadingDialog;
    /**
     * The screen size caches start as null. Each getter treats null or 0 as "not yet measured" and
     * refills all four fields through setScreenParams.
     */
    private static Integer screenHeight = null;
    private static Integer screenWidth = null;
    private static Integer screenHeightDP = null;
    private static Integer screenWidthDP = null;

    /**
     * Stores the context that the context-free helpers use. It must run before isOnline() or
     * showError(EditText), or those calls fail on a null context.
     */
    public static void initNetworkState(Context context) {
        mContext = context;
    }

    /**
     * Multiplies by the display density and adds 0.5 before the int cast, so the result is rounded
     * rather than truncated. For example, 10 dp at density 2.75 gives 27.5 + 0.5 = 28.0, which is
     * 28 px.
     */
    public static int dip2px(Context context, float dpValue) {
        float scale = context.getResources().getDisplayMetrics().density;
        return (int) (dpValue * scale + 0.5f);
    }

    /**
     * The inverse of dip2px, rounded the same way. For example, 28 px at density 2.75 gives 10.18
     * + 0.5, which becomes 10 dp.
     */
    public static int px2dip(Context context, float pxValue) {
        float scale = context.getResources().getDisplayMetrics().density;
        return (int) (pxValue / scale + 0.5f);
    }

    /**
     * Uses scaledDensity instead of density, so the user's font size setting is included. At
     * scaledDensity 3.0, 14 sp gives 42.5, which becomes 42 px.
     */
    public static int sp2px(Context context, float spValue) {
        final float scale = context.getResources().getDisplayMetrics().scaledDensity;
        return (int) (spValue * scale + 0.5f);
    }

    public static int px2sp(Context context, float pxValue) {
        final float scale = context.getResources().getDisplayMetrics().scaledDensity;
        return (int) (pxValue / scale + 0.5f);
    }

    /**
     * Delegates to isOnline(Context) with the context stored by initNetworkState.
     */
    public static boolean isOnline() {
        boolean isOnline = isOnline(mContext);

        return isOnline;
    }

    /**
     * Reports online only when the active network is connected and its type is Wi-Fi or mobile. A
     * connected network of any other type, or no active network, gives false.
     */
    public static boolean isOnline(Context context) {
        ConnectivityManager cm = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo netInfo = cm.getActiveNetworkInfo();
        if (netInfo != null && netInfo.isConnected()) {
            if (netInfo.getType() == ConnectivityManager.TYPE_WIFI){
                return true;
            } else if (netInfo.getType() == ConnectivityManager.TYPE_MOBILE){
                return true;
            }
        }
        return false;
    }

    /**
     * Returns the platform ANDROID_ID from secure settings.
     */
    public static String getDeviceUniqueId(Context context){
        return Settings.Secure.getString(context.getContentResolver(),
                Settings.Secure.ANDROID_ID);
    }

    /**
     * Returns the decoded value only when the whole input starts with a JSON string. For example,
     * the input "\"a\\tb\"" yields a, a tab and b. Any other leading token (object, number, JSON
     * null) or a read error gives null, and the reader is closed in every case.
     */
    public static String reformatJSONString(String nonFormattedJSON) {
        JsonReader reader = new JsonReader(new StringReader(nonFormattedJSON));
        // Lenient mode lets the reader accept input that strict JSON would reject instead of
        // throwing at once.
        reader.setLenient(true);
        try{
            if (reader.peek() != JsonToken.NULL) {
                if (reader.peek() == JsonToken.STRING) {
                    String msg = reader.nextString();
                    if (msg != null) {
                        return msg;
                    }
                }
            }
        }
        catch(IOException e){
            return null;
        }
        finally {
            try {
                reader.close();
            } catch (IOException e) {
                // ignored
            }
        }
        return null;
    }

    /**
     * Writes the bitmap to a timestamped PNG in the app's files/images folder and returns a
     * content Uri for it from FileProvider. If writing fails with an IOException, it returns null.
     */
    public static Uri getLocalBitmapUri(Context context, Bitmap bmp) {
        try {
            // mkdir creates only the last level, which is enough here because getFilesDir already
            // exists.
            File file = new File(context.getFilesDir(), "images");
            if(!file.exists()) {
                file.mkdir();
            }
            // The millisecond timestamp gives each call its own file name, so earlier shared
            // images are not overwritten.
            File image = new File(file, "share_image_" + System.currentTimeMillis() + ".png");
            FileOutputStream fos = new FileOutputStream(image);
            // PNG is lossless, so Bitmap.compress ignores the quality value of 90 for this format.
            bmp.compress(Bitmap.CompressFormat.PNG, 90, fos);
            fos.close();
            // The authority string must match the FileProvider authority declared for this
            // package, and that provider's paths must cover files/images.
            return FileProvider.getUriForFile(context,
                    "com.lanvodex.ibdapp.fileprovider",
                    image);
        } catch (IOException e) {
            e.printStackTrace();
        }
        return null;
    }

    /**
     * Extracts every entry of zipFile into destinationPath and returns true once all entries are
     * read. Any IOException gives false, and both streams are closed in the finally block. Entries
     * that were written before a failure stay on disk.
     */
    public static boolean unzipFile(String destinationPath, String zipFile) {
        ZipInputStream zipInputStream = null;
        FileOutputStream fileOutputStream = null;
        try {
            FileInputStream fileInputStream = new FileInputStream(zipFile);
            zipInputStream = new ZipInputStream(new BufferedInputStream(fileInputStream));
            ZipEntry ze = null;

            // getNextEntry positions the stream at the start of the next entry's data, so the
            // reads in the inner loop return only that entry's bytes.
            while ((ze = zipInputStream.getNextEntry()) != null) {
                ByteArrayOutputStream baos = new ByteArrayOutputStream();
                byte[] buffer = new byte[1024];
                int count;
                String filename = ze.getName();

                // skip entries that would be written outside the destination folder
                File outFile = new File(destinationPath, filename);
                // Comparing canonical paths removes ".." segments. An entry named "../x" therefore
                // resolves outside the destination and is skipped, and the separator suffix stops
                // a sibling folder such as destination + "2" from passing the prefix test.
                if (!outFile.getCanonicalPath().startsWith(new File(destinationPath).getCanonicalPath() + File.separator)) {
                    zipInputStream.closeEntry();
                    continue;
                }

                // Directory entries only create folders. Nested files still get their parents from
                // the mkdirs below, because zips do not always list directories.
                if (ze.isDirectory()) {
                    outFile.mkdirs();
                    zipInputStream.closeEntry();
                    continue;
                }
                // This creates the entry's parent folders before the output stream opens, since
                // FileOutputStream fails when the parent folder is missing.
                outFile.getParentFile().mkdirs();

                // The field keeps the latest entry's stream, so the finally block can close it if
                // a read or write throws partway through that entry.
                fileOutputStream = new FileOutputStream(destinationPath + "/" + filename);

                Log.d(TAG, "Unzipping file : " + destinationPath + "/" + filename);

                // Each chunk of up to 1024 bytes passes through baos and is written out, then baos
                // is reset so it never holds more than one chunk.
                while ((count = zipInputStream.read(buffer)) != -1) {
                    baos.write(buffer, 0, count);
                    byte[] bytes = baos.toByteArray();
                    fileOutputStream.write(bytes);
                    baos.reset();
                }

                fileOutputStream.close();
                zipInputStream.closeEntry();
            }

            // The explicit close comes before the return, and the close in finally then runs again
            // on an already closed stream.
            zipInputStream.close();
            return true;
        } catch (IOException e) {
            e.printStackTrace();
            return false;
        } finally {
            try {
                if (fileOutputStream != null) fileOutputStream.close();
            } catch (IOException e) {
                // ignored
            }
            try {
                if (zipInputStream != null) zipInputStream.close();
            } catch (IOException e) {
                // ignored
            }
        }
    }

    /**
     * Recursively copies the asset folder fromAssetPath into toPath, creating toPath when it is
     * missing. It returns true only if every nested copy succeeded; an exception from listing or
     * creating gives false.
     */
    public static boolean copyAssetFolder(AssetManager assetManager, String fromAssetPath, String toPath) {

        try {
            File destinationPath = new File(toPath);

            if (destinationPath.exists() == false) {
                destinationPath.mkdir();
            }

            String[] files = assetManager.list(fromAssetPath);
            boolean res = true;

            // A name that contains a dot is copied as a file, and any other name is treated as a
            // subfolder. For example, "fonts/helvetica_neue.ttf" is copied, while "fonts" is
            // descended into.
            for (String file : files)
                if (file.contains(".")) {
                    // The &= keeps copying after a failure, so one bad file does not stop the
                    // rest, but the overall result still turns false.
                    res &= copyAsset(assetManager,
                            fromAssetPath + "/" + file,
                            toPath + "/" + file);
                } else {
                    res &= copyAssetFolder(assetManager,
                            fromAssetPath + "/" + file,
                            toPath + "/" + file);
                }
            return res;
        } catch (Exception e) {
            e.printStackTrace();
            return false;
        }
    }

    /**
     * Copies one asset to toPath, overwriting any existing file. It returns false on any
     * exception.
     */
    private static boolean copyAsset(AssetManager assetManager, String fromAssetPath, String toPath) {
        InputStream in;

        try {
            in = assetManager.open(fromAssetPath);

            File dstFile = new File(toPath);
            // createNewFile returns false when the file already exists. The FileOutputStream that
            // follows truncates the file either way.
            dstFile.createNewFile();
            OutputStream out = new FileOutputStream(toPath);

            copyFile(in, out);

            in.close();
            out.flush();
            out.close();

            return true;
        } catch (Exception e) {
            e.printStackTrace();
            return false;
        }
    }

    /**
     * Copies in 1024-byte chunks until read returns -1. Neither stream is closed here; the caller
     * owns both.
     */
    private static void copyFile(InputStream in, OutputStream out) throws IOException {
        byte[] buffer = new byte[1024];
        int read;
        while ((read = in.read(buffer)) != -1) {
            out.write(buffer, 0, read);
        }
    }

    /**
     * Loads a new Typeface from the asset on every call; nothing is cached.
     */
    public static Typeface getRegularFont(Context context) {
        return Typeface.createFromAsset(
                context.getAssets(),
                "fonts/helvetica_neue.ttf");
    }

    public static Typeface getMediumFont(Context context) {
        return Typeface.createFromAsset(
                context.getAssets(),
                "fonts/helvetica_neue_medium.ttf");
    }

    public static void showLoadingView(final Activity context) {
        // One dialog is shared app-wide. It and its cancel listener are bound to the Activity
        // that created it, and a call from another Activity creates a new one.
        if (loadingDialog == null || loadingDialog.getOwnerActivity() != context) {
            // Create custom dialog object
            loadingDialog = new ActivityLoadingDialog(
                    context, R.style.CustomDialog);
            loadingDialog.setOwnerActivity(context);
            loadingDialog.setCancelable(true);
            loadingDialog.setOnCancelListener(new DialogInterface.OnCancelListener() {
                @Override
                public void onCancel(DialogInterface dialogInterface) {
                    Util.loadingDialog.dismiss();
                    // Cancelling the dialog, for example with the back key, also sends a back
                    // press to the Activity that created it.
                    context.onBackPressed();
                }
            });
        }

        // Display custom loading dialog
        if (!loadingDialog.isShowing()) {
            // The isShowing check keeps a second call from showing the same dialog again.
            loadingDialog.show();
        }
    }

    /**
     * Dismisses the dialog only if one exists and is showing, so calling this before
     * showLoadingView, or calling it twice, does nothing.
     */
    public static void hideLoadingView() {
        if (loadingDialog != null && loadingDialog.isShowing()) {
            loadingDialog.dismiss();
        }
    }

    /**
     * Tints the status bar with R.color.statusbar_color through SystemBarTintManager.
     */
    public static void setStatusBarBackgroundColor(Activity activity) {
        int color = ContextCompat.getColor(activity, R.color.statusbar_color);
        SystemBarTintManager tintManager = new SystemBarTintManager(activity);
        tintManager.setStatusBarTintEnabled(true);
        tintManager.setTintColor(color);
    }

    /**
     * getting a string from a local file
     * @param filePath: the path of the file
     * @return the file content
     * @throws Exception
     */
    public static String getStringFromFile(String filePath) throws Exception {
        File fl = new File(filePath);
        return getStringFromFile(fl);
    }

    /**
     * getting a string from a local file
     * @param fl the file to read
     * @return the file content
     * @throws Exception
     */
    public static String getStringFromFile(File fl) throws Exception {
        // The content comes back with a newline after every line, including the last one, because
        // it goes through convertStreamToString.
        FileInputStream fin = new FileInputStream(fl);
        String ret = convertStreamToString(fin);
        //Make sure you close all streams.
        fin.close();
        return ret;
    }


    /**
     * Decodes the stream as UTF-8 and joins the lines without separators, so "a\nb" becomes "ab".
     * The reader and the stream are closed afterwards.
     */
    public static String getStringFromInputStream(InputStream inputStream) throws IOException {
        StringBuilder sb = new StringBuilder();
        String line;
        BufferedReader br = new BufferedReader(new InputStreamReader(inputStream, "UTF-8"));
        while ((line = br.readLine()) != null) {
            sb.append(line);
        }
        br.close();
        return sb.toString();
    }

    /**
     * Uses the platform default charset and puts "\n" after each line, so "a\r\nb" becomes
     * "a\nb\n". This differs from getStringFromInputStream.
     */
    private static String convertStreamToString(InputStream is) throws Exception {
        BufferedReader reader = new BufferedReader(new InputStreamReader(is));
        StringBuilder sb = new StringBuilder();
        String line = null;
        while ((line = reader.readLine()) != null) {
            sb.append(line).append("\n");
        }
        reader.close();
        return sb.toString();
    }

    /**
     * Same as the full overload with a minHeight of 0, which leaves the popup view's minimum
     * height unchanged.
     */
    public static PopupWindow ShowBottomUpPopupWindow(final Activity activity, View popupView, boolean isFullHeight, Bitmap bitmap, final Action<Integer> onCloseAction, boolean applyBlur) {
        return ShowBottomUpPopupWindow(activity, popupView, isFullHeight, bitmap, onCloseAction, applyBlur, 0);
    }

    /**
     * Shows popupView as a full-width popup anchored to the bottom of R.id.overlay_mainView and
     * returns it. The activity must contain that view, and popupView must contain
     * R.id.popup_close. R.id.overlay_view is optional and serves as a tappable backdrop.
     */
    public static PopupWindow ShowBottomUpPopupWindow(final Activity activity, final View popupView, boolean isFullHeight, Bitmap bitmap, final Action<Integer> onCloseAction, boolean applyBlur, int minHeight) {
        View mainView = activity.findViewById(R.id.overlay_mainView);

        // Only a positive minHeight is applied, so 0 or a negative value leaves any minimum
        // already set on the view.
        if (minHeight > 0)
            popupView.setMinimumHeight(minHeight);

        final PopupWindow popupWindow = new PopupWindow(popupView, ViewGroup.LayoutParams.MATCH_PARENT, isFullHeight ? ViewGroup.LayoutParams.MATCH_PARENT : ViewGroup.LayoutParams.WRAP_CONTENT);
        // Must be present in popupView, because its click listener is set without a null check.
        View closeButton = popupView.findViewById(R.id.popup_close);

        final ImageView overlay = (ImageView)activity.findViewById(R.id.overlay_view);

        View.OnClickListener onClickListener = new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                popupWindow.dismiss();
            }
        };

        // On dismissal, this hides the backdrop, calls onCloseAction with 0, and destroys a quote
        // web view if popupView contains one.
        PopupWindow.OnDismissListener onDismissListener = new PopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {
                if (overlay != null) overlay.setVisibility(View.GONE);
                if (onCloseAction != null) onCloseAction.invoke(0);
                BaseWebView quoteWebView = popupView.findViewById(R.id.quote_webView);
                if (quoteWebView != null) quoteWebView.destroy();
            }
        };

        // The dismiss listener is attached only when there is a backdrop or a close action.
        // Without both, dismissal does not destroy the quote web view either.
        if (overlay != null || onCloseAction != null)
            popupWindow.setOnDismissListener(onDismissListener);

        closeButton.setOnClickListener(onClickListener);

        if (overlay != null) {
            overlay.setVisibility(View.VISIBLE);
            overlay.setOnClickListener(onClickListener);
        }

        popupWindow.setAnimationStyle(R.style.PopupBottomUpAnim);
        // The popup is shown before the blur is applied, so the background is set on a view that
        // is already visible.
        popupWindow.showAtLocation(mainView, Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL, 0, 0);

        // The bitmap is used only for the blur, so it is not read when applyBlur is false.
        if (applyBlur) applyBlurBackground(activity, bitmap, popupView);

        return popupWindow;
    }

    /**
     * Captures the activity's root decor view through BlurBuilder, so the result covers the whole
     * window.
     */
    public static Bitmap takeScreenShot(Activity activity) {
        View view = activity.getWindow().getDecorView().getRootView();

        return BlurBuilder.Companion.getInstance().getScreenshot(view);
    }

    /**
     * Blurs the given bitmap with black through BlurBuilder and sets it as blurredView's
     * background. Below API 24, or when blurring returns null, the background is plain white
     * instead.
     */
    public static void applyBlurBackground(Context context, Bitmap bitmap, View blurredView) {
        if (doesSupportBlurring()) {
            Bitmap fastblur = BlurBuilder.Companion.getInstance().blur(bitmap, Color.BLACK);
            if (fastblur != null) {
                Drawable drawable = new BitmapDrawable(context.getResources(), fastblur);
                blurredView.setBackground(drawable);
            } else {
                blurredView.setBackgroundColor(Color.WHITE);
            }
        } else {
            blurredView.setBackgroundColor(Color.WHITE);
        }
    }

    /**
     * Works like applyBlurBackground, except it blurs sourceView itself with white.
     */
    public static void applyWhiteBlurBackground(View sourceView, View blurredView) {
        if (doesSupportBlurring()) {
            Bitmap fastblur = BlurBuilder.Companion.getInstance().blur(sourceView, Color.WHITE);
            if (fastblur != null) {
                Drawable drawable = new BitmapDrawable(sourceView.getContext().getResources(), fastblur);
                blurredView.setBackground(drawable);
            } else {
                blurredView.setBackgroundColor(Color.WHITE);
            }
        } else {
            blurredView.setBackgroundColor(Color.WHITE);
        }
    }

    /**
     * Returns a gray-tinted blur of sourceView. Otherwise it returns a solid white bitmap the size
     * of the view, or null when the view has no measured size yet (width or height 0).
     */
    public static Bitmap lightGrayBlurredBackground(View sourceView) {
        if (doesSupportBlurring()) {
            Bitmap fastblur = BlurBuilder.Companion.getInstance().blur(sourceView, Color.GRAY);
            if (fastblur != null) {
                return fastblur;
            }
        }
        int w = sourceView.getWidth();
        int h = sourceView.getHeight();
        if (w > 0 && h > 0) {
            Bitmap screenShot = Bitmap.createBitmap(w, h, Bitmap.Config.ARGB_8888);
            screenShot.eraseColor(Color.WHITE);
            return screenShot;
        }
        return null;
    }

    /**
     * Blurring is used only on API 24 (N) and later. Every blur helper checks this first.
     */
    private static boolean doesSupportBlurring() {
        return Build.VERSION.SDK_INT >= Build.VERSION_CODES.N;
    }

    public static boolean isEmail(String email) {
        if (email == null || "".equals(email)) return false;
        String emailPatternString = "\\w+([-+.]\\w+)*@\\w+([-.]\\w+)*\\.\\w+([-.]\\w+)*";
        Pattern emailPattern = Pattern.compile(emailPatternString);
        Matcher matcher = emailPattern.matcher(email);
        return matcher.matches();
    }

    /**
     * Never returns null. Null, empty or unparseable text gives zero, so "1,000" becomes 0 while
     * "12.50" keeps its scale as 12.50.
     */
    public static BigDecimal parseDecimal(String source) {
        if (source == null || source.isEmpty()) return new BigDecimal(0);
        try {
            return new BigDecimal(source);
        } catch (NumberFormatException e) {
            return new BigDecimal(0);
        }
    }

    /**
     * Returns null when either operand is null or when the divisor is zero. Fixing the scale at 4
     * with half-up rounding means non-terminating results do not throw: 1/3 gives 0.3333 and 2/3
     * gives 0.6667.
     */
    public static BigDecimal decimalDivide(BigDecimal dividend, BigDecimal divisor) {
        if (dividend == null || divisor == null) return null;
        try {
            return dividend.divide(divisor, 4, BigDecimal.ROUND_HALF_UP);
        } catch (ArithmeticException e) {
            return null;
        }
    }

    /**
     * Rounds to two decimal places, half up, so 2.345 becomes 2.35 and 2.344 becomes 2.34. Null
     * passes through as null.
     */
    public static BigDecimal decimalRound(BigDecimal decimal) {
        return decimal == null ? null : decimal.setScale(2, BigDecimal.ROUND_HALF_UP);
    }

    /**
     * Picks the message in priority order. The EditText's tag text comes first; otherwise a
     * message formatted with its hint; otherwise the common invalid-input string. This relies on
     * mContext being set.
     */
    public static void showError(EditText editText) {
        String error = mContext.getString(R.string.msg_common_invalid_edit);

        if (editText.getTag() != null) {
            error = editText.getTag().toString();
        } else if (editText.getHint() != null) {
            error = mContext.getString(R.string.msg_hint_invalid_edit, editText.getHint());
        }

        showError(editText, error);
    }

    /**
     * Sets the error on the field, then moves focus to it so the error popup appears.
     */
    public static void showError(EditText editText, String error) {
        editText.setError(error);
        editText.requestFocus();
    }

    public static List<NewsCategory> getAllNewsCategories() {
        List<NewsCategory> categories = new ArrayList<>();

        // The copy lets callers add to or reorder the result without changing newsCategories
        // itself.
        for (NewsCategory category : newsCategories) {
            categories.add(category);
        }
        // The header that parts shown tabs from hidden ones comes in after every tab while none is
        // hidden, that is while the list has no header yet.
        if (getNotActiveNewsCategories().isEmpty()) {
            categories.add(new NewsCategory("Hidden tabs", null, NewsCategory.CategoryType.HEADER, false, newsCategories.size()));
        }
        return categories;
    }

    /**
     * Keeps the categories whose isShown is true, in their original order.
     */
    public static List<NewsCategory> getActiveNewsCategories() {
        List<NewsCategory> categories = new ArrayList<>();

        for (NewsCategory category : newsCategories) {
            if (category.isShown()) categories.add(category);
        }
        return categories;
    }

    /**
     * The complement of getActiveNewsCategories: categories whose isShown is false, in order. An
     * empty result is what makes getAllNewsCategories append the header.
     */
    public static List<NewsCategory> getNotActiveNewsCategories() {
        List<NewsCategory> categories = new ArrayList<>();

        for (NewsCategory category : newsCategories) {
            if (!category.isShown()) categories.add(category);
        }
        return categories;
    }

    /**
     * Returns the user agent for the next request. It is built once from the system http.agent
     * value plus the app name, version, Android release and device make, model and hardware, and
     * then reused from User_Agent.
     */
    public static String getUserAgent(String url) {
        // The login flag is one-shot. The first call after it is set clears the flag and returns
        // an empty string; later calls return the normal agent.
        if (LoginRequest.IsLoginRequest) {
            LoginRequest.IsLoginRequest = false;
            return "";
        }

        if (User_Agent == null) {
            String OsVersion = "Android/" + android.os.Build.VERSION.RELEASE;
            String deviceInfo = android.os.Build.MANUFACTURER + "/" + android.os.Build.MODEL + "/" + android.os.Build.HARDWARE;
            // For example, Android 13 gives "ibdapp/7.22 (1000190) Android/13 (Maker/Model/hw)".
            // This is appended after the system agent with a space.
            String newUserAgent = "ibdapp/7.22 (1000190) " + OsVersion + " (" + deviceInfo + ")";
            User_Agent = System.getProperty("http.agent") + " " + newUserAgent;
        }
        return User_Agent;
    }

    /**
     * True only when the fingerprint permission is granted, the service exists, the hardware is
     * detected and at least one fingerprint is enrolled. Any failing step returns false before the
     * later checks run.
     */
    public static boolean deviceHasFingerPrint(Context context) {
        if (ActivityCompat.checkSelfPermission(context, Manifest.permission.USE_FINGERPRINT) !=
                PackageManager.PERMISSION_GRANTED) return false;

        FingerprintManager fingerprintManager = (FingerprintManager) context.getSystemService(Context.FINGERPRINT_SERVICE);

        if (fingerprintManager == null || !fingerprintManager.isHardwareDetected()) return false;

        return fingerprintManager.hasEnrolledFingerprints();
    }

    /**
     * Always shows two decimal places and at least one integer digit, so 0.5 becomes "0.50" and
     * 3.14159 becomes "3.14". The pattern uses the default locale's decimal separator.
     */
    public static String formatDecimal(double value) {
        return (new DecimalFormat("#0.00")).format(value);
    }

    /**
     * Matches the exact package name against the installed package list. On newer Android versions
     * that list holds only the packages visible to this app.
     */
    public static boolean isInstalled(Context context, String packageName) {
        PackageManager pm = context.getPackageManager();
        List<PackageInfo> installedPackages = pm.getInstalledPackages(0);
        List<String> installedPackageNames = new ArrayList<>();

        if (installedPackages != null) {
            for (int i = 0; i < installedPackages.size(); i++) {
                installedPackageNames.add(installedPackages.get(i).packageName);
            }
        }

        return installedPackageNames.contains(packageName);
    }
    /**
     * Reads pixel size and density from the application's default display and stores both pixel
     * and dp sizes. When there is no WindowManager, only the pixel fields are reset to null.
     */
    private static void setScreenParams() {
        final WindowManager windowManager = (WindowManager) MyApplication.getGlobalMyApp().getSystemService(Context.WINDOW_SERVICE);
        if (windowManager == null) {
            screenWidth = null;
            screenHeight = null;
            return;
        }
        DisplayMetrics metrics = new DisplayMetrics();
        windowManager.getDefaultDisplay().getMetrics(metrics);

        screenWidth = metrics.widthPixels;
        screenHeight = metrics.heightPixels;
        float density = metrics.density;

        try {
            // The dp values are truncated, not rounded. For example, 1080 px at density 2.75 gives
            // 392.7, which becomes 392.
            screenWidthDP = (int) (screenWidth / density);
            screenHeightDP = (int) (screenHeight / density);
        }
        catch (Exception e) {
            screenWidthDP = 0;
            screenHeightDP = 0;
        }
    }

    public static int getScreenHeightDP() {
        // A stored 0 counts as unmeasured, so a screen size that could not be read is retried on
        // the next call. A null that remains afterwards is returned as 0.
        if (screenHeightDP == null || screenHeightDP == 0) setScreenParams();
        if (screenHeightDP == null) screenHeightDP = 0;
        return screenHeightDP;
    }

    public static int getScreenWidthDP() {
        if (screenWidthDP == null || screenWidthDP == 0) setScreenParams();
        if (screenWidthDP == null) screenWidthDP = 0;
        return screenWidthDP;
    }

    public static int getScreenHeight() {
        if (screenHeight == null || screenHeight == 0) setScreenParams();
        if (screenHeight == null) screenHeight = 0;
        return screenHeight;
    }

    public static int getScreenWidth() {
        if (screenWidth == null || screenWidth == 0) setScreenParams();
        if (screenWidth == null) screenWidth = 0;
        return screenWidth;
    }

    /**
     * Inflates the increase background animator, binds it to view and starts it. A new AnimatorSet
     * is created on each call.
     */
    public static void setValueIncreaseAnimation(Context context, View view) {
        AnimatorSet set = (AnimatorSet) AnimatorInflater.loadAnimator(context, R.animator.anim_value_increase_bg);
        set.setTarget(view);
        set.start();
    }

    public static void setValueDecreaseAnimation(Context context, View view) {
        AnimatorSet set = (AnimatorSet) AnimatorInflater.loadAnimator(context, R.animator.anim_value_decrease_bg);
        set.setTarget(view);
        set.start();
    }

    public static String getUserIPAddress() {
        try {
            List<NetworkInterface> interfaces = Collections.list(NetworkInterface.getNetworkInterfaces());

            for (NetworkInterface inetAddresses : interfaces) {
                List<InetAddress> addrs = Collections.list(inetAddresses.getInetAddresses());
                for (InetAddress addr : addrs) {
                    // Only IPv4 addresses pass this test.
                    if (!addr.isLoopbackAddress() && addr instanceof Inet4Address) {
                        String sAddr = addr.getHostAddress();
                        boolean isIPv4 = sAddr.indexOf(':')<0;

                        if (isIPv4)
                            return sAddr;
                        else {
                            int delim = sAddr.indexOf('%'); // drop IPv6 zone suffix
                            return delim<0 ? sAddr.toUpperCase() : sAddr.substring(0, delim).toUpperCase();
                        }
                    }
                }
            }

        } catch (Exception e) {
            e.printStackTrace();
        }

        return "";
    }

    //region HTML parsing
    public static Document getHtmlDocument(String url) throws Exception {
        Document doc;

        // Makes a Jsoup GET request with the app's user agent and identification headers and
        // returns the parsed page. Network and HTTP errors are thrown to the caller.
        Connection connection= Jsoup.connect(url);
        connection.header("User-Agent", getUserAgent(url));
        connection.header("appName", "ibdapp");
        connection.header("appVersion", "7.22(1000190)");
        connection.header("osVersion", OkHttpUtils.OS_VERSION);
        doc = connection.get();

        return doc;
    }

    /**
     * String.split takes a regex, so "/?p=" matches "p=" with an optional slash before it. For a
     * shortlink ending in "?p=123", the result is "123". A page without a shortlink tag throws
     * ArrayIndexOutOfBoundsException.
     */
    public static String getHtmlShortLink(Document doc) {
        return doc.toString().split("<link rel=\"shortlink\" href=\"")[1].split("/?p=")[1].split("\">")[0];
    }

    public static String getHtmlVideoLink(Document doc) {
        String html = doc.toString();
        int index = html.indexOf("<script type=\"application/ld+json\">") + 14;
        String script = html.substring(index, html.indexOf("</script>", index));
        // The key text "\"contentUrl\":\"" is 14 characters long, so adding 14 moves past it. The
        // value is read up to the next double quote.
        int urlIndex = script.indexOf("\"contentUrl\":\"") + 14;
        return script.substring(urlIndex, script.indexOf("\"", urlIndex));
    }
    //endregion

    private static final String[] ibdDomain = {
            "lanvodex.com",
            "beta.lanvodex.com",
            "stage-ibd.com",
            "mobile.lanvodex.com",
            "qa-ibd.com",
            "dev-ibd.com"
    };

    public static boolean isFromIBDDomain(String url) {
        for (String domain : ibdDomain) {
            if (domain.equals(Uri.parse(url).getHost().replaceFirst("^www\\.", ""))) {
                return true;
            }
        }
        return false;
    }

    /**
     * Builds a view intent aimed at packageName's launch activity, carrying deepLink as data when
     * it is given. It returns null when the package has no launch intent or when no activity
     * resolves the final intent.
     */
    public static Intent openDeepLink(String deepLink, PackageManager packageManager, String packageName) {
        Intent i = packageManager.getLaunchIntentForPackage(packageName);
        if (i == null)
            return null;
        i.setAction(Intent.ACTION_VIEW);

        if (deepLink != null)
            i.setData(Uri.parse(deepLink));

        // On API 33 and later the launcher category is removed, so the intent resolves as a plain
        // view intent.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            i.removeCategory(Intent.CATEGORY_LAUNCHER);
        }
        // The new task and clear task flags start the target in a fresh task, replacing any
        // activities already in that task.
        i.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);

        // From API 33 on, queryIntentActivities takes ResolveInfoFlags, and older versions take an
        // int. Both branches pass no flags.
        List<ResolveInfo> ressolveinfo =
                Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU
                        ? packageManager.queryIntentActivities(i, PackageManager.ResolveInfoFlags.of(0L))
                        : packageManager.queryIntentActivities(i, 0);

        if (ressolveinfo.size() > 0)
            return i;

        return null;
    }

    /**
     * ACTION_DIAL only opens the dialer with the number filled in and needs no call permission. If
     * no dialer app exists, the exception is logged and nothing else happens.
     */
    public static void openPhoneDial(Context context, String phoneNumber) {
        try {
            Intent dialIntent = new Intent(Intent.ACTION_DIAL, Uri.parse("tel:" + phoneNumber));
            context.startActivity(dialIntent);
        } catch (ActivityNotFoundException e) {
            e.printStackTrace();
        }
    }
}

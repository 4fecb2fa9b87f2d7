/*
 * Runs fingerprint authentication through FingerprintManager, mirrors its callbacks onto an
 * optional icon and error text view, and reports the outcome through Callback. A session begins
 * with startListening. stopListening cancels it and sets mSelfCancelled so that any error the
 * cancellation delivers is ignored. Errors and help messages show a warning that returns to the
 * hint after ERROR_TIMEOUT_MILLIS, and success shows a success state before notifying after
 * SUCCESS_DELAY_MILLIS. When the icon or text view is null, feedback falls back to toasts, and
 * without an icon the callbacks fire at once.
 */
package com.lanvodex.ibdapp;

import android.content.Context;
import android.hardware.fingerprint.FingerprintManager;
import android.os.CancellationSignal;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

/**
 * Small helper class to manage text/icon around fingerprint authentication UI.
 */
public class FingerprintUiHelper extends FingerprintManager.AuthenticationCallback {

    /**
     * Used twice: as the delay before the hint text is restored and as the delay before onError is
     * reported.
     */
    private static final long ERROR_TIMEOUT_MILLIS = 1600;
    /**
     * Pause between showing the success checkmark and calling onAuthenticated, so the user can see
     * the result.
     */
    private static final long SUCCESS_DELAY_MILLIS = 1300;

    private final Context mContext;
    private final ImageView mIcon;
    private final TextView mErrorTextView;
    private final Callback mCallback;
    private CancellationSignal mCancellationSignal;
    private final FingerprintManager mFingerprintManager;

    /**
     * Set by stopListening and cleared by startListening, so errors caused by our own cancel are
     * dropped.
     */
    private boolean mSelfCancelled;

    /**
     * Restores the hint text, hint colour and fingerprint icon. showError posts it only on a
     * non-null mErrorTextView, and a success result removes it so it cannot overwrite the success
     * text.
     */
    private Runnable mResetErrorTextRunnable = new Runnable() {
        @Override
        public void run() {
            mErrorTextView.setTextColor(
                    mContext.getResources().getColor(R.color.hint_color, null));
            mErrorTextView.setText(
                    mContext.getString(R.string.fingerprint_hint));
            if (mIcon != null) mIcon.setImageResource(R.drawable.ic_vc_thumb_fingerprint);
        }
    };

    public FingerprintUiHelper(FingerprintManager fingerprintManager, Context context,
                               ImageView icon, TextView errorTextView, Callback callback) {
        mFingerprintManager = fingerprintManager;
        mIcon = icon;
        mErrorTextView = errorTextView;
        mContext = context;
        mCallback = callback;
    }

    /**
     * True only when sensor hardware exists and at least one fingerprint is enrolled.
     */
    public boolean isFingerprintAuthAvailable() {
        return mFingerprintManager.isHardwareDetected() && mFingerprintManager.hasEnrolledFingerprints();
    }

    public void startListening(FingerprintManager.CryptoObject cryptoObject) {
        // Returns silently, so the caller gets no callback at all when authentication is
        // unavailable.
        if (!isFingerprintAuthAvailable()) {
            return;
        }
        // A new signal for each session, kept so that stopListening can cancel it.
        mCancellationSignal = new CancellationSignal();
        mSelfCancelled = false;
        mFingerprintManager
                .authenticate(cryptoObject, mCancellationSignal, 0 /* flags */, this, null);
        if (mIcon != null) mIcon.setImageResource(R.drawable.ic_vc_thumb_fingerprint);
    }

    public void stopListening() {
        // The null check makes repeated calls, or calls before any start, do nothing.
        if (mCancellationSignal != null) {
            mSelfCancelled = true;
            mCancellationSignal.cancel();
            mCancellationSignal = null;
        }
    }

    @Override
    public void onAuthenticationError(int errMsgId, final CharSequence errString) {
        if (!mSelfCancelled) {
            showError(errString);
            if (mIcon != null) {
                // Delays onError so the error message stays visible for 1600 ms first.
                mIcon.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        mCallback.onError();
                    }
                }, ERROR_TIMEOUT_MILLIS);
            } else mCallback.onError();
        }
    }

    @Override
    public void onAuthenticationHelp(int helpMsgId, CharSequence helpString) {
        showError(helpString);
    }

    @Override
    public void onAuthenticationFailed() {
        // A fingerprint was read but not matched; only the message is shown, and no Callback
        // method runs.
        showError(mContext.getString(
                R.string.fingerprint_not_recognized));
    }

    @Override
    public void onAuthenticationSucceeded(FingerprintManager.AuthenticationResult result) {
        if (mErrorTextView != null) {
            // Cancels a pending hint reset so it cannot replace the success text.
            mErrorTextView.removeCallbacks(mResetErrorTextRunnable);
            mErrorTextView.setTextColor(
                    mContext.getResources().getColor(R.color.success_color, null));
            mErrorTextView.setText(
                    mContext.getString(R.string.fingerprint_success));
        }

        if (mIcon != null) {
            mIcon.setImageResource(R.drawable.ic_fingerprint_success); // checkmark
            mIcon.postDelayed(new Runnable() {
                @Override
                public void run() {
                    mCallback.onAuthenticated();
                }
            }, SUCCESS_DELAY_MILLIS);
        } else {
            // Without an icon there is no delay: a toast is shown and onAuthenticated fires
            // immediately.
            Toast.makeText(mContext, mContext.getString(R.string.fingerprint_success), Toast.LENGTH_SHORT).show();
            mCallback.onAuthenticated();
        }
    }

    private void showError(CharSequence error) {
        if (mIcon != null) mIcon.setImageResource(R.drawable.ic_fingerprint_error);
        if (mErrorTextView != null) {
            mErrorTextView.setText(error);
            mErrorTextView.setTextColor(
                    mContext.getResources().getColor(R.color.warning_color, null));
            // Removing before reposting restarts the timer, so three errors in quick succession
            // reset the text 1600 ms after the last one, not after the first.
            mErrorTextView.removeCallbacks(mResetErrorTextRunnable);
            mErrorTextView.postDelayed(mResetErrorTextRunnable, ERROR_TIMEOUT_MILLIS);
        } else Toast.makeText(mContext, error, Toast.LENGTH_SHORT).show();
    }

    /**
     * onAuthenticated runs after success; onError runs after an error that was not caused by
     * stopListening.
     */
    public interface Callback {

        void onAuthenticated();

        void onError();
    }
}

/*
 * Fans one outer AuthCallback out to several named child callbacks so that competing login paths
 * race and only the first result reaches the outer callback. The shared authCallback field is the
 * "already handled" flag. The first child to fire clears it, disposes every other registered
 * child, clears its own callback, forwards the result and then disposes itself. A child that fires
 * later sees null and only logs. Each child's OnDisposeCallback learns whether that child
 * delivered the result.
 */
package com.evvidor.authlib.service;

import android.app.Dialog;

import com.auth0.android.authentication.AuthenticationException;
import com.auth0.android.provider.AuthCallback;
import com.auth0.android.result.Credentials;

import java.util.ArrayList;
import java.util.List;

import timber.log.Timber;

class DJLoginAuthCallbackHandler {

    private static final String TAG = "DJAuthCallbackHandler";

    /**
     * Becomes null once any child has forwarded a result, and it never becomes non-null again for
     * this handler.
     */
    AuthCallback authCallback;
    /**
     * Holds every child created by getChildCallback until abortPendingHandlers disposes the losers
     * and empties the list.
     */
    List<ChildCallbackHandler> handlers;

    public DJLoginAuthCallbackHandler(AuthCallback callback) {
        this.authCallback = callback;
        this.handlers = new ArrayList<>();
    }

    /**
     * Creates the child, wraps its callback with first-result-wins logic, and registers it. The
     * returned AuthCallback is the wrapper, and it is what the login path must invoke.
     */
    AuthCallback getChildCallback(String name, OnDisposeCallback disposeCallback) {
        ChildCallbackHandler childCallbackHandler = new ChildCallbackHandler(name, disposeCallback);
        childCallbackHandler.setCallback(new AuthCallback() {
            @Override
            public void onFailure(Dialog dialog) {
                if (authCallback == null) {
                    Timber.tag(TAG).v("Login Auth Failure for " + name + " after being handled");
                    return;
                }
                Timber.tag(TAG).w("Login Auth Failure for %s", name);
                AuthCallback callback = authCallback;
                // The field is cleared before siblings are disposed because disposing a sibling
                // calls that sibling's own onFailure. Since the field is already null, that
                // failure only logs and is never forwarded to the caller.
                authCallback = null;
                abortPendingHandlers(childCallbackHandler);
                // Clearing this child's callback first makes its later dispose() report
                // dispatched=true instead of sending itself a "Callback disposed" failure.
                childCallbackHandler.finishFlow();
                callback.onFailure(dialog);
                // Disposal runs after forwarding, so the winner's dispose hook fires once the
                // outer callback has already seen the result.
                childCallbackHandler.dispose();
            }

            @Override
            public void onFailure(AuthenticationException exception) {
                if (authCallback == null) {
                    Timber.tag(TAG).v("Login Auth Failure for " + name + " after being handled: " + exception);
                    return;
                }
                Timber.tag(TAG).w("Login Auth Failure for %s", name);
                AuthCallback callback = authCallback;
                authCallback = null;
                abortPendingHandlers(childCallbackHandler);
                childCallbackHandler.finishFlow();
                callback.onFailure(exception);
                childCallbackHandler.dispose();
            }

            @Override
            public void onSuccess(Credentials credentials) {
                if (authCallback == null) {
                    Timber.tag(TAG).w("Login Auth Success for " + name + "after being handled");
                    return;
                }
                Timber.tag(TAG).w("Login Auth Success for %s", name);
                AuthCallback callback = authCallback;
                authCallback = null;
                abortPendingHandlers(childCallbackHandler);
                childCallbackHandler.finishFlow();
                callback.onSuccess(credentials);
                childCallbackHandler.dispose();
            }
        });

        handlers.add(childCallbackHandler);
        return childCallbackHandler.callback;
    }

    /**
     * Disposes every registered child except the winning one, then forgets all of them. The winner
     * is disposed separately by its own callback.
     */
    void abortPendingHandlers(ChildCallbackHandler appHandler) {

        // The callbacks above have already cleared the field, so here this only matters when the
        // method is called directly.
        if (authCallback != null) {
            authCallback = null;
        }
        for (ChildCallbackHandler handler : handlers) {
            if (appHandler != handler) {
                handler.dispose();
            }
        }
        handlers.clear();
    }

    interface OnDisposeCallback {
        /**
         * dispatched is true when the child had already forwarded a result, because finishFlow
         * cleared its callback. It is false when the child was disposed while still pending.
         */
        void onDispose(boolean dispatched);
    }

    static class ChildCallbackHandler {

        String name;
        AuthCallback callback;
        OnDisposeCallback onDisposeCallback;

        ChildCallbackHandler(String name, OnDisposeCallback onDisposeCallback) {
            this.name = name;
            this.onDisposeCallback = onDisposeCallback;
        }

        void finishFlow() {
            this.callback = null;
        }

        void setCallback(AuthCallback callback) {
            this.callback = callback;
        }

        /**
         * A pending child is told it failed with "Callback disposed" before its hook runs with
         * false. A finished child only runs the hook with true.
         */
        void dispose() {
            if (callback != null) {
                callback.onFailure(new AuthenticationException("Callback disposed"));
                onDisposeCallback.onDispose(false);
            } else {
                onDisposeCallback.onDispose(true);
            }
        }
    }

}

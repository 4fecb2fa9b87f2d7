package com.evvidor.authlib.workers;

/**
 * Unique WorkManager names of the background token refresh. Only AUTH_FIVE_DAY is scheduled; the
 * deprecated names are cancelled.
 */
public enum PeriodicRequestName {
    AUTH_FIVE_DAY("com.evvidor.authlib.refresh.auth.five_day"),
    DEPRECATED_AUTH_ONE_DAY("com.evvidor.authlib.refresh.auth.one_day"),
    DEPRECATED_LIMITED_ONE_DAY("com.evvidor.authlib.refresh.limited.one_day"),
    DEPRECATED_LIMITED_FIVE_DAY("com.evvidor.authlib.refresh.limited.five_day");

    public final String uniqueWorkName;

    PeriodicRequestName(String uniqueWorkName) {
        this.uniqueWorkName = uniqueWorkName;
    }
}

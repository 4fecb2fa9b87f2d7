/*
 * Schedules RefreshIdTokenWorker to run in the background through WorkManager. The constructor
 * captures the connection settings once. Each create call packs those settings and the chosen
 * AuthScope into the worker's input Data, under the key constants the worker reads back. It adds a
 * connected-network constraint and a five-day repeat interval.
 */
package com.evvidor.authlib.workers;

import androidx.work.Constraints;
import androidx.work.Data;
import androidx.work.NetworkType;
import androidx.work.PeriodicWorkRequest;

import com.evvidor.authlib.service.AuthScope;

import java.util.concurrent.TimeUnit;

/**
 * Create periodic work requests that are delegated to WorkManager
 */
public class RefreshIdTokenRequestFactory {

    /**
     * Flex window in hours. With the 120-hour interval below, WorkManager may run the worker
     * anywhere in the last 60 hours of each period, that is between hour 60 and hour 120.
     */
    static final long twoAndHalfDaysInHours = 60L;
    static final long fiveDaysInHours = 120L;
    private final String scheme;
    private final String connectionName;
    private final String device;
    private final String userAgent;
    private final String idTokenIssuer;

    public RefreshIdTokenRequestFactory(String scheme, String connectionName, String device,
            String userAgent, String idTokenIssuer) {
        this.scheme = scheme;
        this.connectionName = connectionName;
        this.device = device;
        this.userAgent = userAgent;
        this.idTokenIssuer = idTokenIssuer;
    }

    /**
     * Every request from one factory carries the same settings and differs only by scope.
     */
    public PeriodicWorkRequest create(AuthScope scope) {
        return buildPeriodicWorkRequest(scope,
                scheme,
                connectionName,
                device,
                userAgent,
                idTokenIssuer);
    }

    private PeriodicWorkRequest buildPeriodicWorkRequest(
            AuthScope scope,
            String scheme,
            String connectionName,
            String device,
            String userAgent,
            String idTokenIssuer) {
       // The work is held until some network connection is available; any connected network type
       // qualifies, not only unmetered ones.
       Constraints constraints = new Constraints.Builder()
                .setRequiredNetworkType(NetworkType.CONNECTED)
                .build();

        Data data = new Data.Builder().putString(RefreshIdTokenWorker.WORKER_DATA_SCHEME, scheme)
                .putString(RefreshIdTokenWorker.WORKER_DATA_CONNECTION_NAME, connectionName)
                .putString(RefreshIdTokenWorker.WORKER_DATA_DEVICE, device)
                .putString(RefreshIdTokenWorker.WORKER_DATA_USER_AGENT, userAgent)
                .putString(RefreshIdTokenWorker.WORKER_DATA_ID_TOKEN_ISSUER, idTokenIssuer)
                .putString(RefreshIdTokenWorker.WORKER_DATA_AUTH_ENUM_TYPE, scope.name())
                .build();

        return new PeriodicWorkRequest.Builder(
                RefreshIdTokenWorker.class,
                fiveDaysInHours,
                TimeUnit.HOURS,
                twoAndHalfDaysInHours,
                TimeUnit.HOURS)
                .setConstraints(constraints)
                .setInputData(data)
                .build();
    }
}

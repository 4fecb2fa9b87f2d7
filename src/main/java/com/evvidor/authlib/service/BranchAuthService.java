package com.evvidor.authlib.service;

import android.content.Context;

import com.evvidor.authlib.model.BranchCredentials;

/**
 * Fetches the Branch user info (roles and names) for a suuid.
 */
public interface BranchAuthService {

    void getUserInfo(Context appContext, String suuid, BranchAuthCallback callback);

    interface BranchAuthCallback {
        void onSuccess(BranchCredentials branchCredentials);

        void onFailure(Throwable throwable);
    }
}

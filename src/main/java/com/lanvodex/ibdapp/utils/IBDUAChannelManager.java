/*
 * Sends this device's Airship channel id to the backend's /pushchannel endpoint, with the fixed
 * channel type "android", through one shared AirshipModel. Callers reach it through a singleton
 * that is created on first use. The reply is ignored, except that a failure reported with an error
 * object is logged as a warning.
 */
package com.lanvodex.ibdapp.utils;

import com.RuntimeBuildConfig;
import com.lanvodex.ibdapp.BaseRequestCallback;
import com.lanvodex.ibdapp.main.airship.model.AirshipModel;
import com.lanvodex.ibdapp.model.ErrorObject;
import com.orhanobut.logger.Logger;
import com.urbanairship.UAirship;

/**
 * Registers the device's push channel with the IBD backend, so pushes can target this user.
 */
public class IBDUAChannelManager {

    public static final String CHANNEL_TYPE = "android";

    /**
     * getInstance creates this on its first call, and because that method is synchronized, two
     * threads cannot each make one.
     */
    private static IBDUAChannelManager instance;

    private final AirshipModel model = new AirshipModel();

    private IBDUAChannelManager() {
    }

    public static synchronized IBDUAChannelManager getInstance() {
        if (instance == null) {
            instance = new IBDUAChannelManager();
        }
        return instance;
    }

    /**
     * Does nothing until the push SDK has a channel id.
     */
    public void sendPushChannelId() {
        String channelId = UAirship.shared().getChannel().getId();
        if (channelId == null || channelId.isEmpty()) {
            return;
        }
        // The URL is the build's host plus "/pushchannel". Nothing retries the request, so if it
        // fails, registration waits for a later call.
        model.sendChannelId(RuntimeBuildConfig.HOST + "/pushchannel", channelId, CHANNEL_TYPE,
                new BaseRequestCallback<Object>() {
                    @Override
                    public void onRequestStart() {
                    }

                    @Override
                    public void onResponseComplete() {
                    }

                    @Override
                    public void onSuccess(Object o) {
                    }

                    @Override
                    public void onFailed(ErrorObject error) {
                        // Only failures that come with an error object are logged; a network
                        // failure passes silently.
                        Logger.w(error.getErrorMessage());
                    }

                    @Override
                    public void onNetworkFailed() {
                    }
                });
    }
}

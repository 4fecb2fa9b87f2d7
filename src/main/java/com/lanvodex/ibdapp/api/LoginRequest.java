package com.lanvodex.ibdapp.api;

import android.content.Context;
import android.text.TextUtils;

import com.lanvodex.ibdapp.model.LoginResponseBean;
import com.lanvodex.ibdapp.utils.LoginUtils;
import com.lanvodex.ibdapp.utils.NotificationCenter;
import com.lanvodex.ibdapp.utils.RetrofitUtil;

import org.json.JSONException;
import org.json.JSONObject;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

import okhttp3.MediaType;
import okhttp3.RequestBody;
import okhttp3.ResponseBody;
import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.HttpException;
import retrofit2.Response;

/**
 * Login and logout against the IBD login handler (LoginAPI.LOGIN_COOKIE). A login trades the
 * sign-in id token for the IBD auth cookie and the user's entitlements.
 */
public class LoginRequest {

    /**
     * Set just before a login request; Util.getUserAgent sends that request with an empty agent
     * and clears it.
     */
    public static boolean IsLoginRequest = false;

    public interface LoginCallback {
        void onLoggedIn(LoginResponseBean loginResponse);

        void onLoginFailed(String error);
    }

    public interface SuccessCallback {
        void onSuccess(Response<ResponseBody> response);
    }

    public interface FailureCallback {
        void onFailure(Throwable error);
    }

    /**
     * Posts {"action": action, "application": "ibdapp", "idToken": idToken} to the login handler.
     * A reply other than 2xx is a failure.
     */
    public static void send(String action, String idToken, final SuccessCallback onSuccess,
                            final FailureCallback onFailure) {
        JSONObject params = new JSONObject();
        try {
            params.put("action", action);
            params.put("application", ILoginServiceKt.ONE_ID_APP);
            if (idToken != null) {
                params.put("idToken", idToken);
            }
        } catch (JSONException e) {
            onFailure.onFailure(e);
            return;
        }
        RequestBody body = RequestBody.create(params.toString(), MediaType.parse("application/json; charset=utf-8"));
        IsLoginRequest = true;
        RetrofitUtil.getInstance().create(ILoginService.class)
                .login(LoginAPI.LOGIN_COOKIE, body)
                .enqueue(new Callback<ResponseBody>() {
                    @Override
                    public void onResponse(Call<ResponseBody> call, Response<ResponseBody> response) {
                        if (response.isSuccessful()) {
                            onSuccess.onSuccess(response);
                        } else {
                            onFailure.onFailure(new HttpException(response));
                        }
                    }

                    @Override
                    public void onFailure(Call<ResponseBody> call, Throwable t) {
                        onFailure.onFailure(t);
                    }
                });
    }

    /**
     * On a reply whose result is true, stores the user id and the cookies the reply sets (their
     * name=value parts) as the login and reports the reply; otherwise reports its failedReason,
     * and a refusal while signed in tells that the session has expired.
     */
    public static void getIBDAuthCookie(final Context context, String idToken, final LoginCallback callback) {
        send("login", idToken, response -> {
            LoginResponseBean bean;
            try {
                ResponseBody body = response.body();
                bean = body == null ? null : LoginResponseBean.fromJson(body.string());
            } catch (IOException e) {
                callback.onLoginFailed(e.getMessage());
                return;
            }
            if (bean != null && bean.isResult()) {
                List<String> cookies = new ArrayList<>();
                for (String setCookie : response.headers().values("Set-Cookie")) {
                    cookies.add(setCookie.split(";")[0].trim());
                }
                LoginUtils.saveLogin(context, bean.getUserID(), TextUtils.join("; ", cookies));
                callback.onLoggedIn(bean);
            } else {
                if (bean != null && LoginUtils.isLogin()) {
                    NotificationCenter.INSTANCE.pushNotification(NotificationCenter.SESSION_EXPIRED_NOTIFICATION);
                }
                callback.onLoginFailed(bean == null ? null : bean.failedReason);
            }
        }, error -> callback.onLoginFailed(error.getMessage()));
    }
}

/*
 * Fetches a user's roles and names from a OneID /userinfo endpoint with a Volley GET that sends
 * the SUUID in a header, and converts the JSON reply into BranchCredentials. Input problems are
 * reported through BranchAuthCallback.onFailure before any request is made. One lazily created
 * RequestQueue, built from the application context, is shared by all calls on the single service
 * instance.
 */
package com.evvidor.authlib.service;

import android.content.Context;
import android.text.TextUtils;

import com.android.volley.AuthFailureError;
import com.android.volley.Request;
import com.android.volley.RequestQueue;
import com.android.volley.toolbox.JsonObjectRequest;
import com.android.volley.toolbox.Volley;
import com.evvidor.authlib.model.BranchCredentials;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.TimeUnit;

import org.json.JSONArray;
import org.json.JSONException;

import timber.log.Timber;

public class DjBranchAuthService implements BranchAuthService {

    /**
     * The single instance; its oneIdHost is fixed by the first getInstance call.
     */
    private static DjBranchAuthService instance;

    private final String oneIdHost;

    private RequestQueue requestQueue;

    /**
     * Appended directly to oneIdHost: a host "H" gives "H/userinfo", and a host that ends with "/"
     * gives a double slash.
     */
    private final String USER_INFO_PATH = "/userinfo";
    private final String USER_INFO_HEADER_NAME = "X-SECURE-UUID";

    private final String TAG = getClass().getSimpleName();


    /**
     * Branch specific implementation of AuthService
     *
     * @param oneIdHost OneID host the user info is requested from
     */
    private DjBranchAuthService(String oneIdHost) {
        this.oneIdHost = oneIdHost;
    }


    /**
     * Later calls ignore their host argument and return the first instance.
     */
    public static DjBranchAuthService getInstance(String oneIdHost) {
        if (instance == null) {
            instance = new DjBranchAuthService(oneIdHost);
        }

        return instance;
    }

    /**
     * Get the user info as defined by the "/userinfo" GET request
     *
     * @param appContext ApplicationContext for the single request queue
     * @param suuid      suuid to get the user info from OneID
     * @param callback   success/failure listener
     */
    @Override
    public void getUserInfo(Context appContext, String suuid, BranchAuthCallback callback) {
        // The checks run in order (SUUID, then context, then host), and the first one that fails
        // sends its failure and stops. Only an empty SUUID uses the suuidfailure code.
        if (TextUtils.isEmpty(suuid)) {
            Timber.e("Branch auto-login getUserInfo() - SUUID cannot be empty");
            callback.onFailure(new BranchAuthException("com.evvidor.authlib.service.branchauthexception.suuidfailure", "Branch auto-login getUserInfo() - SUUID cannot be empty"));
            return;
        }

        if (appContext == null) {
            Timber.e("Branch auto-login getUserInfo() - ApplicationContext cannot be null");
            callback.onFailure(new BranchAuthException("com.evvidor.authlib.service.branchauthexception.userinfailure", "Branch auto-login getUserInfo() - ApplicationContext cannot be null"));
            return;
        }

        if (TextUtils.isEmpty(oneIdHost)) {
            Timber.e("Branch auto-login getUserInfo() - OneID host cannot be null");
            callback.onFailure(new BranchAuthException("com.evvidor.authlib.service.branchauthexception.userinfailure", "Branch auto-login getUserInfo() - OneID host cannot be null"));
            return;
        }

        // A GET with a null request body.
        JsonObjectRequest userInfoRequest = new JsonObjectRequest(Request.Method.GET, this.oneIdHost + this.USER_INFO_PATH, null, response -> {
            Timber.d(response.toString());

            try {
                BranchCredentials.Builder builder = new BranchCredentials.Builder();
                // "roles" must be a JSON array. A missing key or a non-array value throws
                // JSONException and turns into a userinfailure result.
                JSONArray rolesArr = response.getJSONArray("roles");
                List<String> roles = new ArrayList<>();
                for (int i = 0; i < rolesArr.length(); i++) {
                    roles.add(rolesArr.getString(i));
                }

                builder.setRoles(roles);
                // family_name and given_name are required in the same way, so a reply lacking
                // either one fails as a whole.
                builder.setFamilyName(response.getString("family_name"));
                builder.setGivenName(response.getString("given_name"));
                // One day expiration date set to BranchCredentials on success
                builder.setExpiresAt(System.currentTimeMillis() + TimeUnit.DAYS.toMillis(1));

                // expiresAt is an epoch-millisecond value one day ahead; for example, now = 1,000
                // gives 86,401,000.
                callback.onSuccess(builder.build());
            } catch (JSONException ex) {
                // Parsing things failed
                Timber.e(ex.getLocalizedMessage());
                callback.onFailure(new BranchAuthException("com.evvidor.authlib.service.branchauthexception.userinfailure", ex));
            }
        }, error -> {
            // Reached for Volley errors such as network failures or non-2xx responses, wrapped
            // with the userinfailure code.
            Timber.e("Branch auto-login - Error in /userinfo reuest: %s", error.getLocalizedMessage());
            callback.onFailure(new BranchAuthException("com.evvidor.authlib.service.branchauthexception.userinfailure", error));
        }) {
            /** Passing some request headers **/
            @Override
            public Map<String, String> getHeaders() throws AuthFailureError {
                // The override replaces the request's headers with a map holding only the SUUID
                // header.
                Map<String, String> headers = new HashMap<>();
                headers.put(USER_INFO_HEADER_NAME, suuid);

                return headers;
            }
        };

        // The request queue is built once from the application context and reused.
        synchronized (this) {
            // Synchronizing on this stops two concurrent first calls from each building a queue.
            // Using the application context keeps the long-lived queue from holding an Activity.
            if (requestQueue == null) {
                requestQueue = Volley.newRequestQueue(appContext.getApplicationContext());
            }
        }
        // Adding the request only enqueues it; callback runs later, when Volley delivers the
        // response or error.
        requestQueue.add(userInfoRequest);
    }
}

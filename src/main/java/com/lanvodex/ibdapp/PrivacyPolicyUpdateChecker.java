/*
 * Fetches the privacy policy's last-update date with Volley and, through one listener, reports
 * when that date falls within the past 30 days. As soon as a response arrives, the fetched date
 * goes to preferences under PRIVACY_POLICY_UPDATED_DATE and is also kept in memory for
 * privacyPolicyAccepted. Set the listener before calling checkIfPrivacyPolicyAccepted, because the
 * response handler reads the field when it runs.
 */
package com.lanvodex.ibdapp;

import androidx.fragment.app.FragmentManager;

import com.RuntimeBuildConfig;
import com.android.volley.Request;
import com.android.volley.RequestQueue;
import com.android.volley.Response;
import com.android.volley.toolbox.StringRequest;
import com.android.volley.toolbox.Volley;
import com.lanvodex.ibdapp.utils.PreferenceUtil;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.Locale;

import org.json.JSONException;
import org.json.JSONObject;

import timber.log.Timber;

public class PrivacyPolicyUpdateChecker {

    /**
     * Created when the class loads, so getInstance never returns null and needs no locking.
     */
    private   static volatile PrivacyPolicyUpdateChecker instance = new PrivacyPolicyUpdateChecker();

    private String updatedDate;

    private OnLastUpdateDateListener _listener;

    private RequestQueue queue;

    private PrivacyPolicyUpdateChecker() {

    }

    public static PrivacyPolicyUpdateChecker getInstance() {
        return instance;
    }

    public void checkIfPrivacyPolicyAccepted(FragmentManager fragmentManager) {
        // Loads the last stored date first, or null if none is stored, so privacyPolicyAccepted
        // has a value before any response arrives or when none does.
        updatedDate =  PreferenceUtil.readString(MyApplication.getGlobalMyApp(), "PRIVACY_POLICY_UPDATED_DATE", null);
        // The queue is made on first use and reused by every later check.
        if (queue == null) {
            queue = Volley.newRequestQueue(MyApplication.getContext());
        }
        String url = RuntimeBuildConfig.PRIVACY_POLICY_UPDATE_DATE();

        StringRequest dateRequest = new StringRequest(Request.Method.GET, url,
                new Response.Listener<String>() {
                    @Override
                    public void onResponse(String response) {
                        String latestDate;
                        try {
                            latestDate = new JSONObject(response).getString("lastUpdateDate");
                        } catch (JSONException e) {
                            e.printStackTrace();
                            // A body without lastUpdateDate becomes an empty string, which is
                            // still stored below but then fails to parse, so the listener is not
                            // called.
                            latestDate = "";
                        }
                        SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd", Locale.ENGLISH);
                        try {
                            updatedDate = latestDate;
                            PreferenceUtil.writeString(MyApplication.getGlobalMyApp(), "PRIVACY_POLICY_UPDATED_DATE", updatedDate);
                            Date latest = sdf.parse(latestDate);

                            Calendar c = Calendar.getInstance();
                            // The threshold is now minus 30 days: a date 10 days ago is after it
                            // and fires the listener, while one 40 days ago does not.
                            c.add(Calendar.DAY_OF_MONTH, -30);
                            Date nD = c.getTime();
                            if (nD.before(latest)) {
                                if (_listener != null) {
                                    _listener.onLastUpdateDateChange();
                                }
                            }
                        } catch (ParseException e) {
                            e.printStackTrace();
                        }
                    }
                }, Timber::e);
        queue.add(dateRequest);
    }

    public void setListener(OnLastUpdateDateListener listener)
    {
        _listener = listener;
    }

    public  void privacyPolicyAccepted()
    {
        PreferenceUtil.writeString(MyApplication.getGlobalMyApp(), "PRIVACY_POLICY_UPDATED_DATE", updatedDate);
    }


    /**
     * Its one method is called on the main thread when a recent policy update is seen.
     */
    public interface OnLastUpdateDateListener
    {
        void onLastUpdateDateChange();
    }
}

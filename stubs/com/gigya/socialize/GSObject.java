// Stand-in for the old social sign-in SDK's GSObject (not served here): a JSON object of the
// request parameters and response data; hands on to org.json.
package com.gigya.socialize;

import org.json.JSONException;
import org.json.JSONObject;

public class GSObject {
    final JSONObject json;

    public GSObject() {
        this(new JSONObject());
    }

    GSObject(JSONObject json) {
        this.json = json;
    }

    public void put(String key, String value) {
        putValue(key, value);
    }

    public void put(String key, boolean value) {
        putValue(key, value);
    }

    public void put(String key, GSObject value) {
        putValue(key, value.json);
    }

    public void put(String key, GSArray value) {
        putValue(key, value.json);
    }

    /** The string under key, or null when there is none. */
    public String getString(String key) {
        return json.has(key) && !json.isNull(key) ? json.optString(key) : null;
    }

    @Override
    public String toString() {
        return json.toString();
    }

    private void putValue(String key, Object value) {
        try {
            json.put(key, value);
        } catch (JSONException e) {
            throw new IllegalArgumentException(e);
        }
    }
}

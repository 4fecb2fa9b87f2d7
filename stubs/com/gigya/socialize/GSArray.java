// Stand-in for the old social sign-in SDK's GSArray (not served here): a JSON array of request
// values; hands on to org.json.
package com.gigya.socialize;

import org.json.JSONArray;

public class GSArray {
    final JSONArray json = new JSONArray();

    public void add(GSObject value) {
        json.put(value.json);
    }

    @Override
    public String toString() {
        return json.toString();
    }
}

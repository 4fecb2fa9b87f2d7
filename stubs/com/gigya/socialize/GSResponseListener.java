// Stand-in for the old social sign-in SDK's GSResponseListener (not served here): a call's
// answer, with the method called and the context the caller passed.
package com.gigya.socialize;

public interface GSResponseListener {
    void onGSResponse(String method, GSResponse response, Object context);
}

// Stand-in for the sign-in library's DjAuthenticationActivity (in no Auth0 release; not served):
// the activity the app starts to close the web sign-in once another route has delivered the
// result. The stand-in sign-in opens no browser, so there is nothing to close: it finishes at once.
package com.auth0.android.provider;

import android.app.Activity;
import android.os.Bundle;

public class DjAuthenticationActivity extends Activity {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        finish();
    }
}

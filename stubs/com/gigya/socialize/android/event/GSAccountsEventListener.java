// Stand-in for the old social sign-in SDK's GSAccountsEventListener (not served here): a
// parameter type the app passes along and never calls.
package com.gigya.socialize.android.event;

public interface GSAccountsEventListener {
}

package com.lanvodex.ibdapp.shopping;

import android.os.Bundle;

import com.lanvodex.ibdapp.BaseActivity;

/**
 * The paywall screen: it hosts ShoppingFragment, which finishes it with RESULT_OK after a purchase
 * or a session that already holds the subscription.
 */
public class ShoppingActivity extends BaseActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Recreated after a configuration change, the fragment manager restores the fragment itself.
        if (savedInstanceState == null) {
            getSupportFragmentManager().beginTransaction()
                    .replace(android.R.id.content, new ShoppingFragment())
                    .commit();
        }
    }

    @Override
    protected void trackState() {
    }

    @Override
    protected void unSubscribeRequests() {
    }
}

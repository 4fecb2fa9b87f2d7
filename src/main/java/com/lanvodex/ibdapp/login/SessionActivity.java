/*
 * Hilt-injected activity whose only work here is inflating the activity_login layout as its
 * content.
 */
package com.lanvodex.ibdapp.login;

import android.os.Bundle;

import com.lanvodex.ibdapp.R;

import dagger.hilt.android.AndroidEntryPoint;

@AndroidEntryPoint
public class SessionActivity extends Hilt_SessionActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_login);
    }



}

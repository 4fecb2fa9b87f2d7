/*
 * Lets child screens ask their host to show or hide progress and show alerts.
 */
package com.lanvodex.ibdapp.login;

import android.content.DialogInterface;

public interface IProgressHandler {
    void showProgress();
    void hideProgress();
    void showAlert(String message);
    void showAlert(String message, DialogInterface.OnClickListener onClickListener);
}

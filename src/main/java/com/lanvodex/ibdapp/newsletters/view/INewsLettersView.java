/*
 * Screen callbacks: the server's message string after a reply, or an error object on failure.
 */
package com.lanvodex.ibdapp.newsletters.view;

import com.lanvodex.ibdapp.BaseView;
import com.lanvodex.ibdapp.model.ErrorObject;

public interface INewsLettersView extends BaseView {

    void onEmailSubscribed(String msg);

    void onSubscribeFailed(ErrorObject errorObject);
}

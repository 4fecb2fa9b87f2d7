// Stand-in for the support-desk SDK v1's ZendeskCallback (not served here): a call's answer.
package com.zendesk.service;

public abstract class ZendeskCallback<T> {
    public abstract void onSuccess(T result);

    public abstract void onError(ErrorResponse error);
}

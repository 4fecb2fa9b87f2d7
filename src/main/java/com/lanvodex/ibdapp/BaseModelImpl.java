/*
 * Base for models that run RxJava requests and report through BaseRequestCallback. Subscriptions
 * added via addSubscription are kept so unSubscribe can cancel those still active. The subscriber
 * factories map Rx events to the callback: a value goes to onSuccess, a failure becomes an
 * ErrorObject via notifyFailed and goes to onFailed, and onResponseComplete closes either path.
 * checkNetworkConnectionBeforeRequestStart is meant to run first, choosing between onRequestStart
 * and onNetworkFailed.
 */
package com.lanvodex.ibdapp;

import com.google.gson.JsonSyntaxException;
import com.lanvodex.ibdapp.model.ErrorBean;
import com.lanvodex.ibdapp.model.ErrorObject;
import com.lanvodex.ibdapp.utils.GsonUtil;
import com.lanvodex.ibdapp.utils.Util;

import java.io.IOException;
import java.net.ConnectException;
import java.net.SocketTimeoutException;
import java.net.UnknownHostException;
import java.util.HashSet;
import java.util.Set;

import okhttp3.HttpUrl;
import okhttp3.Request;
import retrofit2.HttpException;
import retrofit2.Response;

import rx.SingleSubscriber;
import rx.Subscriber;
import rx.Subscription;

public class BaseModelImpl {

    /**
     * A set, so adding the same subscription twice keeps one entry; unSubscribe does not remove
     * entries.
     */
    protected Set<Subscription> subscriptions = new HashSet<>();

    protected void addSubscription(Subscription subscription) {
        subscriptions.add(subscription);
    }

    public void unSubscribe() {
        for (Subscription sub : subscriptions) {
            // Already-unsubscribed entries are skipped, so repeated calls are harmless.
            if (sub != null && !sub.isUnsubscribed()) {
                sub.unsubscribe();
            }
        }
    }

    protected void notifyFailed(Throwable throwable, BaseRequestCallback callback) {
        notifyFailed(throwable, callback, null);
    }

    /**
     * Builds a multi-line message. For an HTTP 404 it starts "request failed:", then the code and
     * message lines, plus cause and url lines when the response has an error body.
     */
    protected void notifyFailed(Throwable throwable, BaseRequestCallback callback, ErrorObject error) {
        StringBuilder errorMessage = new StringBuilder();
        if (throwable instanceof HttpException) {
            HttpException httpException = (HttpException) throwable;
            errorMessage.append("request failed:\nhttp code : ").append(httpException.code()).append("\nmessage   : ").append(httpException.message());
            Response<?> response = httpException.response();
            if (response.errorBody() != null) {
                try {
                    // The body is read once as text; an IO or JSON parse failure becomes the cause
                    // line instead of being thrown.
                    String errorBean = response.errorBody().string();
                    ErrorBean error1 = GsonUtil.instance().fromJson(errorBean, ErrorBean.class);
                    if (error1 != null) {
                        errorMessage.append("\ncause     : ").append(error1.getMessage());
                    }
                } catch (IOException e) {
                    errorMessage.append("\ncause     : ").append(e.getMessage());
                } catch (JsonSyntaxException e) {
                    errorMessage.append("\ncause     : ").append(e.getMessage());
                }
                final Request raw = response.raw().request();
                final HttpUrl url = raw.url();
                // The url line is added only inside the error-body branch.
                errorMessage.append("\nurl       : ").append(url);
            }
        } else if (throwable instanceof UnknownHostException) {
            // UnknownHostException and ConnectException both map to the same no-network text.
            errorMessage.append("No network connection.");
        } else if (throwable instanceof SocketTimeoutException) {
            errorMessage.append("Timeout.");
        } else if (throwable instanceof ConnectException) {
            errorMessage.append("No network connection.");
        } else {
            // For other throwables, a null message or cause message is appended as the text
            // "null".
            errorMessage.append(throwable.getMessage());
            errorMessage.append("\n");
            if (throwable.getCause() != null) {
                errorMessage.append(throwable.getCause().getMessage());
            }
        }
        if(error == null) {
            // A caller-supplied ErrorObject keeps its other fields; only its message is
            // overwritten.
            error = new ErrorObject();
        }
        error.setErrorMessage(errorMessage.toString());
        callback.onFailed(error);
    }

    protected <T> Subscriber<T> modelSubscriber(BaseRequestCallback<T> callback) {
        return modelSubscriber(callback, null);
    }

    protected <T> SingleSubscriber<T> modelSubscriberSingle(BaseRequestCallback<T> callback) {
        return modelSubscriberSingle(callback, null);
    }

    /**
     * Either path ends in exactly one onResponseComplete call, after onSuccess or after onFailed.
     */
    protected <T> SingleSubscriber<T> modelSubscriberSingle(final BaseRequestCallback<T> callback, final ErrorObject errorToCustomizeObj) {
        return new SingleSubscriber<T>() {
            @Override
            public void onSuccess(T t) {
                callback.onSuccess(t);
                callback.onResponseComplete();
            }

            @Override
            public void onError(Throwable e) {
                e.printStackTrace();
                notifyFailed(e, callback, errorToCustomizeObj);
                callback.onResponseComplete();
            }
        };
    }

    /**
     * onNext can run many times before the stream ends; onResponseComplete follows the single
     * terminal event, either completion or error.
     */
    protected <T> Subscriber<T> modelSubscriber(final BaseRequestCallback<T> callback, final ErrorObject errorToCustomizeObj) {
        return new Subscriber<T>() {

            @Override
            public void onCompleted() {
                callback.onResponseComplete();
            }

            @Override
            public void onError(Throwable e) {
                e.printStackTrace();
                notifyFailed(e, callback, errorToCustomizeObj);
                callback.onResponseComplete();
            }

            @Override
            public void onNext(T t) {
                callback.onSuccess(t);
            }
        };
    }

    /**
     * Returns false when offline, and in that case onRequestStart is never called.
     */
    protected boolean checkNetworkConnectionBeforeRequestStart(BaseRequestCallback baseRequestCallback) {
        if (Util.isOnline()) {
            baseRequestCallback.onRequestStart();
            return true;
        } else {
            baseRequestCallback.onNetworkFailed();
            return false;
        }
    }
}

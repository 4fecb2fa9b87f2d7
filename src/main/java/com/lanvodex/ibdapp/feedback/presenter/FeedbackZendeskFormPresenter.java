/*
 * Each load passes the model an anonymous subclass of the inner Callback, which supplies only the
 * success and failure methods. The start, completion and network-loss events are forwarded the
 * same way for both loads. The two loads are independent, so when both run the view receives two
 * start and two completion calls.
 */
package com.lanvodex.ibdapp.feedback.presenter;

import com.lanvodex.ibdapp.BasePresenterImpl;
import com.lanvodex.ibdapp.BaseRequestCallback;
import com.lanvodex.ibdapp.feedback.model.FeedbackZendeskFormModel;
import com.lanvodex.ibdapp.feedback.view.IFeedbackZendeskFormView;
import com.lanvodex.ibdapp.model.ErrorObject;
import com.lanvodex.ibdapp.model.TicketFieldData;
import com.lanvodex.ibdapp.model.TicketFormData;

/**
 * Passes the contact form's field and form requests from the model to the view.
 */
public class FeedbackZendeskFormPresenter extends BasePresenterImpl {

    private IFeedbackZendeskFormView view;
    private FeedbackZendeskFormModel model;

    public FeedbackZendeskFormPresenter(IFeedbackZendeskFormView view) {
        this.view = view;
        model = new FeedbackZendeskFormModel();
    }

    public void getFieldData(String url) {
        // The returned subscriptions are not kept here; unSubscribe cancels them through the
        // model.
        model.getFieldData(url, new Callback<TicketFieldData>() {
            @Override
            public void onSuccess(TicketFieldData data) {
                view.onFieldDataReceived(data);
            }

            @Override
            public void onFailed(ErrorObject error) {
                view.onFieldDataFailed(error);
            }
        });
    }

    public void getFormData(String url) {
        model.getFormData(url, new Callback<TicketFormData>() {
            @Override
            public void onSuccess(TicketFormData data) {
                view.onFormDataReceived(data);
            }

            @Override
            public void onFailed(ErrorObject error) {
                view.onFormDataFailed(error);
            }
        });
    }

    /**
     * The request events both loads share.
     */
    private abstract class Callback<T> implements BaseRequestCallback<T> {
        /**
         * Shared by both anonymous callbacks, so each load reports start and completion to the
         * view in the same way.
         */
        @Override
        public void onRequestStart() {
            view.onRequestStart();
        }

        @Override
        public void onResponseComplete() {
            view.onResponseComplete();
        }

        @Override
        public void onNetworkFailed() {
            // Passes null because no ConnectivityHandler exists at this level.
            view.onNetworkConnectionFailed(null);
        }
    }

    @Override
    public void unSubscribe() {
        // Delegates to the model, where both loads registered their subscriptions.
        model.unSubscribe();
    }
}

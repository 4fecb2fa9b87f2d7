/*
 * Connects a quote screen to QuoteModel: the two request methods start model calls, and each
 * passes a callback that forwards start, completion, success, server failure and network failure
 * to the matching IQuoteView method. The view and model are fixed for each presenter, and
 * unSubscribe stops the model's work.
 */
package com.lanvodex.ibdapp.quote.presenter;

import com.lanvodex.ibdapp.BasePresenterImpl;
import com.lanvodex.ibdapp.BaseRequestCallback;
import com.lanvodex.ibdapp.model.CheckupBean;
import com.lanvodex.ibdapp.model.ErrorObject;
import com.lanvodex.ibdapp.model.StockQuoteBean;
import com.lanvodex.ibdapp.quote.model.QuoteModel;
import com.lanvodex.ibdapp.quote.view.IQuoteView;

public class QuotePresenter extends BasePresenterImpl {
    private IQuoteView view;
    private QuoteModel model;

    public QuotePresenter(IQuoteView view) {
        this.view = view;
        this.model = new QuoteModel();
    }

    /**
     * Passed straight to the view, with no model call.
     */
    public void onChartOptionClicked(String option) {
        view.onChartOptionUpdated(option);
    }

    public void getCheckup(String symbol, String countryId) {
        model.getCheckup(symbol, countryId, getCheckupCallback);
    }

    public void getStockQuote(String symbol, String countryId) {
        model.getStockQuote(symbol, countryId, getStockQuoteCallback);
    }


    /**
     * Initialized as a field before the constructor body runs, but it reads view only when the
     * model calls back, and by then view has been set.
     */
    private BaseRequestCallback<CheckupBean> getCheckupCallback = new BaseRequestCallback<CheckupBean>() {
        @Override
        public void onRequestStart() {
            view.onRequestStart();
        }

        @Override
        public void onResponseComplete() {
            view.onResponseComplete();
        }

        @Override
        public void onSuccess(CheckupBean checkupBean) {
            view.onCheckupReceived(checkupBean);
        }

        @Override
        public void onFailed(ErrorObject errorObject) {
            view.onCheckupFailure(errorObject);
        }

        @Override
        public void onNetworkFailed() {
            // A network failure carries no error object, so null is passed; both callbacks handle
            // this case the same way.
            view.onNetworkConnectionFailed(null);
        }
    };

    private BaseRequestCallback<StockQuoteBean> getStockQuoteCallback = new BaseRequestCallback<StockQuoteBean>() {
        @Override
        public void onRequestStart() {
            view.onRequestStart();
        }

        @Override
        public void onResponseComplete() {
            view.onResponseComplete();
        }

        @Override
        public void onSuccess(StockQuoteBean stockQuoteBean) {
            view.onStockQuoteReceived(stockQuoteBean);
        }

        @Override
        public void onFailed(ErrorObject errorObject) {
            view.onStockQuoteFailure(errorObject);
        }

        @Override
        public void onNetworkFailed() {
            view.onNetworkConnectionFailed(null);
        }
    };

    @Override
    public void unSubscribe() {
        model.unSubscribe();
    }

    /**
     * Shows the premium lists section only for a non-null, non-empty array; otherwise the view is
     * left unchanged.
     */
    public void ifStockInPremiumList(String[] premiumLists) {
        if (null != premiumLists && premiumLists.length > 0) {
            view.showNumberOfPremiumListsSection(premiumLists);
        }
    }
}

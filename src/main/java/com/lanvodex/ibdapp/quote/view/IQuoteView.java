/*
 * Callbacks that QuotePresenter drives: a chart option change, success and failure for the checkup
 * and stock quote requests, and the premium lists section when a stock has any.
 */
package com.lanvodex.ibdapp.quote.view;

import com.lanvodex.ibdapp.BaseView;
import com.lanvodex.ibdapp.model.CheckupBean;
import com.lanvodex.ibdapp.model.ErrorObject;
import com.lanvodex.ibdapp.model.StockQuoteBean;

public interface IQuoteView extends BaseView {
    void onChartOptionUpdated(String chartOption);

    void onCheckupReceived(CheckupBean checkupBean);

    void onCheckupFailure(ErrorObject errorObject);

    void onStockQuoteReceived(StockQuoteBean stockQuoteBean);

    void onStockQuoteFailure(ErrorObject errorObject);

    void showNumberOfPremiumListsSection(String[] premiumLists);

}

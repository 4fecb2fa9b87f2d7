/*
 * Turns an article date into a market-pulse request and passes the outcome to a view. The String
 * overload parses the date with the Eastern date format and hands the Date to the protected
 * overload. That overload formats the date as MM-dd-yyyy in New York time, builds the query URL
 * and gives the model a callback. The callback forwards request lifecycle events, replaces missing
 * leader lists with empty ones, and delivers the result. Every view call is skipped while the view
 * is null, so setMarketPulseView(null) silences later results, and unSubscribe is passed through
 * to the model.
 */
package com.lanvodex.ibdapp.newsarticle.marketpulse.presenter;

import android.text.TextUtils;

import com.lanvodex.ibdapp.BasePresenterImpl;
import com.lanvodex.ibdapp.BaseRequestCallback;
import com.lanvodex.ibdapp.api.NewsAPI;
import com.lanvodex.ibdapp.model.ErrorObject;
import com.lanvodex.ibdapp.model.MarketPulseBean;
import com.lanvodex.ibdapp.newsarticle.marketpulse.IMarketPulseView;
import com.lanvodex.ibdapp.newsarticle.marketpulse.model.MarketPulseModel;
import com.lanvodex.ibdapp.utils.TimeFormatter;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.Locale;
import java.util.TimeZone;

public class MarketPulsePresenter extends BasePresenterImpl {

    private MarketPulseModel model;
    /**
     * May be null. Each callback and error path checks it before use, so results that arrive after
     * it is cleared are dropped.
     */
    private IMarketPulseView marketPulseView;


    public MarketPulsePresenter(IMarketPulseView view) {
        super();
        this.marketPulseView = view;
        model = new MarketPulseModel();
    }


    /**
     * A string the Eastern format cannot parse produces a failure on the view with a fixed
     * message, and no request is sent.
     */
    public void getMarketPulseByDate(String articleDate) {
        try {
            getMarketPulseByDate(TimeFormatter.getEasternDateFormat().parse(articleDate));
        } catch (ParseException e) {
            if (marketPulseView != null) {
                ErrorObject error = new ErrorObject();
                error.setErrorMessage("article date format error.");
                marketPulseView.onMarketPulseFailed(error);
            }
        }
    }

    /*
       Get market pulse by date.
       @param articleDate Date object.
      */
    protected void getMarketPulseByDate(Date articleDate) {
        SimpleDateFormat dateFormat = new SimpleDateFormat("MM-dd-yyyy", Locale.US);
        // Formatting in the New York zone gives the Eastern calendar day whatever the device zone
        // is. An instant early in the UTC day therefore yields the previous day's date.
        dateFormat.setTimeZone(TimeZone.getTimeZone("America/New_York"));

        String dateStr = dateFormat.format(articleDate);
        if (TextUtils.isEmpty(dateStr)) {
            if (marketPulseView != null) {
                ErrorObject error = new ErrorObject();
                error.setErrorMessage("article date error.");
                marketPulseView.onMarketPulseFailed(error);
            }
            return;
        }

        // The date goes in as a query parameter, giving for example "<market pulse
        // endpoint>?date=MM-dd-yyyy" with the digits filled in.
        String requestUrl = String.format("%s?date=%s", NewsAPI.NEWS_ARTICLE_MARKET_PULSE,dateStr);
        BaseRequestCallback<MarketPulseBean> callback = new BaseRequestCallback<MarketPulseBean>() {
            @Override
            public void onRequestStart() {
                if (marketPulseView != null) {
                    marketPulseView.onRequestStart();
                }

            }

            @Override
            public void onResponseComplete() {
                if (marketPulseView != null) {
                    marketPulseView.onResponseComplete();
                }
            }

            @Override
            public void onSuccess(MarketPulseBean marketPulseBean) {
                // Null leader lists are swapped for empty lists on the bean itself, so the view
                // can iterate both lists without null checks.
                List<MarketPulseBean.LeadersVolBean> leadersUpInVol = marketPulseBean.getLeadersUpInVol();
                List<MarketPulseBean.LeadersVolBean> leaderDownInVol = marketPulseBean.getLeadersDownInVol();
                if (leadersUpInVol == null) {
                    marketPulseBean.setLeadersUpInVol(new ArrayList<>());
                }
                if (leaderDownInVol == null) {
                    marketPulseBean.setLeadersDownInVol(new ArrayList<>());
                }
                if (marketPulseView != null) {
                    marketPulseView.onMarketPulseReceived(marketPulseBean);
                }

            }

            @Override
            public void onFailed(ErrorObject errorObject) {
                if (marketPulseView != null) {
                    marketPulseView.onMarketPulseFailed(errorObject);
                }
            }

            @Override
            public void onNetworkFailed() {
                if (marketPulseView != null) {
                    // A network failure reaches the view with a null handler, not an error object.
                    marketPulseView.onNetworkConnectionFailed(null);
                }
            }
        };

        model.getMarketPulse(requestUrl, callback);


    }


    public void setMarketPulseView(IMarketPulseView view) {
        this.marketPulseView = view;
    }

    @Override
    public void unSubscribe() {
        model.unSubscribe();
    }

    /**
     * Standalone entry point that prints the current date in the same pattern and zone the request
     * uses.
     */
    public static void main(String[] args) {
        SimpleDateFormat dateFormat = new SimpleDateFormat("MM-dd-yyyy", Locale.US);
        dateFormat.setTimeZone(TimeZone.getTimeZone("America/New_York"));
        String s = dateFormat.format(new Date());

        System.out.println(s);

    }
}

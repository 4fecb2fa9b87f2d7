/*
 * Connects the market screen views to MarketModel. Each public fetch method hands the model a URL
 * together with one of the callback fields declared here. The market callbacks forward start,
 * completion, data and errors to marketView. When a response completes they also report a key to
 * checkAllApisLoaded, which calls pageLoaded once the required keys have arrived. The spotlight
 * callbacks check their view for null; the market callbacks call marketView directly.
 */
package com.lanvodex.ibdapp.main.market.presenter;

import com.lanvodex.ibdapp.BasePresenterImpl;
import com.lanvodex.ibdapp.BaseRequestCallback;
import com.lanvodex.ibdapp.api.MarketAPI;
import com.lanvodex.ibdapp.main.market.model.MarketModel;
import com.lanvodex.ibdapp.main.market.todayspotlight.Spotlight;
import com.lanvodex.ibdapp.main.market.view.IMarketView;
import com.lanvodex.ibdapp.main.market.view.ITodaySpotlightView;
import com.lanvodex.ibdapp.model.ErrorObject;
import com.lanvodex.ibdapp.model.IndicesDataBean;
import com.lanvodex.ibdapp.model.NewsBean;
import com.lanvodex.ibdapp.model.SotmBean;

import java.util.HashSet;
import java.util.List;

public class MarketPresenter extends BasePresenterImpl {
    private MarketModel model;
    private IMarketView marketView;
    private ITodaySpotlightView todaySpotlightView;
    /**
     * Set once the page-loaded condition is met and never reset in this class, so pageLoaded fires
     * at most once per presenter.
     */
    private boolean pageLoaded;
    /**
     * Keys reported by completion callbacks; a set, so repeated completions of the same request
     * count once.
     */
    private HashSet<String> loadedApis;

    /**
     * Each view field is assigned only if the object implements that interface, and stays null
     * otherwise.
     */
    public MarketPresenter(Object object) {
        if (object instanceof IMarketView)
            marketView = (IMarketView) object;
        if (object instanceof ITodaySpotlightView)
            todaySpotlightView = (ITodaySpotlightView) object;

        pageLoaded = false;
        model = new MarketModel();
        loadedApis = new HashSet<>();
    }

    // Records the given API, then marks the page as loaded once every required API has reported back.
    public void checkAllApisLoaded(String key) {
        // The early return stops later refreshes from adding keys or firing pageLoaded again.
        if (pageLoaded)
            return;
        loadedApis.add(key);

        // Requires indices, market direction and stock on the move, plus either big picture or
        // stock market today. For example, after getIndicesData, getStockMarketToday and
        // getStockOnTheMove complete, the check still waits for getMarketDirection. This method is
        // public, so keys such as getMarketDirection must come from callers outside these
        // callbacks.
        if (loadedApis.contains("getIndicesData") && loadedApis.contains("getMarketDirection")
                && (loadedApis.contains("getTheBigPicture") || loadedApis.contains("getStockMarketToday"))
                && loadedApis.contains("getStockOnTheMove")) {
            marketView.pageLoaded();
            pageLoaded = true;
        }
    }


    //=================================  Get INDICES ======================================
    private BaseRequestCallback<IndicesDataBean> indicesCallback = new BaseRequestCallback<IndicesDataBean>() {
        @Override
        public void onRequestStart() {
            marketView.onRequestStart();

        }

        @Override
        public void onResponseComplete() {
            marketView.onResponseComplete();
            checkAllApisLoaded("getIndicesData");
        }

        @Override
        public void onSuccess(IndicesDataBean response) {

            // A null body is dropped without notifying the view, unlike the other market
            // callbacks, which forward null as is.
            if (response == null)
                return;

            marketView.onIndicesReceived(response);

        }

        @Override
        public void onFailed(ErrorObject errorObject) {
            marketView.onIndicesFailed(errorObject);
        }

        @Override
        public void onNetworkFailed() {
            marketView.onNetworkConnectionFailed(null);
        }
    };


    /**
     * companyId is passed straight through as the request URL.
     */
    public void getIndicesData(String companyId) {
        model.getIndices(companyId, indicesCallback);
    }

    //=================================  Get Stock Market Today ======================================
    private BaseRequestCallback<NewsBean> stockMarketTodayCallback = new BaseRequestCallback<NewsBean>() {
        @Override
        public void onRequestStart() {
            marketView.onRequestStart();
        }

        @Override
        public void onResponseComplete() {
            marketView.onResponseComplete();
            checkAllApisLoaded("getStockMarketToday");
        }

        @Override
        public void onSuccess(NewsBean response) {

            marketView.onStockMarketTodayReceived(response);
        }

        @Override
        public void onFailed(ErrorObject errorObject) {
            marketView.onStockMarketTodayFailed(errorObject);
        }

        @Override
        public void onNetworkFailed() {
            marketView.onNetworkConnectionFailed(null);
        }
    };

    public void getStockMarketToday(String companyId) {
        model.getStockMarketToday(companyId, stockMarketTodayCallback);
    }


    /**
     * Delegates to getStockMarketToday with only companyId. Completion is therefore recorded under
     * the getStockMarketToday key, which satisfies the either-or clause in checkAllApisLoaded.
     */
    public void getTheBigPicture(String companyId, int startIndex, int endIndex) {
        getStockMarketToday(companyId);
    }


    //=================================  Get Stock On The Move ======================================
    private BaseRequestCallback<SotmBean> stockOnTheMoveCallback = new BaseRequestCallback<SotmBean>() {
        @Override
        public void onRequestStart() {
            marketView.onRequestStart();
        }

        @Override
        public void onResponseComplete() {
            marketView.onResponseComplete();
            checkAllApisLoaded("getStockOnTheMove");
        }

        @Override
        public void onSuccess(SotmBean response) {

            marketView.onStockOnTheMoveReceived(response);
        }

        @Override
        public void onFailed(ErrorObject errorObject) {
            marketView.onStockOnTheMoveFailed(errorObject);
        }

        @Override
        public void onNetworkFailed() {
            marketView.onNetworkConnectionFailed(null);
        }
    };

    public void getStockOnTheMove(int page, boolean isFresh) {
        String url;
        // Page 0 uses the base endpoint, while any other page is appended as a path segment; for
        // example, page 2 gives STOCK_ON_THE_MOVE_SUB + "/2".
        if (page == 0)
            url = MarketAPI.STOCK_ON_THE_MOVE_SUB;
        else
            url = MarketAPI.STOCK_ON_THE_MOVE_SUB + "/" + page;

        model.getStockOnTheMoveSub(url, stockOnTheMoveCallback);
    }


    //=================================  Get Today Spotlight ======================================


    private BaseRequestCallback<List<Spotlight>> todaySpotlightCallback = new BaseRequestCallback<List<Spotlight>>() {
        @Override
        public void onRequestStart() {
            // Each spotlight callback checks for a null view because the presenter may hold only
            // an IMarketView. Spotlight completion does not feed checkAllApisLoaded.
            if (todaySpotlightView != null)
                todaySpotlightView.onRequestStart();
        }

        @Override
        public void onResponseComplete() {
            if (todaySpotlightView != null)
                todaySpotlightView.onResponseComplete();
        }

        @Override
        public void onSuccess(List<Spotlight> response) {
            if (todaySpotlightView != null)
                todaySpotlightView.onTodaySpotlightReceived(response);
        }

        @Override
        public void onFailed(ErrorObject errorObject) {
            if (todaySpotlightView != null)
                todaySpotlightView.onTodaySpotlightFailed(errorObject);
        }

        @Override
        public void onNetworkFailed() {
            if (todaySpotlightView != null)
                todaySpotlightView.onNetworkConnectionFailed(null);
        }
    };

    public void getTodaySpotlight(String ticker) {
        model.getTodaySpotlight(ticker, todaySpotlightCallback);
    }

    @Override
    public void unSubscribe() {
        // Delegates to the model, which registered every subscription started by these fetch
        // methods.
        model.unSubscribe();
    }

}

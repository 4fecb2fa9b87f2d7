/*
 * Drives the list-detail screen. Each public method turns view input into a URL or request body
 * and calls ListDetailModel. One of three shared callback objects then turns the model's results
 * into IListDetailView calls: stocksCallback serves both fetch paths, stocksModifiedCallback
 * serves modifyStocks, and stocksDeleteCallback serves remote deletes. All three forward request
 * start, completion and network failure in the same way, and unSubscribe passes cancellation down
 * to the model.
 */
package com.lanvodex.ibdapp.listdetail.presenter;

import com.lanvodex.ibdapp.BasePresenterImpl;
import com.lanvodex.ibdapp.BaseRequestCallback;
import com.lanvodex.ibdapp.api.MyStockListAPI;
import com.lanvodex.ibdapp.listdetail.model.ListDetailModel;
import com.lanvodex.ibdapp.listdetail.view.IListDetailView;
import com.lanvodex.ibdapp.model.ErrorObject;
import com.lanvodex.ibdapp.model.SotmBean;
import com.lanvodex.ibdapp.model.StockDB;
import com.lanvodex.ibdapp.model.dto.UserListDto;
import com.lanvodex.ibdapp.utils.LoginUtils;
import com.lanvodex.ibdapp.utils.MyStockListUtils;

import java.util.List;

public class ListDetailPresenter extends BasePresenterImpl {

    private IListDetailView view;
    private ListDetailModel model;

    public ListDetailPresenter(IListDetailView view) {
        this.view = view;
        model = new ListDetailModel();
    }

    public void getLocalStocks(List<StockDB> stockDBList) {
        // Joins the symbols with commas into one path segment. For example, AAPL and MSFT build
        // "AAPL,MSFT,", the trailing comma is then deleted, and the URL becomes
        // GET_LIST_DETAIL_LOCAL + "/AAPL,MSFT".
        StringBuilder urlBuilder = new StringBuilder("");
        for (StockDB stockDB : stockDBList) {
            urlBuilder.append(stockDB.getStockSymbol());
            urlBuilder.append(",");
        }
        // An empty list leaves the builder at length zero. In that case no request is made and the
        // view gets a "No stocks found." error instead.
        if (urlBuilder.length() > 0) {
            urlBuilder.delete(urlBuilder.length() - 1, urlBuilder.length());
            String url = MyStockListAPI.GET_LIST_DETAIL_LOCAL + "/" + urlBuilder.toString();
            model.getLocalStocks(url, stocksCallback);
        } else {
            ErrorObject errorObject = new ErrorObject("No stocks found.");
            view.onStocksFailed(errorObject);
        }

    }

    public void getStocks(Long id) {
        // The list id becomes the last path segment of the remote URL.
        String url = MyStockListAPI.GET_LIST_DETAIL_REMOTE + "/" + id.toString();
        model.getStocks(url, stocksCallback);
    }

    public void deleteStocks(String listName, String userId, String symbolName, UserListDto body) {
        // Lists of the default user id are handled locally. The symbol is removed through
        // MyStockListUtils and the view is told of success at once, with no network call and no
        // delete callback.
        if (userId.equals(LoginUtils.DEFAULT_UID)) {
            MyStockListUtils.deleteStockFromList(body.getName(), symbolName, LoginUtils.isLogin());
            view.onStockDeleted(true);
        } else {
            // For other users, the whole symbol list is sent back without the deleted symbol.
            // List.remove(Object) drops only the first match and leaves the list unchanged when
            // the symbol is absent.
            List<String> symbols = body.getSymbols();
            symbols.remove(symbolName);
            body.setSymbols(symbols);
            // listName is passed as the model's id argument.
            model.modifyStocks(listName, body, stocksDeleteCallback);
        }
    }

    public void deleteFunctionCancelled(){
        view.onStockDeleteCancelled();
    }

    public void modifyStocks(String listName, String userId, UserListDto body) {
        model.modifyStocks(listName, body, stocksModifiedCallback);
    }


    /**
     * Shared by getStocks and getLocalStocks, so the view gets the same calls whichever source the
     * list came from.
     */
    private BaseRequestCallback<List<SotmBean.StocksBean>> stocksCallback = new BaseRequestCallback<List<SotmBean.StocksBean>>() {
        @Override
        public void onRequestStart() {
            view.onRequestStart();
        }

        @Override
        public void onResponseComplete() {
            view.onResponseComplete();

        }

        @Override
        public void onSuccess(List<SotmBean.StocksBean> response) {
            view.onStocksReceived(response);
        }

        @Override
        public void onFailed(ErrorObject errorObject) {
            view.onStocksFailed(errorObject);
        }

        @Override
        public void onNetworkFailed() {
            // A network failure carries no error object, so the view receives null.
            view.onNetworkConnectionFailed(null);
        }
    };

    private BaseRequestCallback<Object> stocksModifiedCallback = new BaseRequestCallback<Object>() {
        @Override
        public void onRequestStart() {
            view.onRequestStart();
        }

        @Override
        public void onResponseComplete() {
            view.onResponseComplete();

        }

        @Override
        public void onSuccess(Object response) {
            // Any reply that is not a Boolean, including null, is reported as false.
            if (response instanceof Boolean) {
                view.onStockModified((Boolean) response);
            } else {
                view.onStockModified(Boolean.FALSE);
            }
        }

        @Override
        public void onFailed(ErrorObject errorObject) {
            view.onStockModifyFailed(errorObject);
        }

        @Override
        public void onNetworkFailed() {
            view.onNetworkConnectionFailed(null);
        }
    };

    private BaseRequestCallback<Object> stocksDeleteCallback = new BaseRequestCallback<Object>() {
        @Override
        public void onRequestStart() {
            view.onRequestStart();
        }

        @Override
        public void onResponseComplete() {
            view.onResponseComplete();

        }

        @Override
        public void onSuccess(Object response) {
            // Reads the reply the same way as stocksModifiedCallback but routes it to the view's
            // delete methods.
            if (response instanceof Boolean) {
                view.onStockDeleted((Boolean) response);
            } else {
                view.onStockDeleted(Boolean.FALSE);
            }
        }

        @Override
        public void onFailed(ErrorObject errorObject) {
            view.onStockDeleteFailed(errorObject);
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

}

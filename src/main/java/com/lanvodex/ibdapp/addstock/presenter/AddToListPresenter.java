package com.lanvodex.ibdapp.addstock.presenter;

import com.lanvodex.ibdapp.BasePresenterImpl;
import com.lanvodex.ibdapp.BaseRequestCallback;
import com.lanvodex.ibdapp.addstock.AddToListRequestCallback;
import com.lanvodex.ibdapp.addstock.model.AddToListModel;
import com.lanvodex.ibdapp.addstock.view.IAddToListView;
import com.lanvodex.ibdapp.api.MyStockListAPI;
import com.lanvodex.ibdapp.exception.UniqueConstraintException;
import com.lanvodex.ibdapp.main.mylist.model.MyListsModel;
import com.lanvodex.ibdapp.model.ErrorObject;
import com.lanvodex.ibdapp.model.MyStockListBean;
import com.lanvodex.ibdapp.model.StockDB;
import com.lanvodex.ibdapp.model.StockListDB;
import com.lanvodex.ibdapp.model.dto.UserListDto;
import com.lanvodex.ibdapp.utils.MyStockListUtils;
import com.orhanobut.logger.Logger;

import java.util.ArrayList;
import java.util.List;

/**
 * Presenter of the add-to-list screens. A signed-in user's lists and adds go to the server; a
 * signed-out user's stay on the device.
 */
public class AddToListPresenter extends BasePresenterImpl {

    private final IAddToListView view;
    private final AddToListModel model;
    private final MyListsModel listsModel;

    public AddToListPresenter(IAddToListView view) {
        this.view = view;
        this.model = new AddToListModel();
        this.listsModel = new MyListsModel();
    }

    /**
     * Signed out, the device's lists are shown; such a list has no server id, so its row id stands
     * in for it. Signed in, the lists come from the server, and storeLists also keeps them on the
     * device, for a set of lists that has just changed.
     */
    public void getUserList(String url, final String uid, boolean isLogin, final boolean storeLists) {
        if (!isLogin) {
            List<StockListDB> lists = MyStockListUtils.queryMyStockLists(uid, false);
            for (StockListDB list : lists) {
                if (list.getListId() == null) {
                    list.setListId(list.getId());
                }
            }
            view.onUserListReceived(lists);
            return;
        }
        listsModel.getUserLists(url, new BaseRequestCallback<MyStockListBean>() {
            @Override
            public void onRequestStart() {
                view.onRequestStart();
            }

            @Override
            public void onResponseComplete() {
                view.onResponseComplete();
            }

            @Override
            public void onSuccess(MyStockListBean bean) {
                List<StockListDB> lists = new ArrayList<>();
                if (bean != null && bean.getItems() != null) {
                    for (MyStockListBean.ItemsBean item : bean.getItems()) {
                        StockListDB list = new StockListDB();
                        list.setUID(uid);
                        list.setListName(item.getListName());
                        list.setListId(item.getListID());
                        list.setDefault(item.isIsDefault());
                        lists.add(list);
                    }
                }
                if (storeLists) {
                    try {
                        MyStockListUtils.clearWatchlist(true);
                        MyStockListUtils.insertWatchList(lists, true);
                    } catch (UniqueConstraintException e) {
                        Logger.w(e.getMessage());
                    }
                }
                view.onUserListReceived(lists);
            }

            @Override
            public void onFailed(ErrorObject error) {
                view.onUserListFailed(error);
            }

            @Override
            public void onNetworkFailed() {
                view.onNetworkConnectionFailed(null);
            }
        });
    }

    /**
     * Outcomes name the list by its name, which the screens that get the result show and look up.
     * Signed in, the server adds the symbol, e.g. ".../AddSymbolToUserList/7/AAPL" for list 7;
     * signed out, it goes into the device's list, where a symbol already there is reported as
     * already added.
     */
    public void addStockToList(UserListDto list, String uid, String stockSymbol, boolean isLogin) {
        String listName = list.getName();
        if (isLogin) {
            String url = String.format("%s/%s/%s", MyStockListAPI.ADD_TO_LIST, list.getListId(), stockSymbol);
            model.addToList(url, new AddToListRequestCallback(view, listName, stockSymbol));
            return;
        }
        StockDB stock = new StockDB();
        stock.setUID(uid);
        stock.setListName(listName);
        stock.setStockSymbol(stockSymbol);
        try {
            MyStockListUtils.insertStockToList(stock, false);
            view.onStockAdded(listName, stockSymbol);
        } catch (UniqueConstraintException e) {
            view.onStockAlreadyAdded(listName, stockSymbol);
        }
    }

    @Override
    public void unSubscribe() {
        model.unSubscribe();
        listsModel.unSubscribe();
    }
}

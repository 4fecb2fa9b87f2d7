package com.lanvodex.ibdapp.addstock.model;

import com.lanvodex.ibdapp.BaseModelImpl;
import com.lanvodex.ibdapp.BaseRequestCallback;
import com.lanvodex.ibdapp.addstock.IAddToListService;
import com.lanvodex.ibdapp.utils.RetrofitUtil;

import rx.Observable;
import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

/**
 * Model that asks the server to add a symbol to one of the user's lists.
 */
public class AddToListModel extends BaseModelImpl {

    private IAddToListService service = RetrofitUtil.getInstance().create(IAddToListService.class);

    /**
     * Returns null, with nothing sent, when there is no connection.
     */
    public Subscription addToList(String url, BaseRequestCallback<Object> callback) {
        Observable<Object> observable = service.addToList(url);
        if (!checkNetworkConnectionBeforeRequestStart(callback)) {
            return null;
        }
        Subscription subscription = observable.subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(modelSubscriber(callback));
        addSubscription(subscription);
        return subscription;
    }
}

/*
 * Issues four list requests (fetch, create, rename, delete) through one shared service obtained
 * from RetrofitUtil, and every method follows the same steps. A method builds the service
 * observable, then asks the base class whether the network is available and returns null without
 * subscribing if it is not. Otherwise it runs the call on the IO scheduler, delivers the outcome
 * to the callback on the Android main thread through modelSubscriber, and records the subscription
 * so the base class can cancel it later.
 */
package com.lanvodex.ibdapp.main.mylist.model;

import com.lanvodex.ibdapp.BaseModelImpl;
import com.lanvodex.ibdapp.BaseRequestCallback;
import com.lanvodex.ibdapp.main.mylist.IMyStockListService;
import com.lanvodex.ibdapp.model.MyStockListBean;
import com.lanvodex.ibdapp.model.dto.UserListDto;
import com.lanvodex.ibdapp.utils.RetrofitUtil;

import rx.Observable;
import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class MyListsModel extends BaseModelImpl {

    /**
     * Created once per model instance and shared by every request method below.
     */
    private IMyStockListService service = RetrofitUtil.getInstance().create(IMyStockListService.class);

    public Subscription getUserLists(String routeUrl, BaseRequestCallback<MyStockListBean> callback) {
        Observable<MyStockListBean> observable = service.getUserList(routeUrl);
        // The callback is handed to the check so it can be told about the failure; on false
        // nothing is subscribed and the caller gets null, which it must be ready to handle.
        if (!checkNetworkConnectionBeforeRequestStart(callback)) {
            return null;
        }
        // subscribeOn runs the network work on the IO scheduler, and observeOn moves every
        // callback to the main thread, where view code can run.
        Subscription subscribe = observable.subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(modelSubscriber(callback));
        // Recording the subscription lets unSubscribe on the model cancel this request while it is
        // still running.
        addSubscription(subscribe);
        return subscribe;
    }

    public Subscription createUserList(String routeUrl, UserListDto userListDto, BaseRequestCallback<Object> callback) {
        // Same steps as getUserLists; userListDto is passed to the service's create call along
        // with the route.
        Observable<Object> observable = service.createUserList(routeUrl, userListDto);
        if (!checkNetworkConnectionBeforeRequestStart(callback)) {
            return null;
        }
        Subscription subscribe = observable.subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(modelSubscriber(callback));
        addSubscription(subscribe);
        return subscribe;
    }

    public Subscription renameUserList(String routeUrl, BaseRequestCallback<Object> callback) {
        Observable<Object> observable = service.renameUserList(routeUrl);
        if (!checkNetworkConnectionBeforeRequestStart(callback)) {
            return null;
        }
        Subscription subscribe = observable.subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(modelSubscriber(callback));
        addSubscription(subscribe);
        return subscribe;
    }


    public Subscription deleteUserList(String routeUrl, BaseRequestCallback<Object> callback) {
        Observable<Object> observable = service.deleteUserList(routeUrl);
        if (!checkNetworkConnectionBeforeRequestStart(callback)) {
            return null;
        }
        Subscription subscribe = observable.subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(modelSubscriber(callback));
        addSubscription(subscribe);
        return subscribe;
    }
}

/*
 * Fetches stock-list details through Retrofit and RxJava and hands the results to presenter
 * callbacks. Each of the three request methods first builds an Observable from the shared
 * IListDetailService. If checkNetworkConnectionBeforeRequestStart fails, the method returns null
 * without subscribing. Otherwise it runs the call on the io scheduler, delivers results on the
 * Android main thread, and passes the Subscription to addSubscription, so the model's unSubscribe
 * can reach it.
 */
package com.lanvodex.ibdapp.listdetail.model;

import com.lanvodex.ibdapp.BaseModelImpl;
import com.lanvodex.ibdapp.BaseRequestCallback;
import com.lanvodex.ibdapp.listdetail.IListDetailService;
import com.lanvodex.ibdapp.model.ListDetailBean;
import com.lanvodex.ibdapp.model.SotmBean;
import com.lanvodex.ibdapp.model.dto.UserListDto;
import com.lanvodex.ibdapp.utils.RetrofitUtil;

import java.util.List;

import rx.Observable;
import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;
import rx.functions.Func1;
import rx.schedulers.Schedulers;

public class ListDetailModel extends BaseModelImpl {

    private IListDetailService service;

    public ListDetailModel() {
        // One service proxy is created per model and reused by every request method.
        service = RetrofitUtil.getInstance().create(IListDetailService.class);
    }

    public Subscription getStocks(String symbol, final BaseRequestCallback<List<SotmBean.StocksBean>> callback) {
        Observable<ListDetailBean> request = service.getListStocks(symbol);
        // No subscribe happens on this path, so the request built above never starts. The
        // presenter ignores the null return.
        if (!checkNetworkConnectionBeforeRequestStart(callback)) {
            return null;
        }
        Subscription subscription = request
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .map(new Func1<ListDetailBean, List<SotmBean.StocksBean>>() {
                    @Override
                    public List<SotmBean.StocksBean> call(ListDetailBean stocksBean) {
                        return stocksBean.getItems();
                    }
                })
                .subscribe(modelSubscriber(callback));
        addSubscription(subscription);
        return subscription;
    }

    public Subscription getLocalStocks(String symbol, final BaseRequestCallback<List<SotmBean.StocksBean>> callback) {
        // Unlike getStocks, the local endpoint already yields the list, so no map step is needed.
        Observable<List<SotmBean.StocksBean>> request = service.getLocalListStocks(symbol);
        if (!checkNetworkConnectionBeforeRequestStart(callback)) {
            return null;
        }
        Subscription subscription = request
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(modelSubscriber(callback));
        addSubscription(subscription);
        return subscription;
    }

    public Subscription modifyStocks(String id, UserListDto dto, final BaseRequestCallback<Object> callback) {
        // The reply is passed on untyped as Object, and the presenter's callbacks decide how to
        // read it.
        Observable<Object> request = service.modifyListStocks(id, dto);
        if (!checkNetworkConnectionBeforeRequestStart(callback)) {
            return null;
        }
        Subscription subscription = request
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(modelSubscriber(callback));
        addSubscription(subscription);
        return subscription;
    }


}

/*
 * Sends a symbol search to a Retrofit service and delivers the resulting list of stock entries to
 * a callback, running the call on the IO scheduler and the results on the Android main thread.
 */
package com.lanvodex.ibdapp.search.model;

import com.lanvodex.ibdapp.BaseModelImpl;
import com.lanvodex.ibdapp.BaseRequestCallback;
import com.lanvodex.ibdapp.model.SotmBean;
import com.lanvodex.ibdapp.search.ISearchService;
import com.lanvodex.ibdapp.utils.RetrofitUtil;

import java.util.List;

import rx.Observable;
import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

/**
 * Model used to Search for symbols.
 */
public class SearchModel extends BaseModelImpl{

	private ISearchService service = RetrofitUtil.getInstance().create(ISearchService.class);

	public Subscription search(String url, BaseRequestCallback<List<SotmBean.StocksBean>> callback){
		Observable<List<SotmBean.StocksBean>> observable = service.getSearch(url);
		Subscription subscription = null;
		// When the inherited network check fails, no request is subscribed and null is returned,
		// so callers must accept a null Subscription.
		if (checkNetworkConnectionBeforeRequestStart(callback)) {
			subscription = observable
					.subscribeOn(Schedulers.io())
					.observeOn(AndroidSchedulers.mainThread())
					.subscribe(modelSubscriber(callback));
			addSubscription(subscription);
		}
		return subscription;
	}
}

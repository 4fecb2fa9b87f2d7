/*
 * Turns search text into a query URL, runs it through a SearchModel and passes the outcome to an
 * ISearchView. One callback, shared by every search, maps success, failure and network failure
 * onto view methods and ignores start and completion.
 */
package com.lanvodex.ibdapp.search.presenter;

import com.lanvodex.ibdapp.BasePresenterImpl;
import com.lanvodex.ibdapp.BaseRequestCallback;
import com.lanvodex.ibdapp.model.ErrorObject;
import com.lanvodex.ibdapp.model.SotmBean;
import com.lanvodex.ibdapp.search.model.SearchModel;
import com.lanvodex.ibdapp.search.view.ISearchView;

import java.util.List;

import rx.Subscription;

/**
 * Presenter which represents the search engine, and the way to query for symbols.
 */
public class SearchPresenter extends BasePresenterImpl {
	private ISearchView view;
	private SearchModel model;


	public SearchPresenter(ISearchView view){
		this.view = view;
		model = new SearchModel();
	}

	public Subscription search(String url, String searchText, int count){
		// The parts are joined with slashes and no encoding, so base "base", text "abc" and count
		// 10 give "base/abc/10".
		String queryUrl = String.format("%s/%s/%s", url, searchText, count);
		return model.search(queryUrl, searchCallback);
	}

	private BaseRequestCallback<List<SotmBean.StocksBean>> searchCallback = new BaseRequestCallback<List<SotmBean.StocksBean>>() {
		@Override
		public void onRequestStart() {

		}

		@Override
		public void onResponseComplete() {

		}

		@Override
		public void onSuccess(List<SotmBean.StocksBean> bean) {
			view.onSearchResult(bean);

		}

		@Override
		public void onFailed(ErrorObject error) {
			view.onSearchFailed(error);

		}

		@Override
		public void onNetworkFailed() {
			// A network failure comes with no error object, so the view receives null.
			view.onNetworkConnectionFailed(null);
		}
	};

	public void unSubscribe(){
		model.unSubscribe();
	}
}

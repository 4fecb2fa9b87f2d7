package com.lanvodex.ibdapp.search.view;

import com.lanvodex.ibdapp.BaseView;
import com.lanvodex.ibdapp.model.ErrorObject;
import com.lanvodex.ibdapp.model.SotmBean;

import java.util.List;

/**
 * Interface which defines how to render search data.
 */
public interface ISearchView extends BaseView{
	/**
	 * Receives the parsed stock list on success. Errors go to onSearchFailed.
	 */
	void onSearchResult(List<SotmBean.StocksBean> stocksBeanList);
	void onSearchFailed(ErrorObject error);
}

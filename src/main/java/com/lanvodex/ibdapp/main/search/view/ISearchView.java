/*
 * Receives search outcomes from SearchPresenter: the matched stock list, or the error object on
 * failure.
 */
package com.lanvodex.ibdapp.main.search.view;

import com.lanvodex.ibdapp.BaseView;
import com.lanvodex.ibdapp.model.ErrorObject;
import com.lanvodex.ibdapp.model.SotmBean;

import java.util.List;

public interface ISearchView extends BaseView {
    void onSearchResult(List<SotmBean.StocksBean> data);

    void onSearchFailed(ErrorObject errorObject);
}

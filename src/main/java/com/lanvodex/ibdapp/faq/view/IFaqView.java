/*
 * Adds the FAQ list's result callbacks to the base view's request callbacks, for FaqPresenter to
 * call.
 */
package com.lanvodex.ibdapp.faq.view;

import com.lanvodex.ibdapp.BaseView;
import com.lanvodex.ibdapp.model.ErrorObject;
import com.lanvodex.ibdapp.model.FaqArticlesBean;

/**
 * View callbacks for the FAQ article list.
 */
public interface IFaqView extends BaseView {

    void onFaqArticlesReceived(FaqArticlesBean faqArticlesBean);

    void onFaqArticlesFailed(ErrorObject errorObject);
}

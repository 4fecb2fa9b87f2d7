/*
 * Lists FAQ article titles loaded from the network and opens the tapped one in FaqArticleActivity.
 * onCreate binds the ListView, asks a FaqPresenter to fetch the list from MoreAPI.FAQ_LIST and
 * records an analytics page view. The presenter then calls back through IFaqView to show and hide
 * loading and to deliver either the articles or an error. The received articles are kept so that a
 * list position can be mapped back to its article on tap.
 */
package com.lanvodex.ibdapp.faq;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ListView;
import android.widget.SimpleAdapter;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.lanvodex.ibdapp.ADBManager;
import com.lanvodex.ibdapp.BaseActivity;
import com.lanvodex.ibdapp.R;
import com.lanvodex.ibdapp.api.MoreAPI;
import com.lanvodex.ibdapp.faq.presenter.FaqPresenter;
import com.lanvodex.ibdapp.faq.view.IFaqView;
import com.lanvodex.ibdapp.model.ErrorObject;
import com.lanvodex.ibdapp.model.FaqArticlesBean;
import com.orhanobut.logger.Logger;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class FaqActivity extends BaseActivity implements IFaqView, AdapterView.OnItemClickListener {
    private static final String errorString = "Sorry, we're unable to load the faqs. Please try again later.";
    private Unbinder         unbinder;
    private FaqPresenter     presenter;
    /**
     * Kept in the same order as the list rows, so row position i is articles.get(i).
     */
    List<FaqArticlesBean.ArticlesBean> articles;

    @BindView(R.id.faq_listView)
    ListView listView;


    @Override
    protected void unSubscribeRequests() {
        // The null check covers a call made before onCreate has created the presenter.
        if (presenter != null) {
            presenter.unSubscribe();
        }
    }


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_faq);
        unbinder = ButterKnife.bind(this);

        presenter = new FaqPresenter(this);
        presenter.getFaqArticles(MoreAPI.FAQ_LIST);

        Map<String, Object> data = new HashMap<>();
        data.put("channel", "More");
        data.put("siteSection1", "More");
        data.put("siteSection2", "FAQs");
        data.put("contentType", "Help Pages");
        // Page data is stored on the app object first, then read back and passed with the page
        // name to the tracking call.
        getMyApp().setDigitalData(data);

        ADBManager.trackState("More - FAQs", getMyApp().getDigitalData());
    }


    /**
     * Left empty because this screen's page view is tracked in onCreate.
     */
    @Override
    protected void trackState() {
        //Noop
    }


    @Override
    public void onRequestStart() {
        showLoading();
    }


    @Override
    public void onResponseComplete() {
        dismissLoading();
    }


    @Override
    public void onFaqArticlesReceived(FaqArticlesBean faqArticlesBean) {
        // One map per row, keyed by "faq_text", which the SimpleAdapter below maps onto the
        // R.id.faq_text view.
        List<Map<String, Object>> dispList = new ArrayList<>();

        articles = faqArticlesBean.getArticles();

        for (FaqArticlesBean.ArticlesBean articlesBean : articles) {
            Map<String, Object> map = new HashMap<>();
            map.put("faq_text", articlesBean.getName());
            dispList.add(map);
        }

        SimpleAdapter faqAdapter = new SimpleAdapter(this, dispList, R.layout.adapter_faq,
            new String[]{"faq_text"}, new int[]{R.id.faq_text});

        listView.setAdapter(faqAdapter);
        // The click listener is set only after articles has been assigned, so a tap always finds a
        // filled list.
        listView.setOnItemClickListener(this);
    }


    @Override
    public void onFaqArticlesFailed(ErrorObject errorObject) {
        Logger.w(errorObject.getErrorMessage());
        // Logs the server's message and shows the user a fixed text.
        toast(errorString);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Clears the ButterKnife bindings once the activity is destroyed.
        unbinder.unbind();
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        Intent intent = new Intent(this, FaqArticleActivity.class);

        Bundle bundle = new Bundle();
        // The key "ArticleBean" must match the one FaqArticleActivity reads.
        bundle.putParcelable("ArticleBean", articles.get(position));
        intent.putExtras(bundle);
        startActivity(intent);
    }
}

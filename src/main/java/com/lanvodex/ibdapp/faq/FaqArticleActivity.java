/*
 * Shows one FAQ article passed in by FaqActivity, through a data-binding layout that reads the
 * article set on the binding. onCreate takes the parcelable stored under "ArticleBean" in the
 * intent extras. trackState records a page name that includes the article's title.
 */
package com.lanvodex.ibdapp.faq;

import android.os.Bundle;

import androidx.databinding.DataBindingUtil;

import com.lanvodex.ibdapp.ADBManager;
import com.lanvodex.ibdapp.BaseActivity;
import com.lanvodex.ibdapp.R;
import com.lanvodex.ibdapp.databinding.ActivityFaqArticleBinding;
import com.lanvodex.ibdapp.model.FaqArticlesBean;

import java.util.HashMap;
import java.util.Map;

public class FaqArticleActivity extends BaseActivity {

    private ActivityFaqArticleBinding binding;


    @Override
    protected void trackState() {
        Map<String, Object> data = new HashMap<>();
        data.put("channel", "More");
        data.put("siteSection1", "More");
        data.put("siteSection2", "FAQs");
        data.put("contentType", "Help Pages");
        getMyApp().setDigitalData(data);

        // The page name is the fixed prefix followed by the title, read through the binding so
        // that it uses the article set in onCreate.
        ADBManager.trackState("More - FAQs - Article - " + binding.getFaqArticle().getTitle(), getMyApp().getDigitalData());
    }


    /**
     * Left empty because this screen starts no requests.
     */
    @Override
    protected void unSubscribeRequests() {

    }


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        binding = DataBindingUtil.setContentView(this, R.layout.activity_faq_article);

        FaqArticlesBean.ArticlesBean articlesBean = getIntent().getExtras().getParcelable("ArticleBean");
        // The article is set before the null check, so the layout is bound even when it is
        // missing; the toast then tells the user.
        binding.setFaqArticle(articlesBean);

        if (null == articlesBean) {
            toast("Sorry, we're unable to load FAQ article. Data error.");
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        binding.unbind();
    }
}

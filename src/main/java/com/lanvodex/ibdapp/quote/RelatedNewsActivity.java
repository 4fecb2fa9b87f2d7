/*
 * Shows related news and videos for one stock symbol. It upper-cases the "Symbol" extra for the
 * title, shows the login button only when the user is not logged in, and adds a NewsChildFragment
 * whose "url" argument is the related-news endpoint followed by the symbol.
 */
package com.lanvodex.ibdapp.quote;

import android.os.Bundle;
import android.view.View;

import androidx.fragment.app.FragmentTransaction;

import com.lanvodex.ibdapp.BaseActivity;
import com.lanvodex.ibdapp.R;
import com.lanvodex.ibdapp.api.StockAPI;
import com.lanvodex.ibdapp.databinding.ActivityRelatedNewsBinding;
import com.lanvodex.ibdapp.main.news.NewsChildFragment;
import com.orhanobut.logger.Logger;

public class RelatedNewsActivity extends BaseActivity {

    private ActivityRelatedNewsBinding binding;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = ActivityRelatedNewsBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        String symbol = getIntent().getStringExtra("Symbol").toUpperCase();
        binding.titleArticleTextView.setText(symbol);
        if (isLogin()) {
            binding.userLoginBtn.setVisibility(View.GONE);
        } else {
            binding.userLoginBtn.setVisibility(View.VISIBLE);
        }

        try {
            // Existing views are cleared from the container before the fragment is added into it.
            binding.fragmentContainer.removeAllViews();
            FragmentTransaction fragmentTransaction = getSupportFragmentManager().beginTransaction();
            NewsChildFragment fragment = createFragment(symbol);
            fragmentTransaction.add(R.id.fragment_container, fragment);
            fragmentTransaction.commit();
        } catch (Exception e) {
            // Any exception from building or committing the transaction is only logged, and the
            // screen is left without a news list.
            Logger.w(e.getMessage());
        }
    }


    private NewsChildFragment createFragment(String symbol) {
        Bundle bundle = new Bundle();
        // The URL is StockAPI.REL_NEWS_VIDEO, then "/", then the upper-cased symbol; for example
        // "xyz" ends with "/XYZ".
        bundle.putString("url", StockAPI.REL_NEWS_VIDEO + "/" + symbol.toUpperCase());
        return NewsChildFragment.newInstance(bundle, symbol.toUpperCase());
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // The binding is cleared after super.onDestroy, so the activity no longer holds references
        // to its views.
        binding = null;
    }

    @Override
    protected void trackState() {

    }

    @Override
    protected void unSubscribeRequests() {

    }
}

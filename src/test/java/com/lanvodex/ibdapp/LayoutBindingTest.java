/*
 * Inflates two layouts with the app theme and checks that their generated binding classes find the
 * views they expect. The main screen's binding must expose its pager and content view, and its
 * bottom navigation menu must list the five page ids in page order. The ticker column is bound by
 * building TickerColumnBindingImpl directly on an inflated root, and each of its tagged views must
 * resolve.
 */
package com.lanvodex.ibdapp;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertSame;

import android.app.Application;
import android.view.ContextThemeWrapper;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.View;

import com.lanvodex.ibdapp.databinding.ActivityMainBinding;
import com.lanvodex.ibdapp.databinding.TickerColumnBinding;
import com.lanvodex.ibdapp.databinding.TickerColumnBindingImpl;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

/** The layouts in src/main/res hold what their binding classes look up. */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class LayoutBindingTest {

    /**
     * Both tests inflate through this themed context, so theme attributes in the layouts resolve
     * against AppTheme.
     */
    private final LayoutInflater inflater = LayoutInflater.from(
            new ContextThemeWrapper(RuntimeEnvironment.getApplication(), R.style.AppTheme));

    @Test
    public void mainScreenBindsItsViewsAndTheTabsInPageOrder() {
        ActivityMainBinding binding = ActivityMainBinding.inflate(inflater);

        assertNotNull(binding.viewPager);
        assertNotNull(binding.mainContent);
        // MainActivity checks menu item N when page N shows, and maps these ids to pages 0 to 4.
        Menu menu = binding.bottomNavigationView.getMenu();
        int[] pages = {R.id.market, R.id.stock_list, R.id.search, R.id.news, R.id.more};
        assertEquals(pages.length, menu.size());
        for (int i = 0; i < pages.length; i++) {
            assertEquals(pages[i], menu.getItem(i).getItemId());
        }
    }

    @Test
    public void tickerColumnDataBindingFindsItsTaggedViews() {
        View root = inflater.inflate(R.layout.include_ticker_column, null, false);
        // The binding is built on the root this test inflated, which is why columnContainer must
        // be that same root object.
        TickerColumnBinding binding = new TickerColumnBindingImpl(null, root);
        binding.executePendingBindings();

        assertSame(root, binding.columnContainer);
        assertNotNull(binding.companyColumnTextView);
        assertNotNull(binding.priceColumnTextView);
        assertNotNull(binding.priceChangeColumnTextView);
        assertNotNull(binding.pricePercentChangeColumnTextView);
        assertNotNull(binding.volColumnTextView);
        assertNotNull(binding.sectionIndexHeader);
    }
}

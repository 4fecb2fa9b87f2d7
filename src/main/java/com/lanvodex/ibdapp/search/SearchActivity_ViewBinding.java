/*
 * Looks up the six search-screen views by id, assigns them to SearchActivity's package-visible
 * fields, and sets those fields back to null on unbind.
 */
package com.lanvodex.ibdapp.search;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.lanvodex.ibdapp.R;

public class SearchActivity_ViewBinding implements Unbinder {
    private SearchActivity target;

    /**
     * Without an explicit root, views are found in the activity window's decor view, so the
     * content view must already be set.
     */
    public SearchActivity_ViewBinding(SearchActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    public SearchActivity_ViewBinding(SearchActivity target, View source) {
        this.target = target;

        // Each lookup is required: a missing id or a wrong view type throws, and the message names
        // the field.
        target.searchEditText = Utils.findRequiredViewAsType(source, R.id.search_editText, "field 'searchEditText'", EditText.class);
        target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
        target.recyclerViewRecent = Utils.findRequiredViewAsType(source, R.id.recentlyViewRecent, "field 'recyclerViewRecent'", RecyclerView.class);
        target.columnContainer = Utils.findRequiredViewAsType(source, R.id.column_container, "field 'columnContainer'", LinearLayout.class);
        target.tvRecentlyViewed = Utils.findRequiredViewAsType(source, R.id.tvRecentlyViewed, "field 'tvRecentlyViewed'", TextView.class);
        target.tvClear = Utils.findRequiredViewAsType(source, R.id.tvClear, "field 'tvClear'", TextView.class);
    }

    @Override
    public void unbind() {
        SearchActivity target = this.target;
        // Unbinding twice throws, because the first call clears the target reference.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Setting the fields to null drops the activity's references to its views.
        target.searchEditText = null;
        target.recyclerView = null;
        target.recyclerViewRecent = null;
        target.columnContainer = null;
        target.tvRecentlyViewed = null;
        target.tvClear = null;
    }
}

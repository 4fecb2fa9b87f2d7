/*
 * Wires the list-detail activity's views into its fields and routes add-button clicks to
 * onAddClicked. The constructor looks up each required view and assigns it, and unbind clears
 * those fields and removes the click listener again.
 */
package com.lanvodex.ibdapp.listdetail;

import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.google.android.gms.ads.doubleclick.PublisherAdView;
import com.lanvodex.ibdapp.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class MyListDetailActivity_ViewBinding implements Unbinder {
    private MyListDetailActivity target;
    private View addBtnView;

    @UiThread
    public MyListDetailActivity_ViewBinding(MyListDetailActivity target) {
        // Searches from the window's decor view, so the activity's content view must already be
        // set when this runs.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public MyListDetailActivity_ViewBinding(final MyListDetailActivity target, View source) {
        this.target = target;

        target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
        // findRequiredView throws if the id is absent, and the description string is used in that
        // error message.
        View view = Utils.findRequiredView(source, R.id.add_btn, "field 'addBtn' and method 'onAddClicked'");
        target.addBtn = Utils.castView(view, R.id.add_btn, "field 'addBtn'", Button.class);
        // The raw view is kept in its own field so unbind can still detach the listener after the
        // target's fields are cleared.
        addBtnView = view;
        // Butter Knife's debouncing listener drops a second click that arrives before the first
        // one has been handled.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onAddClicked(p0);
            }
        });
        target.titleTextView = Utils.findRequiredViewAsType(source, R.id.title_article_textView, "field 'titleTextView'", TextView.class);
        target.smartRefreshLayout = Utils.findRequiredViewAsType(source, R.id.smartRefreshLayout, "field 'smartRefreshLayout'", SmartRefreshLayout.class);
        target.publisherAdView = Utils.findRequiredViewAsType(source, R.id.publisherAdView, "field 'publisherAdView'", PublisherAdView.class);
        target.bottomGroup = Utils.findRequiredViewAsType(source, R.id.bottomGroup, "field 'bottomGroup'", LinearLayout.class);
    }

    @Override
    public void unbind() {
        MyListDetailActivity target = this.target;
        // Calling unbind a second time throws, because target was set to null on the first call.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.recyclerView = null;
        target.addBtn = null;
        target.titleTextView = null;
        target.smartRefreshLayout = null;
        target.publisherAdView = null;
        target.bottomGroup = null;

        addBtnView.setOnClickListener(null);
        addBtnView = null;
    }
}

/*
 * Binds the header, list, refresh, ad and title views of a PremiumListActivity to its fields and
 * routes clicks on two containers to its handlers. Both clickable views are also stored in this
 * binding so unbind can remove their listeners. Every lookup is required and typed, throwing on a
 * missing id or wrong class. Unbind nulls the fields, then detaches both listeners, and throws if
 * called twice.
 */
package com.lanvodex.ibdapp.premiumlist;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.google.android.gms.ads.doubleclick.PublisherAdView;
import com.lanvodex.ibdapp.R;
import com.lanvodex.ibdapp.widgets.expandablelayout.ExpandableLayout;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class PremiumListActivity_ViewBinding implements Unbinder {
  private PremiumListActivity target;

  private View headerContainer;

  private View stockMarketTodayContainer;

  /**
   * Uses the window's decor view as the root, so any view in the activity's layout can be found.
   */
  public PremiumListActivity_ViewBinding(PremiumListActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public PremiumListActivity_ViewBinding(final PremiumListActivity target, View source) {
    this.target = target;

    target.headerArrow = Utils.findRequiredViewAsType(source, R.id.header_arrow, "field 'headerArrow'", ImageView.class);
    // The header view serves as both a field and a click target, hence the combined description in
    // the error text.
    View view = Utils.findRequiredView(source, R.id.header_container, "field 'headerContainer' and method 'onHeaderClicked'");
    target.headerContainer = Utils.castView(view, R.id.header_container, "field 'headerContainer'", RelativeLayout.class);
    headerContainer = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // Passes the clicked view to the handler, unlike the share binding, which calls a handler
        // without arguments.
        target.onHeaderClicked(p0);
      }
    });
    target.headerExpandableLayout = Utils.findRequiredViewAsType(source, R.id.header_expandableLayout, "field 'headerExpandableLayout'", ExpandableLayout.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
    target.recyclerViewContainer = Utils.findRequiredViewAsType(source, R.id.recyclerView_container, "field 'recyclerViewContainer'", RelativeLayout.class);
    target.companyColumnTextView = Utils.findRequiredViewAsType(source, R.id.company_column_textView, "field 'companyColumnTextView'", TextView.class);
    target.smartRefreshLayout = Utils.findRequiredViewAsType(source, R.id.smartRefreshLayout, "field 'smartRefreshLayout'", SmartRefreshLayout.class);
    target.publisherAdView = Utils.findRequiredViewAsType(source, R.id.publisherAdView, "field 'publisherAdView'", PublisherAdView.class);
    target.titleTextView = Utils.findRequiredViewAsType(source, R.id.title_article_textView, "field 'titleTextView'", TextView.class);
    // This container is only bound to a method, not a field, so this binding holds the only
    // reference to it and the error text names only the method.
    view = Utils.findRequiredView(source, R.id.stock_market_today_container, "method 'onMarketTodayClicked'");
    stockMarketTodayContainer = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onMarketTodayClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    PremiumListActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.headerArrow = null;
    target.headerContainer = null;
    target.headerExpandableLayout = null;
    target.recyclerView = null;
    target.recyclerViewContainer = null;
    target.companyColumnTextView = null;
    target.smartRefreshLayout = null;
    target.publisherAdView = null;
    target.titleTextView = null;

    // Listeners are removed through the binding's own references, since the target's
    // headerContainer field was nulled above and the stock market container has no field on the
    // target.
    headerContainer.setOnClickListener(null);
    headerContainer = null;
    stockMarketTodayContainer.setOnClickListener(null);
    stockMarketTodayContainer = null;
  }
}

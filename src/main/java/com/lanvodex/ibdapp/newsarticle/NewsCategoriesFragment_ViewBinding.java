/*
 * Connects a NewsCategoriesFragment to its inflated layout. The constructor stores the recycler
 * view found under source on the fragment. It also sends clicks on the reset view to
 * handleResetClick and clicks on the done button to rearrangeNewsCategories. unbind clears these
 * references and listeners, and it may run only once.
 */
package com.lanvodex.ibdapp.newsarticle;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.lanvodex.ibdapp.R;

public class NewsCategoriesFragment_ViewBinding implements Unbinder {
  private NewsCategoriesFragment target;

  /**
   * Holds the reset view so unbind can detach its listener later.
   */
  private View view7f0a03fe;

  private View view7f0a00b6;

  public NewsCategoriesFragment_ViewBinding(final NewsCategoriesFragment target, View source) {
    this.target = target;

    View view;
    // Throws if the id is absent or the view is not a RecyclerView; the quoted text names the
    // field in that error.
    target.myNewsRecyclerView = Utils.findRequiredViewAsType(source, R.id.my_news_recycler_view, "field 'myNewsRecyclerView'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.reset, "method 'handleResetClick'");
    view7f0a03fe = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.handleResetClick();
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_done, "method 'rearrangeNewsCategories'");
    view7f0a00b6 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.rearrangeNewsCategories();
      }
    });
  }

  @Override
  public void unbind() {
    NewsCategoriesFragment target = this.target;
    // A second unbind fails here because the first one cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.myNewsRecyclerView = null;

    // Detaching the listeners matters because they capture target and would keep the fragment
    // reachable through the views.
    view7f0a03fe.setOnClickListener(null);
    view7f0a03fe = null;
    view7f0a00b6.setOnClickListener(null);
    view7f0a00b6 = null;
  }
}

/*
 * Wires an AddToListActivity's view fields and click handlers to views found by id in a given view
 * tree, and undoes that wiring on unbind. The constructor looks up each required view, casts it,
 * and stores it in the activity's field. The button and the create-list text view get debounced
 * click listeners that forward to the activity's handler methods. Those two views are also kept
 * here so that unbind can detach their listeners. unbind clears the activity's fields and works
 * only once.
 */
package com.lanvodex.ibdapp.addstock;

import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.lanvodex.ibdapp.R;

public class AddToListActivity_ViewBinding implements Unbinder {
  private AddToListActivity target;

  private View addToListBtnView;

  private View createListTextViewView;

  public AddToListActivity_ViewBinding(AddToListActivity target) {
    // The lookups search the whole window's decor view, so the activity's layout must already be
    // inflated when this runs, or the required lookups fail.
    this(target, target.getWindow().getDecorView());
  }

  public AddToListActivity_ViewBinding(final AddToListActivity target, View source) {
    this.target = target;

    target.titleTextView = Utils.findRequiredViewAsType(source, R.id.title_article_textView, "field 'titleTextView'", TextView.class);
    target.addStockListContainer = Utils.findRequiredViewAsType(source, R.id.add_stock_list_container, "field 'addStockListContainer'", LinearLayout.class);
    View view;
    view = Utils.findRequiredView(source, R.id.add_to_list_btn, "field 'addToListBtn' and method 'onAddToListClicked'");
    target.addToListBtn = Utils.castView(view, R.id.add_to_list_btn, "field 'addToListBtn'", Button.class);
    // The view is kept so that unbind can remove its listener after the activity's field has been
    // nulled.
    addToListBtnView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onAddToListClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.add_to_list_create_list_textView, "field 'createListTextView' and method 'onCreateListClicked'");
    target.createListTextView = Utils.castView(view, R.id.add_to_list_create_list_textView, "field 'createListTextView'", TextView.class);
    createListTextViewView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onCreateListClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    AddToListActivity target = this.target;
    // A second unbind call throws, because the first call set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.titleTextView = null;
    target.addStockListContainer = null;
    target.addToListBtn = null;
    target.createListTextView = null;

    addToListBtnView.setOnClickListener(null);
    addToListBtnView = null;
    createListTextViewView.setOnClickListener(null);
    createListTextViewView = null;
  }
}

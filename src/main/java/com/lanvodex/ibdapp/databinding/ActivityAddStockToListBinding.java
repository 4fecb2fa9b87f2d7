/*
 * Holds typed references to the four child views of activity_add_stock_to_list and its
 * LinearLayout root, found once by id so callers need no lookups. inflate creates the layout and
 * hands the root to bind. bind either returns a complete binding or throws, naming the first id it
 * could not find, so every public field is non-null.
 */
package com.lanvodex.ibdapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.compose.ui.platform.ComposeView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lanvodex.ibdapp.R;

/**
 * Binds activity_add_stock_to_list: the title, the compose container listing the user's lists, and the create-list and add buttons.
 */
public final class ActivityAddStockToListBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ComposeView addStockListContainer;

  @NonNull
  public final Button addToListBtn;

  @NonNull
  public final TextView addToListCreateListTextView;

  @NonNull
  public final TextView titleArticleTextView;

  private ActivityAddStockToListBinding(@NonNull LinearLayout rootView, @NonNull ComposeView addStockListContainer, @NonNull Button addToListBtn, @NonNull TextView addToListCreateListTextView, @NonNull TextView titleArticleTextView) {
    this.rootView = rootView;
    this.addStockListContainer = addStockListContainer;
    this.addToListBtn = addToListBtn;
    this.addToListCreateListTextView = addToListCreateListTextView;
    this.titleArticleTextView = titleArticleTextView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityAddStockToListBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root's layout parameters from the XML are not applied.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityAddStockToListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated with attachToRoot false so that parent only supplies layout parameters. Attaching
    // happens afterwards through addView, so the returned root is the inflated view, not parent.
    // attachToParent true needs a non-null parent.
    View root = inflater.inflate(R.layout.activity_add_stock_to_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityAddStockToListBinding bind(@NonNull View rootView) {
    int id;
    // Each step stores its id before searching, so a break leaves id naming the missing view.
    // Views are checked in this fixed order, and only the first missing one is reported.
    missingId: {
      id = R.id.add_stock_list_container;
      ComposeView addStockListContainer = ViewBindings.findChildViewById(rootView, id);
      if (addStockListContainer == null) {
        break missingId;
      }

      id = R.id.add_to_list_btn;
      Button addToListBtn = ViewBindings.findChildViewById(rootView, id);
      if (addToListBtn == null) {
        break missingId;
      }

      id = R.id.add_to_list_create_list_textView;
      TextView addToListCreateListTextView = ViewBindings.findChildViewById(rootView, id);
      if (addToListCreateListTextView == null) {
        break missingId;
      }

      id = R.id.title_article_textView;
      TextView titleArticleTextView = ViewBindings.findChildViewById(rootView, id);
      if (titleArticleTextView == null) {
        break missingId;
      }

      // The cast requires the layout's root to be a LinearLayout; any other root type throws
      // ClassCastException.
      return new ActivityAddStockToListBinding((LinearLayout) rootView, addStockListContainer, addToListBtn, addToListCreateListTextView, titleArticleTextView);
    }
    // getResourceName turns the numeric id into its resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

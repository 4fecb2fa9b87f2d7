/*
 * Gives typed access to the views of the fragment_my_stock_list layout. inflate builds the view
 * tree, and bind looks up the eight required children by id and passes them with the
 * RelativeLayout root to the private constructor. bind checks the ids in a fixed order and stops
 * at the first one it does not find, throwing a NullPointerException that names that resource. A
 * layout missing any of these views therefore fails at bind time and not at a later use.
 */
package com.lanvodex.ibdapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lanvodex.ibdapp.R;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.wang.avi.AVLoadingIndicatorView;

public final class FragmentMyStockListBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final Button addBtn;

  @NonNull
  public final AVLoadingIndicatorView avLoadingIndicatorView;

  @NonNull
  public final LinearLayout myListPremiumContainer;

  @NonNull
  public final RecyclerView myListRecyclerView;

  @NonNull
  public final SmartRefreshLayout smartRefreshLayout;

  @NonNull
  public final TextView titleArticleTextView;

  @NonNull
  public final RelativeLayout toolbar;

  @NonNull
  public final ImageView userLoginBtn;

  /**
   * Private, so instances come only from bind, which guarantees every argument is non-null.
   */
  private FragmentMyStockListBinding(@NonNull RelativeLayout rootView, @NonNull Button addBtn,
      @NonNull AVLoadingIndicatorView avLoadingIndicatorView,
      @NonNull LinearLayout myListPremiumContainer, @NonNull RecyclerView myListRecyclerView,
      @NonNull SmartRefreshLayout smartRefreshLayout, @NonNull TextView titleArticleTextView,
      @NonNull RelativeLayout toolbar, @NonNull ImageView userLoginBtn) {
    this.rootView = rootView;
    this.addBtn = addBtn;
    this.avLoadingIndicatorView = avLoadingIndicatorView;
    this.myListPremiumContainer = myListPremiumContainer;
    this.myListRecyclerView = myListRecyclerView;
    this.smartRefreshLayout = smartRefreshLayout;
    this.titleArticleTextView = titleArticleTextView;
    this.toolbar = toolbar;
    this.userLoginBtn = userLoginBtn;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentMyStockListBinding inflate(@NonNull LayoutInflater inflater) {
    // Builds a tree with no parent, so layout parameters from the root's XML are not resolved
    // against a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentMyStockListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attachToRoot false and then adds the view itself, so the returned root is
    // always the layout's own root. Passing true with a null parent throws a NullPointerException
    // at addView.
    View root = inflater.inflate(R.layout.fragment_my_stock_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentMyStockListBinding bind(@NonNull View rootView) {
    int id;
    // A failed lookup breaks out of this labeled block while id still holds the id that was not
    // found; only a complete set of views reaches the return.
    missingId: {
      id = R.id.add_btn;
      // A null result means no view with this id exists under the root.
      Button addBtn = ViewBindings.findChildViewById(rootView, id);
      if (addBtn == null) {
        break missingId;
      }

      id = R.id.avLoadingIndicatorView;
      AVLoadingIndicatorView avLoadingIndicatorView = ViewBindings.findChildViewById(rootView, id);
      if (avLoadingIndicatorView == null) {
        break missingId;
      }

      id = R.id.my_list_premium_container;
      LinearLayout myListPremiumContainer = ViewBindings.findChildViewById(rootView, id);
      if (myListPremiumContainer == null) {
        break missingId;
      }

      id = R.id.my_list_recyclerView;
      RecyclerView myListRecyclerView = ViewBindings.findChildViewById(rootView, id);
      if (myListRecyclerView == null) {
        break missingId;
      }

      id = R.id.smartRefreshLayout;
      SmartRefreshLayout smartRefreshLayout = ViewBindings.findChildViewById(rootView, id);
      if (smartRefreshLayout == null) {
        break missingId;
      }

      id = R.id.title_article_textView;
      TextView titleArticleTextView = ViewBindings.findChildViewById(rootView, id);
      if (titleArticleTextView == null) {
        break missingId;
      }

      id = R.id.toolbar;
      RelativeLayout toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.user_login_btn;
      ImageView userLoginBtn = ViewBindings.findChildViewById(rootView, id);
      if (userLoginBtn == null) {
        break missingId;
      }

      // The root cast throws ClassCastException if bind receives a view that is not a
      // RelativeLayout.
      return new FragmentMyStockListBinding((RelativeLayout) rootView, addBtn, avLoadingIndicatorView,
          myListPremiumContainer, myListRecyclerView, smartRefreshLayout, titleArticleTextView,
          toolbar, userLoginBtn);
    }
    // Reached only through a break. getResourceName turns the numeric id into its
    // package:type/name text for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

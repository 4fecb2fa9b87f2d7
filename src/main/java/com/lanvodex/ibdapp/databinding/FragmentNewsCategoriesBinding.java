/*
 * Gives typed access to the fragment_news_categories layout: a RelativeLayout root with a done
 * button, a recycler view and a reset text view. inflate builds the tree and passes it to bind,
 * which looks up the three children in that order. The first one that is absent stops the lookup
 * with a NullPointerException that names its id.
 */
package com.lanvodex.ibdapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lanvodex.ibdapp.R;

public final class FragmentNewsCategoriesBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final Button btnDone;

  @NonNull
  public final RecyclerView myNewsRecyclerView;

  @NonNull
  public final TextView reset;

  private FragmentNewsCategoriesBinding(@NonNull RelativeLayout rootView, @NonNull Button btnDone,
      @NonNull RecyclerView myNewsRecyclerView, @NonNull TextView reset) {
    this.rootView = rootView;
    this.btnDone = btnDone;
    this.myNewsRecyclerView = myNewsRecyclerView;
    this.reset = reset;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentNewsCategoriesBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentNewsCategoriesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The view is inflated unattached and added to the parent only when asked, which needs a
    // non-null parent.
    View root = inflater.inflate(R.layout.fragment_news_categories, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentNewsCategoriesBinding bind(@NonNull View rootView) {
    int id;
    // A break out of this block skips the return, and id still holds the id that was not found.
    missingId: {
      id = R.id.btn_done;
      Button btnDone = ViewBindings.findChildViewById(rootView, id);
      if (btnDone == null) {
        break missingId;
      }

      id = R.id.my_news_recycler_view;
      RecyclerView myNewsRecyclerView = ViewBindings.findChildViewById(rootView, id);
      if (myNewsRecyclerView == null) {
        break missingId;
      }

      id = R.id.reset;
      TextView reset = ViewBindings.findChildViewById(rootView, id);
      if (reset == null) {
        break missingId;
      }

      // Built only when all three views were found; a root that is not a RelativeLayout throws
      // ClassCastException here.
      return new FragmentNewsCategoriesBinding((RelativeLayout) rootView, btnDone,
          myNewsRecyclerView, reset);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

/*
 * Holds direct references to the views of the sotm_select_window layout: a RecyclerView and two
 * TextViews under a LinearLayout root. inflate creates the layout and hands its root to bind. bind
 * looks up each child by id and builds the binding only if all three are found. There is no
 * bindable state, so callers use the public view fields directly.
 */
package com.lanvodex.ibdapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lanvodex.ibdapp.R;

public final class SotmSelectWindowBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final TextView selectSotmMyListTextView;

  @NonNull
  public final TextView selectSotmPremiumListTextView;

  private SotmSelectWindowBinding(@NonNull LinearLayout rootView,
      @NonNull RecyclerView recyclerView, @NonNull TextView selectSotmMyListTextView,
      @NonNull TextView selectSotmPremiumListTextView) {
    this.rootView = rootView;
    this.recyclerView = recyclerView;
    this.selectSotmMyListTextView = selectSotmMyListTextView;
    this.selectSotmPremiumListTextView = selectSotmPremiumListTextView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SotmSelectWindowBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SotmSelectWindowBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attachment off and adds the view separately. When attachToParent is true,
    // parent must be non-null, or addView throws.
    View root = inflater.inflate(R.layout.sotm_select_window, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SotmSelectWindowBinding bind(@NonNull View rootView) {
    int id;
    // Each lookup stores its id before searching, so breaking out of this labelled block leaves
    // the id of the first missing view for the error. The checks run in order: recycler view,
    // my-list text, then premium-list text.
    missingId: {
      id = R.id.recyclerView;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.select_sotm_my_list_textView;
      TextView selectSotmMyListTextView = ViewBindings.findChildViewById(rootView, id);
      if (selectSotmMyListTextView == null) {
        break missingId;
      }

      id = R.id.select_sotm_premium_list_textView;
      TextView selectSotmPremiumListTextView = ViewBindings.findChildViewById(rootView, id);
      if (selectSotmPremiumListTextView == null) {
        break missingId;
      }

      // The root view itself must be a LinearLayout, or this cast throws ClassCastException.
      return new SotmSelectWindowBinding((LinearLayout) rootView, recyclerView,
          selectSotmMyListTextView, selectSotmPremiumListTextView);
    }
    // getResourceName turns the numeric id into its resource name, so the exception names the
    // missing view readably.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

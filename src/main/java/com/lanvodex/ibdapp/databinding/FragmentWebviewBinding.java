/*
 * Wraps the root LinearLayout of the fragment_webview layout with typed references to two nested
 * toolbar bindings, a shade layer and a BaseWebView. Callers either inflate the layout, which
 * hands the new root to bind, or call bind on a root that is already inflated. bind resolves every
 * child by id and builds the object only after all are found, so each public field is set once and
 * is never null.
 */
package com.lanvodex.ibdapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lanvodex.ibdapp.R;
import com.lanvodex.ibdapp.widgets.BaseWebView;

public final class FragmentWebviewBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Holds a nested binding built by IncludeCommonToolbarWebBinding.bind on the common_toolbar
   * child, so its buttons and title are reached through this object rather than through a raw
   * View.
   */
  @NonNull
  public final IncludeCommonToolbarWebBinding commonToolbar;

  @NonNull
  public final IncludeSearchToolbarBinding searchToolbar;

  @NonNull
  public final LinearLayout shadeLayer;

  @NonNull
  public final BaseWebView webView;

  private FragmentWebviewBinding(@NonNull LinearLayout rootView,
      @NonNull IncludeCommonToolbarWebBinding commonToolbar,
      @NonNull IncludeSearchToolbarBinding searchToolbar, @NonNull LinearLayout shadeLayer,
      @NonNull BaseWebView webView) {
    this.rootView = rootView;
    this.commonToolbar = commonToolbar;
    this.searchToolbar = searchToolbar;
    this.shadeLayer = shadeLayer;
    this.webView = webView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentWebviewBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root gets no layout params from a container and stays
    // detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentWebviewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates detached and attaches by hand below, so the parent only supplies layout params;
    // when attachToParent is true, parent must be non-null or addView throws NullPointerException.
    View root = inflater.inflate(R.layout.fragment_webview, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentWebviewBinding bind(@NonNull View rootView) {
    // Each lookup leaves the block with the id of the first missing view.
    int id;
    missingId: {
      id = R.id.common_toolbar;
      View commonToolbar = ViewBindings.findChildViewById(rootView, id);
      if (commonToolbar == null) {
        break missingId;
      }
      // Binds the nested toolbar at once, so a missing child inside it throws from that bind
      // before the lookups below run.
      IncludeCommonToolbarWebBinding binding_commonToolbar = IncludeCommonToolbarWebBinding.bind(commonToolbar);

      id = R.id.search_toolbar;
      View searchToolbar = ViewBindings.findChildViewById(rootView, id);
      if (searchToolbar == null) {
        break missingId;
      }
      IncludeSearchToolbarBinding binding_searchToolbar = IncludeSearchToolbarBinding.bind(searchToolbar);

      id = R.id.shade_layer;
      LinearLayout shadeLayer = ViewBindings.findChildViewById(rootView, id);
      if (shadeLayer == null) {
        break missingId;
      }

      id = R.id.webView;
      BaseWebView webView = ViewBindings.findChildViewById(rootView, id);
      if (webView == null) {
        break missingId;
      }

      // The cast requires the layout root to be a LinearLayout; binding a view of any other type
      // throws ClassCastException.
      return new FragmentWebviewBinding((LinearLayout) rootView, binding_commonToolbar,
          binding_searchToolbar, shadeLayer, webView);
    }
    // Reached only through a break, with id still holding the failed lookup; for example, a root
    // that lacks search_toolbar reports that resource name in the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

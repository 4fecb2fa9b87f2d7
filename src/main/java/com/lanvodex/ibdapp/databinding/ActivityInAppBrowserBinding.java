/*
 * Wraps the in-app browser layout so callers get its root FrameLayout and its WebView as typed
 * fields instead of looking them up by id. Both inflate overloads build the tree detached, attach
 * it themselves if asked, and pass it to bind, which throws if the WebView is not found.
 */
package com.lanvodex.ibdapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lanvodex.ibdapp.R;

public final class ActivityInAppBrowserBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final WebView inAppBrowserWebView;

  private ActivityInAppBrowserBinding(@NonNull FrameLayout rootView,
      @NonNull WebView inAppBrowserWebView) {
    this.rootView = rootView;
    this.inAppBrowserWebView = inAppBrowserWebView;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityInAppBrowserBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityInAppBrowserBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToRoot false returns the layout's own root rather than the parent,
    // which bind then casts to FrameLayout; a true attachToParent with a null parent throws at
    // addView.
    View root = inflater.inflate(R.layout.activity_in_app_browser, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityInAppBrowserBinding bind(@NonNull View rootView) {
    int id;
    // If the lookup fails, control leaves the labeled block with id still set to the missing
    // view's id, so the exception message can name that resource.
    missingId: {
      id = R.id.inAppBrowserWebView;
      WebView inAppBrowserWebView = ViewBindings.findChildViewById(rootView, id);
      if (inAppBrowserWebView == null) {
        break missingId;
      }

      return new ActivityInAppBrowserBinding((FrameLayout) rootView, inAppBrowserWebView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

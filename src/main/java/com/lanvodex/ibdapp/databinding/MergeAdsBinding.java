/*
 * Binds the ad view of the merge_ads layout, whose views are inflated straight into a
 * caller-supplied parent. The binding's root is therefore that parent rather than a view of its
 * own. inflate adds the layout's children to the parent and then looks up the ad view beneath it.
 */
package com.lanvodex.ibdapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.gms.ads.admanager.AdManagerAdView;
import com.lanvodex.ibdapp.R;

public final class MergeAdsBinding implements ViewBinding {

  @NonNull
  public final AdManagerAdView publisherAdView;

  @NonNull
  private final View rootView;

  private MergeAdsBinding(@NonNull View rootView, @NonNull AdManagerAdView publisherAdView) {
    this.rootView = rootView;
    this.publisherAdView = publisherAdView;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static MergeAdsBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    // A merge layout has no root of its own to return, so a parent is required.
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    inflater.inflate(R.layout.merge_ads, parent);
    return bind(parent);
  }

  @NonNull
  public static MergeAdsBinding bind(@NonNull View rootView) {

    // Searches below rootView for the id; if it is absent, the exception names the resource so the
    // missing view can be found in the layout.
    AdManagerAdView publisherAdView = ViewBindings.findChildViewById(rootView, R.id.publisherAdView);
    if (publisherAdView == null) {
      throw new NullPointerException("Missing required view with ID: ".concat(
              rootView.getResources().getResourceName(R.id.publisherAdView)));
    }

    return new MergeAdsBinding(rootView, publisherAdView);
  }
}

/*
 * Holds typed references to the market-pulse dialog's views: a frame root, several RelativeLayout
 * and LinearLayout containers, text views, a close image button, a retry button, a trend image and
 * a progress bar. Instances are made only by bind. Either inflate overload calls bind after
 * creating the view tree, or a caller can run it on a view it inflated itself. Bind resolves all
 * seventeen children by id in one pass and fails on the first one that is missing, so once an
 * instance exists every public field refers to a non-null view of the expected type.
 */
package com.lanvodex.ibdapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lanvodex.ibdapp.R;

public final class DialogFragmentMarketPulseBinding implements ViewBinding {
  /**
   * Private and typed as FrameLayout, the class bind casts the inflated root to; callers reach it
   * through getRoot.
   */
  @NonNull
  private final FrameLayout rootView;

  /**
   * The fields container, content, errorContent and progressBar map to ids without the
   * market_pulse prefix, and the rest map to market_pulse_* ids, as the lookups in bind show.
   */
  @NonNull
  public final RelativeLayout container;

  @NonNull
  public final LinearLayout content;

  @NonNull
  public final LinearLayout errorContent;

  @NonNull
  public final TextView marketPulseActionContentTextView;

  @NonNull
  public final TextView marketPulseActionTitleTextView;

  @NonNull
  public final ImageButton marketPulseCloseImageButton;

  @NonNull
  public final LinearLayout marketPulseCurrentOutlookContainer;

  @NonNull
  public final TextView marketPulseCurrentOutlookTextView;

  @NonNull
  public final TextView marketPulseDateTextView;

  @NonNull
  public final LinearLayout marketPulseDistributionDaysContainer;

  @NonNull
  public final TextView marketPulseDistributionDaysTextView;

  @NonNull
  public final RelativeLayout marketPulseHeaderContainer;

  @NonNull
  public final LinearLayout marketPulseLeadersDownContainer;

  @NonNull
  public final LinearLayout marketPulseLeadersUpContainer;

  @NonNull
  public final Button marketPulseRetryBtn;

  @NonNull
  public final ImageView marketPulseTrendImageView;

  @NonNull
  public final ProgressBar progressBar;

  /**
   * Takes every view already resolved. It is private so that no instance can hold a null field,
   * since bind only calls it after all lookups succeed.
   */
  private DialogFragmentMarketPulseBinding(@NonNull FrameLayout rootView,
      @NonNull RelativeLayout container, @NonNull LinearLayout content,
      @NonNull LinearLayout errorContent, @NonNull TextView marketPulseActionContentTextView,
      @NonNull TextView marketPulseActionTitleTextView,
      @NonNull ImageButton marketPulseCloseImageButton,
      @NonNull LinearLayout marketPulseCurrentOutlookContainer,
      @NonNull TextView marketPulseCurrentOutlookTextView,
      @NonNull TextView marketPulseDateTextView,
      @NonNull LinearLayout marketPulseDistributionDaysContainer,
      @NonNull TextView marketPulseDistributionDaysTextView,
      @NonNull RelativeLayout marketPulseHeaderContainer,
      @NonNull LinearLayout marketPulseLeadersDownContainer,
      @NonNull LinearLayout marketPulseLeadersUpContainer,
      @NonNull Button marketPulseRetryBtn,
      @NonNull ImageView marketPulseTrendImageView,
      @NonNull ProgressBar progressBar) {
    this.rootView = rootView;
    this.container = container;
    this.content = content;
    this.errorContent = errorContent;
    this.marketPulseActionContentTextView = marketPulseActionContentTextView;
    this.marketPulseActionTitleTextView = marketPulseActionTitleTextView;
    this.marketPulseCloseImageButton = marketPulseCloseImageButton;
    this.marketPulseCurrentOutlookContainer = marketPulseCurrentOutlookContainer;
    this.marketPulseCurrentOutlookTextView = marketPulseCurrentOutlookTextView;
    this.marketPulseDateTextView = marketPulseDateTextView;
    this.marketPulseDistributionDaysContainer = marketPulseDistributionDaysContainer;
    this.marketPulseDistributionDaysTextView = marketPulseDistributionDaysTextView;
    this.marketPulseHeaderContainer = marketPulseHeaderContainer;
    this.marketPulseLeadersDownContainer = marketPulseLeadersDownContainer;
    this.marketPulseLeadersUpContainer = marketPulseLeadersUpContainer;
    this.marketPulseRetryBtn = marketPulseRetryBtn;
    this.marketPulseTrendImageView = marketPulseTrendImageView;
    this.progressBar = progressBar;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogFragmentMarketPulseBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflating with no parent means nothing is attached, and the root's XML layout parameters
    // have no container to be resolved against.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogFragmentMarketPulseBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent here, even when not attaching, lets the inflater give the root layout
    // parameters that match the parent's type. Attaching happens separately below, so bind always
    // receives the inflated root rather than the parent.
    View root = inflater.inflate(R.layout.dialog_fragment_market_pulse, parent, false);
    // With attachToParent true the parent must be non-null, otherwise addView throws a
    // NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogFragmentMarketPulseBinding bind(@NonNull View rootView) {
    // Each lookup records its id so the first missing view can be reported by name.
    int id;
    // The labeled block acts as an early exit: each failed lookup breaks out with id naming the
    // view that was not found, and only a complete set of views reaches the return inside the
    // block.
    missingId: {
      // Lookup order decides the error report: if both container and progress_bar were absent,
      // only container would be named, because the search stops at the first miss.
      id = R.id.container;
      RelativeLayout container = ViewBindings.findChildViewById(rootView, id);
      if (container == null) {
        break missingId;
      }

      id = R.id.content;
      LinearLayout content = ViewBindings.findChildViewById(rootView, id);
      if (content == null) {
        break missingId;
      }

      id = R.id.errorContent;
      LinearLayout errorContent = ViewBindings.findChildViewById(rootView, id);
      if (errorContent == null) {
        break missingId;
      }

      id = R.id.market_pulse_actionContent_textView;
      TextView marketPulseActionContentTextView = ViewBindings.findChildViewById(rootView, id);
      if (marketPulseActionContentTextView == null) {
        break missingId;
      }

      id = R.id.market_pulse_actionTitle_textView;
      TextView marketPulseActionTitleTextView = ViewBindings.findChildViewById(rootView, id);
      if (marketPulseActionTitleTextView == null) {
        break missingId;
      }

      id = R.id.market_pulse_close_imageButton;
      ImageButton marketPulseCloseImageButton = ViewBindings.findChildViewById(rootView, id);
      if (marketPulseCloseImageButton == null) {
        break missingId;
      }

      id = R.id.market_pulse_current_outlook_container;
      LinearLayout marketPulseCurrentOutlookContainer = ViewBindings.findChildViewById(rootView, id);
      if (marketPulseCurrentOutlookContainer == null) {
        break missingId;
      }

      id = R.id.market_pulse_current_outlook_textView;
      TextView marketPulseCurrentOutlookTextView = ViewBindings.findChildViewById(rootView, id);
      if (marketPulseCurrentOutlookTextView == null) {
        break missingId;
      }

      id = R.id.market_pulse_date_textView;
      TextView marketPulseDateTextView = ViewBindings.findChildViewById(rootView, id);
      if (marketPulseDateTextView == null) {
        break missingId;
      }

      // Each container and text-view pair, such as the distribution-days ones here, is looked up
      // separately, so a layout that has one but not the other still fails.
      id = R.id.market_pulse_distribution_days_container;
      LinearLayout marketPulseDistributionDaysContainer = ViewBindings.findChildViewById(rootView, id);
      if (marketPulseDistributionDaysContainer == null) {
        break missingId;
      }

      id = R.id.market_pulse_distribution_days_textView;
      TextView marketPulseDistributionDaysTextView = ViewBindings.findChildViewById(rootView, id);
      if (marketPulseDistributionDaysTextView == null) {
        break missingId;
      }

      id = R.id.market_pulse_header_container;
      RelativeLayout marketPulseHeaderContainer = ViewBindings.findChildViewById(rootView, id);
      if (marketPulseHeaderContainer == null) {
        break missingId;
      }

      id = R.id.market_pulse_leaders_down_container;
      LinearLayout marketPulseLeadersDownContainer = ViewBindings.findChildViewById(rootView, id);
      if (marketPulseLeadersDownContainer == null) {
        break missingId;
      }

      id = R.id.market_pulse_leaders_up_container;
      LinearLayout marketPulseLeadersUpContainer = ViewBindings.findChildViewById(rootView, id);
      if (marketPulseLeadersUpContainer == null) {
        break missingId;
      }

      id = R.id.market_pulse_retry_btn;
      Button marketPulseRetryBtn = ViewBindings.findChildViewById(rootView, id);
      if (marketPulseRetryBtn == null) {
        break missingId;
      }

      id = R.id.market_pulse_trend_imageView;
      ImageView marketPulseTrendImageView = ViewBindings.findChildViewById(rootView, id);
      if (marketPulseTrendImageView == null) {
        break missingId;
      }

      // The last lookup uses the plain progress_bar id; if it succeeds, all seventeen views are
      // known to be non-null.
      id = R.id.progress_bar;
      ProgressBar progressBar = ViewBindings.findChildViewById(rootView, id);
      if (progressBar == null) {
        break missingId;
      }

      // The cast to FrameLayout throws ClassCastException if the layout's root element is of
      // another type, even after every child was found.
      return new DialogFragmentMarketPulseBinding((FrameLayout) rootView, container, content,
          errorContent, marketPulseActionContentTextView, marketPulseActionTitleTextView,
          marketPulseCloseImageButton, marketPulseCurrentOutlookContainer,
          marketPulseCurrentOutlookTextView, marketPulseDateTextView,
          marketPulseDistributionDaysContainer, marketPulseDistributionDaysTextView,
          marketPulseHeaderContainer, marketPulseLeadersDownContainer,
          marketPulseLeadersUpContainer, marketPulseRetryBtn, marketPulseTrendImageView,
          progressBar);
    }
    // Reached only after a break. getResourceName turns the int id into its package:type/entry
    // form, so the message reads like "Missing required view with ID: <package>:id/content".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

/*
 * Binds fifteen views of a MarketPulseDialogFragment's layout to its fields, and unbind clears all
 * of them again. Every lookup is required. If the layout passed as source lacks an id, or holds it
 * under another widget type, construction fails with an IllegalStateException naming the field. No
 * listeners are attached here, so unbind only resets target and nulls the fields.
 */
package com.lanvodex.ibdapp.newsarticle.marketpulse;

import android.view.View;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.lanvodex.ibdapp.R;

public class MarketPulseDialogFragment_ViewBinding implements Unbinder {
  /**
   * Set by the constructor and null after unbind; that null is what rejects a second unbind.
   */
  private MarketPulseDialogFragment target;

  public MarketPulseDialogFragment_ViewBinding(MarketPulseDialogFragment target, View source) {
    this.target = target;

    target.marketPulseTrendImageView = Utils.findRequiredViewAsType(source, R.id.market_pulse_trend_imageView, "field 'marketPulseTrendImageView'", ImageView.class);
    // The close button is only stored; this class attaches no click listener, so the fragment must
    // wire its own.
    target.marketPulseCloseImageButton = Utils.findRequiredViewAsType(source, R.id.market_pulse_close_imageButton, "field 'marketPulseCloseImageButton'", ImageButton.class);
    target.marketPulseActionTitleTextView = Utils.findRequiredViewAsType(source, R.id.market_pulse_actionTitle_textView, "field 'marketPulseActionTitleTextView'", TextView.class);
    target.marketPulseActionContentTextView = Utils.findRequiredViewAsType(source, R.id.market_pulse_actionContent_textView, "field 'marketPulseActionContentTextView'", TextView.class);
    target.marketPulseCurrentOutlookTextView = Utils.findRequiredViewAsType(source, R.id.market_pulse_current_outlook_textView, "field 'marketPulseCurrentOutlookTextView'", TextView.class);
    target.marketPulseDistributionDaysTextView = Utils.findRequiredViewAsType(source, R.id.market_pulse_distribution_days_textView, "field 'marketPulseDistributionDaysTextView'", TextView.class);
    target.marketPulseLeadersUpContainer = Utils.findRequiredViewAsType(source, R.id.market_pulse_leaders_up_container, "field 'marketPulseLeadersUpContainer'", LinearLayout.class);
    target.marketPulseLeadersDownContainer = Utils.findRequiredViewAsType(source, R.id.market_pulse_leaders_down_container, "field 'marketPulseLeadersDownContainer'", LinearLayout.class);
    // The retry button is likewise bound as a field only, with no click handling here.
    target.marketPulseRetryBtn = Utils.findRequiredViewAsType(source, R.id.market_pulse_retry_btn, "field 'marketPulseRetryBtn'", Button.class);
    // errorContent, content and progressBar use unprefixed ids, so the layout must define exactly
    // those ids for construction to succeed.
    target.errorContent = Utils.findRequiredViewAsType(source, R.id.errorContent, "field 'errorContent'", LinearLayout.class);
    target.content = Utils.findRequiredViewAsType(source, R.id.content, "field 'content'", LinearLayout.class);
    target.progressBar = Utils.findRequiredViewAsType(source, R.id.progress_bar, "field 'progressBar'", ProgressBar.class);
    target.marketPulseDateTextView = Utils.findRequiredViewAsType(source, R.id.market_pulse_date_textView, "field 'marketPulseDateTextView'", TextView.class);
    target.marketPulseCurrentOutlookContainer = Utils.findRequiredViewAsType(source, R.id.market_pulse_current_outlook_container, "field 'marketPulseCurrentOutlookContainer'", LinearLayout.class);
    target.marketPulseDistributionDaysContainer = Utils.findRequiredViewAsType(source, R.id.market_pulse_distribution_days_container, "field 'marketPulseDistributionDaysContainer'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    MarketPulseDialogFragment target = this.target;
    // The check comes before any field is touched, so a repeated call throws instead of passing
    // silently.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The local copy is used for the resets below, so clearing the field first still lets them
    // reach the fragment.
    this.target = null;

    // Fields are nulled in the order they were bound; each new binding in the constructor needs a
    // matching reset here, or the fragment keeps holding that view.
    target.marketPulseTrendImageView = null;
    target.marketPulseCloseImageButton = null;
    target.marketPulseActionTitleTextView = null;
    target.marketPulseActionContentTextView = null;
    target.marketPulseCurrentOutlookTextView = null;
    target.marketPulseDistributionDaysTextView = null;
    target.marketPulseLeadersUpContainer = null;
    target.marketPulseLeadersDownContainer = null;
    target.marketPulseRetryBtn = null;
    target.errorContent = null;
    target.content = null;
    target.progressBar = null;
    target.marketPulseDateTextView = null;
    target.marketPulseCurrentOutlookContainer = null;
    target.marketPulseDistributionDaysContainer = null;
  }
}

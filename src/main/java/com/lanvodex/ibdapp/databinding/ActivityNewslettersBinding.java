/*
 * Binds the newsletters screen layout to typed fields: a LinearLayout root holding a back image,
 * an email field, two switches, a submit button and a title text. inflate always inflates without
 * attaching, so the parent supplies only layout parameters. It attaches the view by hand when
 * asked, then passes the root to bind, which resolves every child by id and throws as soon as one
 * is absent.
 */
package com.lanvodex.ibdapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.SwitchCompat;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lanvodex.ibdapp.R;

public final class ActivityNewslettersBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView back;

  @NonNull
  public final EditText emailEditText;

  @NonNull
  public final SwitchCompat marketPrepSwitch;

  @NonNull
  public final Button newslettersSubmitBtn;

  @NonNull
  public final SwitchCompat techNewsSwitch;

  @NonNull
  public final TextView titleArticleTextView;

  private ActivityNewslettersBinding(@NonNull LinearLayout rootView, @NonNull ImageView back,
      @NonNull EditText emailEditText, @NonNull SwitchCompat marketPrepSwitch,
      @NonNull Button newslettersSubmitBtn, @NonNull SwitchCompat techNewsSwitch,
      @NonNull TextView titleArticleTextView) {
    this.rootView = rootView;
    this.back = back;
    this.emailEditText = emailEditText;
    this.marketPrepSwitch = marketPrepSwitch;
    this.newslettersSubmitBtn = newslettersSubmitBtn;
    this.techNewsSwitch = techNewsSwitch;
    this.titleArticleTextView = titleArticleTextView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityNewslettersBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityNewslettersBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps the inflater from attaching, so addView below is the only attach point;
    // attachToParent true with a null parent throws NullPointerException.
    View root = inflater.inflate(R.layout.activity_newsletters, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityNewslettersBinding bind(@NonNull View rootView) {
    int id;
    // Each lookup stores its id before searching. On the first missing view the break exits with
    // id still naming that view, for the message below, and the remaining lookups are skipped.
    missingId: {
      id = R.id.back;
      ImageView back = ViewBindings.findChildViewById(rootView, id);
      if (back == null) {
        break missingId;
      }

      id = R.id.emailEditText;
      EditText emailEditText = ViewBindings.findChildViewById(rootView, id);
      if (emailEditText == null) {
        break missingId;
      }

      id = R.id.marketPrepSwitch;
      SwitchCompat marketPrepSwitch = ViewBindings.findChildViewById(rootView, id);
      if (marketPrepSwitch == null) {
        break missingId;
      }

      id = R.id.newsletters_submit_btn;
      Button newslettersSubmitBtn = ViewBindings.findChildViewById(rootView, id);
      if (newslettersSubmitBtn == null) {
        break missingId;
      }

      id = R.id.techNewsSwitch;
      SwitchCompat techNewsSwitch = ViewBindings.findChildViewById(rootView, id);
      if (techNewsSwitch == null) {
        break missingId;
      }

      id = R.id.title_article_textView;
      TextView titleArticleTextView = ViewBindings.findChildViewById(rootView, id);
      if (titleArticleTextView == null) {
        break missingId;
      }

      // The cast requires the root to be a LinearLayout; binding any other root type throws
      // ClassCastException.
      return new ActivityNewslettersBinding((LinearLayout) rootView, back, emailEditText,
          marketPrepSwitch, newslettersSubmitBtn, techNewsSwitch, titleArticleTextView);
    }
    // getResourceName converts the numeric id into its package:type/name form for the error
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

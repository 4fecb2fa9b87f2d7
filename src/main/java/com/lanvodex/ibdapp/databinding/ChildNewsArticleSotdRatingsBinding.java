/*
 * Abstract base for the child_news_article_sotd_ratings layout that holds sixteen non-null view
 * references handed in by a subclass constructor, plus three bindable values whose setters the
 * subclass implements. The static inflate and bind factories resolve the layout through
 * ViewDataBinding.inflateInternal or ViewDataBinding.bind with that layout id and cast the result
 * to this type. Overloads without a component argument pass DataBindingUtil.getDefaultComponent.
 * The getters return the protected fields directly, so they show a value only after a subclass
 * setter has stored it.
 */
package com.lanvodex.ibdapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.lanvodex.ibdapp.R;
import com.lanvodex.ibdapp.model.NewsBean;

public abstract class ChildNewsArticleSotdRatingsBinding extends ViewDataBinding {
  @NonNull
  public final TextView captureDate;

  @NonNull
  public final TextView companyMame;

  @NonNull
  public final TextView compositeRating;

  @NonNull
  public final TextView compositeRatingDesc;

  @NonNull
  public final TextView compositeRatingName;

  @NonNull
  public final ImageView emergingPattern;

  @NonNull
  public final TextView emergingPatternDesc;

  @NonNull
  public final TextView emergingPatternName;

  @NonNull
  public final TextView industryGroupRanking;

  @NonNull
  public final TextView industryGroupRankingDesc;

  @NonNull
  public final TextView industryGroupRankingName;

  @NonNull
  public final View line;

  @NonNull
  public final View line1;

  @NonNull
  public final View line2;

  @NonNull
  public final ConstraintLayout patternContainer;

  @NonNull
  public final TextView symbol;

  /**
   * Supplies the trailing part of the capture note, which the implementation appends after " EST
   * on ".
   */
  @Bindable
  protected String mYeah;

  /**
   * Supplies the time inserted after "*All data shown was captured at " in the implementation's
   * capture note.
   */
  @Bindable
  protected String mTime;

  /**
   * Source of the company name, symbol, emerging pattern and the two numeric ratings shown by the
   * implementation; null leaves those texts null and the numbers at 0.
   */
  @Bindable
  protected NewsBean.SotdData mSotdData;

  /**
   * Argument order must line up with the view fields, since the implementation casts each binding
   * slot into this position; the implementation passes 0 as the local field count because it
   * observes no fields.
   */
  protected ChildNewsArticleSotdRatingsBinding(Object _bindingComponent, View _root,
      int _localFieldCount, TextView captureDate, TextView companyMame, TextView compositeRating,
      TextView compositeRatingDesc, TextView compositeRatingName, ImageView emergingPattern,
      TextView emergingPatternDesc, TextView emergingPatternName, TextView industryGroupRanking,
      TextView industryGroupRankingDesc, TextView industryGroupRankingName, View line, View line1,
      View line2, ConstraintLayout patternContainer, TextView symbol) {
    super(_bindingComponent, _root, _localFieldCount);
    this.captureDate = captureDate;
    this.companyMame = companyMame;
    this.compositeRating = compositeRating;
    this.compositeRatingDesc = compositeRatingDesc;
    this.compositeRatingName = compositeRatingName;
    this.emergingPattern = emergingPattern;
    this.emergingPatternDesc = emergingPatternDesc;
    this.emergingPatternName = emergingPatternName;
    this.industryGroupRanking = industryGroupRanking;
    this.industryGroupRankingDesc = industryGroupRankingDesc;
    this.industryGroupRankingName = industryGroupRankingName;
    this.line = line;
    this.line1 = line1;
    this.line2 = line2;
    this.patternContainer = patternContainer;
    this.symbol = symbol;
  }

  /**
   * The implementation stores the value, sets its own dirty bit, notifies property listeners and
   * requests a rebind; the text is refreshed on the next bind pass, not here.
   */
  public abstract void setYeah(@Nullable String yeah);

  @Nullable
  public String getYeah() {
    return mYeah;
  }

  public abstract void setTime(@Nullable String time);

  @Nullable
  public String getTime() {
    return mTime;
  }

  /**
   * Replacing the bean marks every bean-derived text dirty at once, so changing a single field
   * inside an already set bean is not picked up by this setter.
   */
  public abstract void setSotdData(@Nullable NewsBean.SotdData sotdData);

  @Nullable
  public NewsBean.SotdData getSotdData() {
    return mSotdData;
  }

  @NonNull
  public static ChildNewsArticleSotdRatingsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ChildNewsArticleSotdRatingsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent and without attaching, so the caller is responsible for placing the
    // returned root view.
    return ViewDataBinding.<ChildNewsArticleSotdRatingsBinding>inflateInternal(inflater, R.layout.child_news_article_sotd_ratings, null, false, component);
  }

  @NonNull
  public static ChildNewsArticleSotdRatingsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ChildNewsArticleSotdRatingsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Passes root and attachToRoot straight through to the library; the other inflate overloads
    // all end here or in the parent-less variant.
    return ViewDataBinding.<ChildNewsArticleSotdRatingsBinding>inflateInternal(inflater, R.layout.child_news_article_sotd_ratings, root, attachToRoot, component);
  }

  @NonNull
  public static ChildNewsArticleSotdRatingsBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ChildNewsArticleSotdRatingsBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The view must be the root of a layout inflated from this layout id, because the library is
    // asked to bind it against that id.
    return (ChildNewsArticleSotdRatingsBinding)bind(component, view, R.layout.child_news_article_sotd_ratings);
  }
}

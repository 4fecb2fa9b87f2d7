/*
 * Declares the typed binding for the feedback confirmation screen. It holds the bindable
 * confirmBean and offers static inflate and bind entry points, all of which resolve to the
 * activity_feedback_confirmation layout. The concrete setter lives in the Impl subclass, which
 * records the change and schedules the view update. Callers either inflate a new view tree or bind
 * to one that is already inflated.
 */
package com.lanvodex.ibdapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.lanvodex.ibdapp.R;
import com.lanvodex.ibdapp.model.FbConfirmBean;

/**
 * Binding for activity_feedback_confirmation: the title and text confirming that feedback was sent.
 */
public abstract class ActivityFeedbackConfirmationBinding extends ViewDataBinding {
  /**
   * The subclass reads this on each binding pass. Only setConfirmBean writes it, which also flags
   * the change so the next pass picks it up.
   */
  @Bindable
  protected FbConfirmBean mConfirmBean;

  protected ActivityFeedbackConfirmationBinding(Object _bindingComponent, View _root, int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  public abstract void setConfirmBean(@Nullable FbConfirmBean confirmBean);

  @Nullable
  public FbConfirmBean getConfirmBean() {
    return mConfirmBean;
  }

  @NonNull
  public static ActivityFeedbackConfirmationBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    // Delegates with the app-wide default binding component, as every non-deprecated inflate and
    // bind overload here does.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityFeedbackConfirmationBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    // The deprecated overloads differ only in taking the component explicitly instead of using the
    // default.
    return ViewDataBinding.<ActivityFeedbackConfirmationBinding>inflateInternal(inflater, R.layout.activity_feedback_confirmation, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityFeedbackConfirmationBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityFeedbackConfirmationBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // No parent is passed, so the root is inflated detached and without layout params from a
    // container.
    return ViewDataBinding.<ActivityFeedbackConfirmationBinding>inflateInternal(inflater, R.layout.activity_feedback_confirmation, null, false, component);
  }

  public static ActivityFeedbackConfirmationBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityFeedbackConfirmationBinding bind(@NonNull View view, @Nullable Object component) {
    // The view must come from activity_feedback_confirmation for the cast to this type to hold.
    return (ActivityFeedbackConfirmationBinding)bind(component, view, R.layout.activity_feedback_confirmation);
  }
}

/*
 * Abstract data-binding class for the quote_checklist layout. It exposes the checklist item
 * container, the toggle ImageView, the ExpandableLayout and a bindable title string whose setter
 * the concrete subclass implements. All the static inflate and bind overloads route to
 * ViewDataBinding's inflateInternal or bind with the layout ID. The overloads without a component
 * pass DataBindingUtil's default component. Code that needs the title shown should call setTitle
 * rather than assign mTitle, because only the setter marks the binding dirty.
 */
package com.lanvodex.ibdapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.lanvodex.ibdapp.R;
import com.lanvodex.ibdapp.widgets.expandablelayout.ExpandableLayout;

public abstract class QuoteChecklistBinding extends ViewDataBinding {
  @NonNull
  public final LinearLayout checklistItems;

  @NonNull
  public final ImageView checklistToggleControl;

  @NonNull
  public final ExpandableLayout expandableLayout;

  /**
   * Read during the subclass's binding pass. It is protected so the subclass's setTitle can store
   * it before requesting a rebind.
   */
  @Bindable
  protected String mTitle;

  protected QuoteChecklistBinding(Object _bindingComponent, View _root, int _localFieldCount,
      LinearLayout checklistItems, ImageView checklistToggleControl,
      ExpandableLayout expandableLayout) {
    super(_bindingComponent, _root, _localFieldCount);
    this.checklistItems = checklistItems;
    this.checklistToggleControl = checklistToggleControl;
    this.expandableLayout = expandableLayout;
  }

  /**
   * The subclass stores the title, sets its dirty bit, fires a property change and schedules a
   * rebind.
   */
  public abstract void setTitle(@Nullable String title);

  @Nullable
  public String getTitle() {
    return mTitle;
  }

  @NonNull
  public static QuoteChecklistBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Delegates with the default component, so callers without a custom component get the same
    // result as the four-argument form.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static QuoteChecklistBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<QuoteChecklistBinding>inflateInternal(inflater, R.layout.quote_checklist, root, attachToRoot, component);
  }

  @NonNull
  public static QuoteChecklistBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static QuoteChecklistBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // No parent and no attaching, so the returned root is detached.
    return ViewDataBinding.<QuoteChecklistBinding>inflateInternal(inflater, R.layout.quote_checklist, null, false, component);
  }

  public static QuoteChecklistBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static QuoteChecklistBinding bind(@NonNull View view, @Nullable Object component) {
    // Binds a view that is already inflated by passing the layout ID along with the component,
    // then casts the result to this type.
    return (QuoteChecklistBinding)bind(component, view, R.layout.quote_checklist);
  }
}

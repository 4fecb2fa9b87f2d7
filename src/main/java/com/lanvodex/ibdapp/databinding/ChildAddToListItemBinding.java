/*
 * Wraps an inflated list-row layout and holds direct references to its checkbox, its text view and
 * its root container, so callers avoid repeated view lookups. Both inflate overloads end in bind,
 * which looks up each required child by id. bind either builds the holder or throws with the name
 * of the first id it could not find. The root view also serves as the container field, so getRoot
 * and childAddToListContainer refer to the same RelativeLayout.
 */
package com.lanvodex.ibdapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lanvodex.ibdapp.R;

public final class ChildAddToListItemBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final CheckBox addToListCheckbox;

  @NonNull
  public final TextView addToListTextView;

  @NonNull
  public final RelativeLayout childAddToListContainer;

  private ChildAddToListItemBinding(@NonNull RelativeLayout rootView,
      @NonNull CheckBox addToListCheckbox, @NonNull TextView addToListTextView,
      @NonNull RelativeLayout childAddToListContainer) {
    this.rootView = rootView;
    this.addToListCheckbox = addToListCheckbox;
    this.addToListTextView = addToListTextView;
    this.childAddToListContainer = childAddToListContainer;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ChildAddToListItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ChildAddToListItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attachToParent false and attaches by hand afterwards, so the view passed to
    // bind is always the row itself rather than the parent. When attachToParent is true, parent
    // must be non-null.
    View root = inflater.inflate(R.layout.child_add_to_list_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ChildAddToListItemBinding bind(@NonNull View rootView) {
    int id;
    // The labeled block lets each failed lookup jump to the shared error path, with id still
    // holding the id that was not found.
    missingId: {
      id = R.id.add_to_list_checkbox;
      CheckBox addToListCheckbox = ViewBindings.findChildViewById(rootView, id);
      if (addToListCheckbox == null) {
        break missingId;
      }

      id = R.id.add_to_list_textView;
      TextView addToListTextView = ViewBindings.findChildViewById(rootView, id);
      if (addToListTextView == null) {
        break missingId;
      }

      // The root itself is the container, so bind requires a RelativeLayout root; any other root
      // type makes these casts throw ClassCastException.
      RelativeLayout childAddToListContainer = (RelativeLayout) rootView;

      return new ChildAddToListItemBinding((RelativeLayout) rootView, addToListCheckbox,
          addToListTextView, childAddToListContainer);
    }
    // Turns the numeric id into its resource name so the exception message is readable.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

/*
 * Binds the stock-added dialog: a CardView root holding a single text view. Both inflate overloads
 * create the tree and call bind, which finds the text view by id and either returns a binding or
 * throws naming the missing id.
 */
package com.lanvodex.ibdapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lanvodex.ibdapp.R;

public final class DialogStockAddedBinding implements ViewBinding {
  @NonNull
  private final CardView rootView;

  @NonNull
  public final TextView stockAddedTextView;

  private DialogStockAddedBinding(@NonNull CardView rootView,
      @NonNull TextView stockAddedTextView) {
    this.rootView = rootView;
    this.stockAddedTextView = stockAddedTextView;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogStockAddedBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogStockAddedBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Uses the parent only for layout parameters. The view is added to it below if attachToParent
    // is true, which needs a non-null parent.
    View root = inflater.inflate(R.layout.dialog_stock_added, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogStockAddedBinding bind(@NonNull View rootView) {
    // Each lookup records its id so the first missing view can be reported by name.
    int id;
    // A single lookup; on a miss, id holds R.id.stock_added_textView and control falls through to
    // the throw.
    missingId: {
      id = R.id.stock_added_textView;
      TextView stockAddedTextView = ViewBindings.findChildViewById(rootView, id);
      if (stockAddedTextView == null) {
        break missingId;
      }

      // Throws ClassCastException if the root is not a CardView.
      return new DialogStockAddedBinding((CardView) rootView, stockAddedTextView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

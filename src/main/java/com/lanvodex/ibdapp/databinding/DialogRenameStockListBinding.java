/*
 * Holds typed references to the rename-stock-list dialog's views: a card root, two buttons, a text
 * field and a progress bar. Its fields and the ids bind looks up carry the same
 * dialog_create_stock_list_* names the create-list binding uses, so both bindings expose
 * identically named fields. Inflation follows the usual path: inflate creates the tree, and bind
 * resolves each child once and fails fast on the first missing id.
 */
package com.lanvodex.ibdapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lanvodex.ibdapp.R;

public final class DialogRenameStockListBinding implements ViewBinding {
  @NonNull
  private final CardView rootView;

  @NonNull
  public final Button dialogCreateStockListCancelBtn;

  @NonNull
  public final Button dialogCreateStockListCreateBtn;

  @NonNull
  public final EditText dialogCreateStockListEditText;

  @NonNull
  public final ProgressBar dialogCreateStockListProgressbar;

  /**
   * Private; instances exist only after bind has found all four children.
   */
  private DialogRenameStockListBinding(@NonNull CardView rootView,
      @NonNull Button dialogCreateStockListCancelBtn,
      @NonNull Button dialogCreateStockListCreateBtn,
      @NonNull EditText dialogCreateStockListEditText,
      @NonNull ProgressBar dialogCreateStockListProgressbar) {
    this.rootView = rootView;
    this.dialogCreateStockListCancelBtn = dialogCreateStockListCancelBtn;
    this.dialogCreateStockListCreateBtn = dialogCreateStockListCreateBtn;
    this.dialogCreateStockListEditText = dialogCreateStockListEditText;
    this.dialogCreateStockListProgressbar = dialogCreateStockListProgressbar;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogRenameStockListBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so the root is neither attached nor given layout parameters from a
    // container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogRenameStockListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false, so the inflater returns the dialog root, not the parent. The root is
    // added to parent below only on request, and a null parent there throws NullPointerException.
    View root = inflater.inflate(R.layout.dialog_rename_stock_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogRenameStockListBinding bind(@NonNull View rootView) {
    // Each lookup records its id so the first missing view can be reported by name.
    int id;
    // The first failed lookup breaks to the throw. For example, a layout missing only the cancel
    // button reports dialog_create_stock_list_cancel_btn, because that lookup runs first.
    missingId: {
      id = R.id.dialog_create_stock_list_cancel_btn;
      Button dialogCreateStockListCancelBtn = ViewBindings.findChildViewById(rootView, id);
      if (dialogCreateStockListCancelBtn == null) {
        break missingId;
      }

      id = R.id.dialog_create_stock_list_create_btn;
      Button dialogCreateStockListCreateBtn = ViewBindings.findChildViewById(rootView, id);
      if (dialogCreateStockListCreateBtn == null) {
        break missingId;
      }

      id = R.id.dialog_create_stock_list_editText;
      EditText dialogCreateStockListEditText = ViewBindings.findChildViewById(rootView, id);
      if (dialogCreateStockListEditText == null) {
        break missingId;
      }

      id = R.id.dialog_create_stock_list_progressbar;
      ProgressBar dialogCreateStockListProgressbar = ViewBindings.findChildViewById(rootView, id);
      if (dialogCreateStockListProgressbar == null) {
        break missingId;
      }

      // The cast requires a CardView root and throws ClassCastException otherwise.
      return new DialogRenameStockListBinding((CardView) rootView, dialogCreateStockListCancelBtn,
          dialogCreateStockListCreateBtn, dialogCreateStockListEditText,
          dialogCreateStockListProgressbar);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

/*
 * Hides the free-newsletters block for logged-in users and shows it otherwise, based on the bound
 * Boolean. setIsLogin and invalidateAll set bits in mDirtyFlags under a lock and request a rebind.
 * executeBindings then takes a snapshot of those bits and clears them. If either low bit is set,
 * it safely unboxes the flag and sets the root container's visibility. The text and image views
 * are exposed but receive no content from this class.
 */
package com.lanvodex.ibdapp.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.lanvodex.ibdapp.R;

public class IncludeNewslettersFreeBindingImpl extends IncludeNewslettersFreeBinding {

  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes;

  @Nullable
  private static final SparseIntArray sViewsWithIds;

  static {
    sIncludes = null;
    sViewsWithIds = new SparseIntArray();
    // The three children are placed by id into slots 1 to 3; slot 0 is the root container.
    sViewsWithIds.put(R.id.newsletters_free_title_textView, 1);
    sViewsWithIds.put(R.id.newsletters_titleTextView, 2);
    sViewsWithIds.put(R.id.newsletters_subtitleTextView, 3);
  }

  @NonNull
  private final RelativeLayout containerLayout;

  /**
   * Bit 0x1 means the login flag changed and 0x2 means a full invalidation; invalidateAll in the
   * constructor replaces the initial -1L with 0x2.
   */
  private long mDirtyFlags = -1L;

  public IncludeNewslettersFreeBindingImpl(@Nullable DataBindingComponent bindingComponent,
      @NonNull View root) {
    this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
  }
  private IncludeNewslettersFreeBindingImpl(DataBindingComponent bindingComponent, View root,
      Object[] bindings) {
    // The slot order differs from the parameter order: 1 image, 3 subtitle, 2 title.
    super(bindingComponent, root, 0
        , (ImageView) bindings[1]
        , (TextView) bindings[3]
        , (TextView) bindings[2]
        );
    this.containerLayout = (RelativeLayout) bindings[0];
    this.containerLayout.setTag(null);
    setRootTag(root);
    // The first pass runs with a null flag, which unboxes to false, so the block starts out
    // VISIBLE.
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        mDirtyFlags = 0x2L;
    }
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized(this) {
      if (mDirtyFlags != 0) {
        return true;
      }
    }
    return false;
  }

  @Override
  public boolean setVariable(int variableId, @Nullable Object variable)  {
    boolean variableSet = true;
    // Only id 18 is handled; the cast throws ClassCastException if a non-Boolean arrives for that
    // id.
    if (18 == variableId) {
      setIsLogin((Boolean) variable);
    }
    else {
      variableSet = false;
    }
    return variableSet;
  }

  @Override
  public void setIsLogin(@Nullable Boolean IsLogin) {
    this.mIsLogin = IsLogin;
    synchronized(this) {
      mDirtyFlags |= 0x1L;
    }
    notifyPropertyChanged(18);
    super.requestRebind();
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    return false;
  }

  @Override
  protected void executeBindings() {
    // Taking the snapshot and clearing it under the lock means a setter that runs during binding
    // triggers another pass instead of being dropped.
    long dirtyFlags = 0;
    synchronized(this) {
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
    int isLoginViewGoneViewVisible = 0;
    java.lang.Boolean isLogin = mIsLogin;
    boolean safeUnboxIsLogin = false;

    // Either trigger recomputes: after invalidateAll the snapshot is 0x2, and 0x2 & 0x3 = 2;
    // safeUnbox turns null into false, so null shows the block.
    if ((dirtyFlags & 0x3L) != 0) {

            // read safeUnbox(isLogin)
            safeUnboxIsLogin = ViewDataBinding.safeUnbox(isLogin);
        // Bits 0x4 and 0x8 only record the branch taken and are not read afterwards.
        if((dirtyFlags & 0x3L) != 0) {
            if(safeUnboxIsLogin) {
                    dirtyFlags |= 0x8L;
            }
            else {
                    dirtyFlags |= 0x4L;
            }
        }

            // read safeUnbox(isLogin) ? View.GONE : View.VISIBLE
            isLoginViewGoneViewVisible = ((safeUnboxIsLogin) ? (View.GONE) : (View.VISIBLE));
    }
    // True gives GONE, which removes the block from layout entirely; false or null gives VISIBLE.
    if ((dirtyFlags & 0x3L) != 0) {
        this.containerLayout.setVisibility(isLoginViewGoneViewVisible);
    }
}
}

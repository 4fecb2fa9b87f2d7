/*
 * Shows or hides the whole stock-of-the-day section depending on the bound NewsBean's column.
 * setNewsArticle and invalidateAll set bits in mDirtyFlags under a lock and request a rebind.
 * executeBindings then takes a snapshot of those bits and clears them. If either low bit is set,
 * it compares the column with a fixed literal and sets the root container to VISIBLE on an exact
 * match or GONE otherwise. No child view content is set here; the pager, tabs and add view are
 * only exposed for other code to fill.
 */
package com.lanvodex.ibdapp.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.viewpager2.widget.ViewPager2;

import com.google.android.material.tabs.TabLayout;
import com.lanvodex.ibdapp.R;
import com.lanvodex.ibdapp.model.NewsBean;

public class IncludeNewsArticleSotdBindingImpl extends IncludeNewsArticleSotdBinding {

  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes;

  @Nullable
  private static final SparseIntArray sViewsWithIds;

  static {
    sIncludes = null;
    sViewsWithIds = new SparseIntArray();
    // The three child views are placed by id into slots 1 to 3; slot 0 is the root container,
    // found separately.
    sViewsWithIds.put(R.id.viewpager, 1);
    sViewsWithIds.put(R.id.tabLayout, 2);
    sViewsWithIds.put(R.id.add, 3);
  }

  @NonNull
  private final LinearLayout containerLayout;

  /**
   * Bit 0x1 means the article changed and 0x2 means a full invalidation; the constructor's
   * invalidateAll call replaces the initial -1L with 0x2.
   */
  private long mDirtyFlags = -1L;

  public IncludeNewsArticleSotdBindingImpl(@Nullable DataBindingComponent bindingComponent,
      @NonNull View root) {
    // Builds a 4-element array of views from the root for the private constructor.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
  }
  private IncludeNewsArticleSotdBindingImpl(DataBindingComponent bindingComponent, View root,
      Object[] bindings) {
    // Slot order: 3 add, 2 tabLayout, 1 viewpager, and 0 the container kept in this class.
    super(bindingComponent, root, 0
        , (LinearLayout) bindings[3]
        , (TabLayout) bindings[2]
        , (ViewPager2) bindings[1]
        );
    this.containerLayout = (LinearLayout) bindings[0];
    this.containerLayout.setTag(null);
    setRootTag(root);
    // Runs the first binding pass with a null article, so the container starts out GONE.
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
    // Only id 33 is handled; any other id is ignored and the method returns false.
    if (33 == variableId) {
      setNewsArticle((NewsBean) variable);
    }
    else {
      variableSet = false;
    }
    return variableSet;
  }

  @Override
  public void setNewsArticle(@Nullable NewsBean NewsArticle) {
    this.mNewsArticle = NewsArticle;
    synchronized(this) {
      mDirtyFlags |= 0x1L;
    }
    notifyPropertyChanged(33);
    super.requestRebind();
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    // There are no observed fields (local count 0), so a field change never causes a rebind.
    return false;
  }

  @Override
  protected void executeBindings() {
    long dirtyFlags = 0;
    // Taking the snapshot and clearing it under the lock means a set made during binding schedules
    // a fresh pass instead of being lost.
    synchronized(this) {
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
    boolean newsArticleColumnEqualsIBDStockOfTheDay ;
    int newsArticleColumnEqualsIBDStockOfTheDayViewVisibleViewGone = 0;
    com.lanvodex.ibdapp.model.NewsBean newsArticle = mNewsArticle;
    java.lang.String newsArticleColumn = null;

    // Runs for either trigger: after invalidateAll the snapshot is 0x2, and 0x2 & 0x3 = 2.
    if ((dirtyFlags & 0x3L) != 0) {

            // equals is called on the literal, so a null article or a null column gives false
            // instead of throwing, and the container is hidden.
            if (newsArticle != null) {
                // read newsArticle.column
                newsArticleColumn = newsArticle.getColumn();
            }

            // read ("IBD Stock Of The Day").equals(newsArticle.column)
            newsArticleColumnEqualsIBDStockOfTheDay = ("IBD Stock Of The Day").equals(newsArticleColumn);
        // Bits 0x4 and 0x8 only record which branch was taken; nothing later reads them.
        if((dirtyFlags & 0x3L) != 0) {
            if(newsArticleColumnEqualsIBDStockOfTheDay) {
                    dirtyFlags |= 0x8L;
            }
            else {
                    dirtyFlags |= 0x4L;
            }
        }

            // read ("IBD Stock Of The Day").equals(newsArticle.column) ? View.VISIBLE : View.GONE
            newsArticleColumnEqualsIBDStockOfTheDayViewVisibleViewGone = ((newsArticleColumnEqualsIBDStockOfTheDay) ? (View.VISIBLE) : (View.GONE));
    }
    // GONE frees the layout space, so surrounding content closes up when the column differs from
    // the literal in any way, including letter case.
    if ((dirtyFlags & 0x3L) != 0) {
        this.containerLayout.setVisibility(newsArticleColumnEqualsIBDStockOfTheDayViewVisibleViewGone);
    }
}
}

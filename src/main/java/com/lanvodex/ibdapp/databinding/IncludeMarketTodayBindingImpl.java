/*
 * Renders one NewsBean into the market-today card by turning the stored bean into view state on
 * each binding pass. The setter and invalidateAll set bits in mDirtyFlags under a lock and request
 * a rebind. executeBindings later takes a snapshot of those bits and clears them. If either of the
 * two low bits is set, it reads the thumbnail URL, title and column again. A null value hides the
 * matching view with INVISIBLE. The title is parsed as HTML only when it is non-null.
 */
package com.lanvodex.ibdapp.databinding;

import android.text.Html;
import android.text.Spanned;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.lanvodex.ibdapp.R;
import com.lanvodex.ibdapp.model.NewsBean;
import com.lanvodex.ibdapp.utils.ImageUtil;

public class IncludeMarketTodayBindingImpl extends IncludeMarketTodayBinding {

  /**
   * Null means this layout contains no nested include layouts to bind.
   */
  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes;

  /**
   * Maps tvMarketTodayDate to slot 6 so mapBindings can place it by id; the other bound views are
   * found through their tags.
   */
  @Nullable
  private static final SparseIntArray sViewsWithIds;

  static {
    sIncludes = null;
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.tvMarketTodayDate, 6);
  }

  @NonNull
  private final ImageView mboundView1;

  @NonNull
  private final ImageView mboundView2;

  /**
   * Bit 0x1 means marketToday changed and 0x2 means a full invalidation; the initial -1L is
   * overwritten with 0x2 by the constructor's invalidateAll call.
   */
  private long mDirtyFlags = -1L;

  public IncludeMarketTodayBindingImpl(@Nullable DataBindingComponent bindingComponent,
      @NonNull View root) {
    // mapBindings walks the root's views into a 7-element array that the private constructor then
    // reads by slot.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
  }
  private IncludeMarketTodayBindingImpl(DataBindingComponent bindingComponent, View root,
      Object[] bindings) {
    // Slot order: 0 container, 1 and 2 the private image views, 3 title, 4 big-pic text, 5 arrow,
    // 6 date.
    super(bindingComponent, root, 0
        , (ImageView) bindings[5]
        , (TextView) bindings[4]
        , (TextView) bindings[3]
        , (RelativeLayout) bindings[0]
        , (TextView) bindings[6]
        );
    this.marketTodayArrowImageView.setTag(null);
    this.marketTodayBigPicTextView.setTag(null);
    this.mboundView1 = (ImageView) bindings[1];
    this.mboundView1.setTag(null);
    this.mboundView2 = (ImageView) bindings[2];
    this.mboundView2.setTag(null);
    this.stockMarketTitleTextView.setTag(null);
    this.stockMarketTodayContainer.setTag(null);
    // Tags the root with this binding so the static bind lookup can find it again later.
    setRootTag(root);
    // Forces the first binding pass even though no bean has been set yet, so the views start in
    // the null-bean state.
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        // Assigns rather than ORs, so any pending 0x1 is replaced by 0x2; both fall under the 0x3
        // mask in executeBindings, so nothing is skipped.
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
    // Only id 31 is handled; any other id leaves the bean untouched and returns false, which tells
    // the caller the variable does not belong here.
    if (31 == variableId) {
      setMarketToday((NewsBean) variable);
    }
    else {
      variableSet = false;
    }
    return variableSet;
  }

  @Override
  public void setMarketToday(@Nullable NewsBean MarketToday) {
    this.mMarketToday = MarketToday;
    synchronized(this) {
      mDirtyFlags |= 0x1L;
    }
    // Notifies listeners before the rebind is requested; the views themselves change only once
    // executeBindings runs.
    notifyPropertyChanged(31);
    super.requestRebind();
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    // The local field count is 0, so there are no observed fields and a field change never
    // triggers a rebind.
    return false;
  }

  @Override
  protected void executeBindings() {
    // Copying and clearing the flags under the lock means a setter that runs during this pass sets
    // a fresh bit and schedules another pass instead of being lost.
    long dirtyFlags = 0;
    synchronized(this) {
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
    java.lang.String marketTodayThumbnailImageUrl = null;
    boolean marketTodayThumbnailImageUrlNull = false;
    int marketTodayThumbnailImageUrlNullViewInvisibleViewVisible = 0;
    boolean marketTodayTitleNull = false;
    Spanned marketTodayTitleHtml = null;
    Spanned marketTodayTitleNullNullTitleHtml = null;
    com.lanvodex.ibdapp.model.NewsBean marketToday = mMarketToday;
    java.lang.String marketTodayColumn = null;
    boolean marketTodayColumnNull = false;
    int marketTodayColumnNullViewInvisibleViewVisible = 0;
    java.lang.String marketTodayTitle = null;

    // Either trigger recomputes everything: after invalidateAll the snapshot is 0x2, and 0x2 & 0x3
    // = 2, so the block runs even when marketToday is still null.
    if ((dirtyFlags & 0x3L) != 0) {

            // With a null bean all three strings stay null, so both visibilities become INVISIBLE
            // and the two texts are set to null.
            if (marketToday != null) {
                // read marketToday.thumbnailImageUrl
                marketTodayThumbnailImageUrl = marketToday.getThumbnailImageUrl();
                // read marketToday.title
                marketTodayTitle = marketToday.getTitle();
                // read marketToday.column
                marketTodayColumn = marketToday.getColumn();
            }

            // read marketToday.thumbnailImageUrl == null
            marketTodayThumbnailImageUrlNull = marketTodayThumbnailImageUrl == null;
            // read marketToday.title == null
            marketTodayTitleNull = marketTodayTitle == null;
            // read marketToday.column == null
            marketTodayColumnNull = marketTodayColumn == null;
        // Bits 0x4 through 0x80 record which way each null test went; of these, only 0x4 (title
        // non-null) is read again below.
        if((dirtyFlags & 0x3L) != 0) {
            if(marketTodayThumbnailImageUrlNull) {
                    dirtyFlags |= 0x80L;
            }
            else {
                    dirtyFlags |= 0x40L;
            }
        }
        if((dirtyFlags & 0x3L) != 0) {
            if(marketTodayTitleNull) {
                    dirtyFlags |= 0x8L;
            }
            else {
                    dirtyFlags |= 0x4L;
            }
        }
        if((dirtyFlags & 0x3L) != 0) {
            if(marketTodayColumnNull) {
                    dirtyFlags |= 0x20L;
            }
            else {
                    dirtyFlags |= 0x10L;
            }
        }

            // read marketToday.thumbnailImageUrl == null ? View.INVISIBLE : View.VISIBLE
            marketTodayThumbnailImageUrlNullViewInvisibleViewVisible = ((marketTodayThumbnailImageUrlNull) ? (View.INVISIBLE) : (View.VISIBLE));
            // read marketToday.column == null ? View.INVISIBLE : View.VISIBLE
            marketTodayColumnNullViewInvisibleViewVisible = ((marketTodayColumnNull) ? (View.INVISIBLE) : (View.VISIBLE));
    }
    // the title is only parsed as HTML when it is present
    if ((dirtyFlags & 0x4L) != 0) {
            // read Html.fromHtml(marketToday.title)
            marketTodayTitleHtml = Html.fromHtml(marketTodayTitle);
    }
    // When 0x4 was not set, marketTodayTitleHtml is still null, so a missing title resolves to
    // null either way.
    if ((dirtyFlags & 0x3L) != 0) {
            // read marketToday.title == null ? null : Html.fromHtml(marketToday.title)
            marketTodayTitleNullNullTitleHtml = ((marketTodayTitleNull) ? (null) : (marketTodayTitleHtml));
    }
    if ((dirtyFlags & 0x3L) != 0) {
        // The arrow and mboundView2 share the thumbnail visibility; INVISIBLE keeps their layout
        // space, so the card's geometry does not shift when there is no thumbnail.
        this.marketTodayArrowImageView.setVisibility(marketTodayThumbnailImageUrlNullViewInvisibleViewVisible);
        TextViewBindingAdapter.setText(this.marketTodayBigPicTextView, marketTodayColumn);
        this.marketTodayBigPicTextView.setVisibility(marketTodayColumnNullViewInvisibleViewVisible);
        // The URL may be null at this point and is passed to ImageUtil unchanged.
        ImageUtil.loadImage(this.mboundView1, marketTodayThumbnailImageUrl, 0);
        this.mboundView2.setVisibility(marketTodayThumbnailImageUrlNullViewInvisibleViewVisible);
        TextViewBindingAdapter.setText(this.stockMarketTitleTextView, marketTodayTitleNullNullTitleHtml);
    }
}
}

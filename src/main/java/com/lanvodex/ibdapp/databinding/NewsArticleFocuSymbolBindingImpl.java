/*
 * Maps the two text views of child_news_article_focus_symbol and shows a stock's symbol and price
 * percentage change, with the change coloured up or down by its sign. Only setStock and
 * invalidateAll set dirty bits and request a rebind; setPresenter and setShouldShowPricePcntChange
 * just store their value, so neither one alters the views. executeBindings takes and clears the
 * bits under the instance lock. When either bit is set, it recomputes text, colour and visibility
 * from the current stock, and a null symbol hides both views.
 */
package com.lanvodex.ibdapp.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.lanvodex.ibdapp.R;
import com.lanvodex.ibdapp.model.CheckupBean;
import com.lanvodex.ibdapp.newsarticle.presenter.NewsArticlePresenter;

public class NewsArticleFocuSymbolBindingImpl extends NewsArticleFocuSymbolBinding {

  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes;
  @Nullable
  private static final SparseIntArray sViewsWithIds;
  static {
    sIncludes = null;
    sViewsWithIds = null;
  }
  @NonNull
  private final RelativeLayout mboundView0;

  public NewsArticleFocuSymbolBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    // Three slots, as the casts below read them: the root layout at 0, the symbol at 1 and the
    // percentage at 2.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
  }
  private NewsArticleFocuSymbolBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    super(bindingComponent, root, 0
        , (TextView) bindings[2]
        , (TextView) bindings[1]
        );
    this.mboundView0 = (RelativeLayout) bindings[0];
    this.mboundView0.setTag(null);
    this.symbolPricePercentage.setTag(null);
    this.symbolText0.setTag(null);
    setRootTag(root);
    // Forces a first full pass even before any stock is set; that pass hides both views because
    // the symbol is then null.
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        // Invalidate-all bit; it replaces any pending stock bit, since both lead to the same
        // refresh.
        mDirtyFlags = 0x8L;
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
    // 48 matches the id that setStock reports; ids 42 and 45 only store values, and any other id
    // returns false with nothing changed.
    if (42 == variableId) {
      setPresenter((NewsArticlePresenter) variable);
    }
    else if (45 == variableId) {
      setShouldShowPricePcntChange((Boolean) variable);
    }
    else if (48 == variableId) {
      setStock((CheckupBean) variable);
    }
    else {
      variableSet = false;
    }
      return variableSet;
  }

  public void setPresenter(@Nullable NewsArticlePresenter Presenter) {
    // Stored only: no dirty bit, no notification and no rebind.
    this.mPresenter = Presenter;
  }

  public void setStock(@Nullable CheckupBean Stock) {
    this.mStock = Stock;
    synchronized(this) {
      // Set under the same lock that executeBindings uses to swap the flags to zero.
      mDirtyFlags |= 0x4L;
    }
    notifyPropertyChanged(48);
    super.requestRebind();
  }

  public void setShouldShowPricePcntChange(@Nullable Boolean ShouldShowPricePcntChange) {
    // Stored only; executeBindings never reads this value.
    this.mShouldShowPricePcntChange = ShouldShowPricePcntChange;
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
      return false;
  }

  @Override
  protected void executeBindings() {
    long dirtyFlags = 0;
    synchronized(this) {
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
    CheckupBean stock = mStock;
    String symbol = null;
    String pricePercentChangeString = null;
    boolean symbolIsNull = false;
    boolean pricePercentChangeIsNull = false;
    int symbolVisibility = 0;
    String pricePercentageText = null;
    boolean pricePercentChangeIsUp = false;
    int upOrDownColor = 0;
    int pricePercentageColor = 0;

    // 0xc is stock-changed or invalidate-all.
    if ((dirtyFlags & 0xcL) != 0) {
      if (stock != null) {
        symbol = stock.getSymbol();
        pricePercentChangeString = stock.getPricePercentChangeString();
      }

      symbolIsNull = (symbol) == (null);
      pricePercentChangeIsNull = (pricePercentChangeString) == (null);
      if((dirtyFlags & 0xcL) != 0) {
        if(symbolIsNull) {
                dirtyFlags |= 0x200L;
        }
        else {
                dirtyFlags |= 0x100L;
        }
      }
      if((dirtyFlags & 0xcL) != 0) {
        if(pricePercentChangeIsNull) {
                dirtyFlags |= 0x820L;
        }
        else {
                dirtyFlags |= 0x410L;
        }
      }

      // Visibility depends on the symbol alone and also applies to the percentage view, so a stock
      // with a percentage but no symbol shows nothing.
      symbolVisibility = ((symbolIsNull) ? (View.GONE) : (View.VISIBLE));
    }
    // With no percentage string the text is set to null, which clears the view instead of showing
    // "null".
    pricePercentageText = ((dirtyFlags & 0xcL) != 0 && !pricePercentChangeIsNull) ? pricePercentChangeString : null;
    // 0x400 is only set when the percent change string is present
    if ((dirtyFlags & 0x400L) != 0) {
        // After every '%' is removed, the string must parse as a number. Example: "1.20%" gives
        // 1.2, which is above zero, so color_up_new is used; "-0.75%" and "0.00%" both give
        // color_down, because zero does not count as up.
        pricePercentChangeIsUp = (Double.parseDouble(pricePercentChangeString != null ? pricePercentChangeString.replace("%", "") : null)) > (0);
        if((dirtyFlags & 0x400L) != 0) {
              if(pricePercentChangeIsUp) {
                      dirtyFlags |= 0x80L;
              }
              else {
                      dirtyFlags |= 0x40L;
              }
        }
        upOrDownColor = ((pricePercentChangeIsUp) ? (getColorFromResource(symbolPricePercentage, R.color.color_up_new)) : (getColorFromResource(symbolPricePercentage, R.color.color_down)));
    }
    if ((dirtyFlags & 0xcL) != 0) {
      if(pricePercentChangeIsNull) {
              // Without a percentage string, upOrDownColor is never computed, so the colour falls
              // back to color_down.
              pricePercentageColor = getColorFromResource(symbolPricePercentage, R.color.color_down);
      }
      else {
              pricePercentageColor = upOrDownColor;
      }

      TextViewBindingAdapter.setText(this.symbolPricePercentage, pricePercentageText);
      this.symbolPricePercentage.setTextColor(pricePercentageColor);
      this.symbolPricePercentage.setVisibility(symbolVisibility);
      // Writes the symbol even when it is null, which clears stale text while the view is also
      // hidden.
      TextViewBindingAdapter.setText(this.symbolText0, symbol);
      this.symbolText0.setVisibility(symbolVisibility);
    }
  }
  // bit 0x4: stock changed, bit 0x8: invalidate all
  private  long mDirtyFlags = 0xffffffffffffffffL;
}

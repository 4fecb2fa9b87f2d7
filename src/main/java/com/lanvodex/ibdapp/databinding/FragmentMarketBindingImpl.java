/*
 * Binds the market fragment's layout to four variables (login state, market exposure, sort status
 * and a market-today news item) and pushes their values into its own views and into four included
 * child bindings. The constructor gets the 17 mapped views from mapBindings using the static
 * include and id tables, then calls invalidateAll so the first executeBindings pass sees the all
 * bit. Each setter stores its value, sets its own bit in mDirtyFlags and requests a rebind.
 * executeBindings takes and clears those bits under the object's lock, updates only the views
 * whose bits are set, and then runs the child bindings.
 */
package com.lanvodex.ibdapp.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.lanvodex.ibdapp.R;

public class FragmentMarketBindingImpl extends FragmentMarketBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Slot 2 holds the market-today and stock-on-the-move includes, stored at slots 9 and 10.
        // Slot 3 holds the free and subscriber newsletter includes, stored at slots 7 and 8.
        sIncludes = new ViewDataBinding.IncludedLayouts(17);
        sIncludes.setIncludes(2, 
            new String[] {"include_market_today", "include_stock_on_the_move"},
            new int[] {9, 10},
            new int[] {R.layout.include_market_today,
                R.layout.include_stock_on_the_move});
        sIncludes.setIncludes(3, 
            new String[] {"include_newsletters_free", "include_newsletters_sub"},
            new int[] {7, 8},
            new int[] {R.layout.include_newsletters_free,
                R.layout.include_newsletters_sub});
        // Maps view ids to the slot in the bindings array where mapBindings stores each matching
        // view; the smartRefreshLayout view, for example, lands in slot 12.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.todays_spotlight, 4);
        sViewsWithIds.put(R.id.market_news, 5);
        sViewsWithIds.put(R.id.title_textView, 11);
        sViewsWithIds.put(R.id.smartRefreshLayout, 12);
        sViewsWithIds.put(R.id.contentScrollView, 13);
        sViewsWithIds.put(R.id.marketing_banner_view, 14);
        sViewsWithIds.put(R.id.marqueeAnimationView, 15);
        sViewsWithIds.put(R.id.avLoadingIndicatorView, 16);
    }
    @NonNull
    private final android.widget.FrameLayout rootLayout;
    /**
     * The LinearLayout at slot 2 that contains the market-today and stock-on-the-move includes.
     */
    @NonNull
    private final android.widget.LinearLayout mboundView2;
    /**
     * Null when the inflated layout has nothing at slot 6; otherwise it wraps that view through
     * LayoutDisclaimerBinding.bind.
     */
    @Nullable
    private final com.lanvodex.ibdapp.databinding.LayoutDisclaimerBinding mboundView6;
    /**
     * The free-newsletter include from slot 7, registered as a contained binding so that
     * invalidation, pending checks, lifecycle and execution below all reach it.
     */
    private final com.lanvodex.ibdapp.databinding.IncludeNewslettersFreeBinding newslettersFree;

    public FragmentMarketBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // The array size 17 matches the IncludedLayouts size and is one more than the highest slot
        // read below, 16.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 17, sIncludes, sViewsWithIds));
    }
    private FragmentMarketBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 3 is the number of local fields the superclass tracks for change callbacks, which
        // matches the three cases in onFieldChange. Slots 4 and 5 are wrapped with bind() only
        // when present, so those two fields may be null.
        super(bindingComponent, root, 3
            , (com.wang.avi.AVLoadingIndicatorView) bindings[16]
            , (com.lanvodex.ibdapp.widgets.MyNestedScrollView) bindings[13]
            , (com.lanvodex.ibdapp.databinding.IncludeMarketTodayBinding) bindings[9]
            , (bindings[5] != null) ? com.lanvodex.ibdapp.databinding.IncludeMarketNewsBinding.bind((android.view.View) bindings[5]) : null
            , (com.lanvodex.ibdapp.main.banner.presentation.MarketingBannerView) bindings[14]
            , (com.lanvodex.ibdapp.widgets.MarqueeAnimationView) bindings[15]
            , (android.widget.LinearLayout) bindings[3]
            , (com.lanvodex.ibdapp.databinding.IncludeNewslettersSubBinding) bindings[8]
            , (com.scwang.smart.refresh.layout.SmartRefreshLayout) bindings[12]
            , (com.lanvodex.ibdapp.databinding.IncludeStockOnTheMoveBinding) bindings[10]
            , (android.widget.TextView) bindings[11]
            , (bindings[4] != null) ? com.lanvodex.ibdapp.databinding.IncludeTodaysSpotlightBinding.bind((android.view.View) bindings[4]) : null
            , (android.widget.ImageView) bindings[1]
            );
        setContainedBinding(this.includeMarketToday);
        this.rootLayout = (android.widget.FrameLayout) bindings[0];
        // Clears the tag that mapBindings used to find this view, now that it is held in a field.
        this.rootLayout.setTag(null);
        this.mboundView2 = (android.widget.LinearLayout) bindings[2];
        this.mboundView2.setTag(null);
        this.mboundView6 = (bindings[6] != null) ? com.lanvodex.ibdapp.databinding.LayoutDisclaimerBinding.bind((android.view.View) bindings[6]) : null;
        this.newslettersFree = (com.lanvodex.ibdapp.databinding.IncludeNewslettersFreeBinding) bindings[7];
        setContainedBinding(this.newslettersFree);
        this.newsLetterContainer.setTag(null);
        setContainedBinding(this.newslettersSub);
        setContainedBinding(this.stockOnTheMove);
        this.userLoginBtn.setTag(null);
        // Links the root view to this binding object.
        setRootTag(root);
        // Replaces the initial all-ones mDirtyFlags with 0x80 and schedules the first bind.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x80 is the all bit. Every mask tested in executeBindings (0x88, 0xc0, 0x90,
                // 0xa0) contains it, so every view update runs on the next pass.
                mDirtyFlags = 0x80L;
        }
        // The included bindings are invalidated as well, so they also rebind fully.
        newslettersFree.invalidateAll();
        newslettersSub.invalidateAll();
        includeMarketToday.invalidateAll();
        stockOnTheMove.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        // Returns true if this binding or any of the four included bindings still has unapplied
        // changes; the lock guards only the read of this object's flags.
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (newslettersFree.hasPendingBindings()) {
            return true;
        }
        if (newslettersSub.hasPendingBindings()) {
            return true;
        }
        if (includeMarketToday.hasPendingBindings()) {
            return true;
        }
        if (stockOnTheMove.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Routes generic variable ids to the typed setters. An unknown id changes nothing and
        // returns false, and each cast throws ClassCastException if the value has the wrong type.
        if (18 == variableId) {
            setIsLogin((java.lang.Boolean) variable);
        }
        else if (28 == variableId) {
            setMarketExposure((com.lanvodex.ibdapp.main.market.model.MarketExposure) variable);
        }
        else if (47 == variableId) {
            setSortStatus((com.lanvodex.ibdapp.main.SortStatus) variable);
        }
        else if (31 == variableId) {
            setMarketToday((com.lanvodex.ibdapp.model.NewsBean) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setIsLogin(@Nullable java.lang.Boolean IsLogin) {
        this.mIsLogin = IsLogin;
        synchronized(this) {
            // Bit 0x8 is tested through mask 0x88, which drives the login-dependent updates.
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(18);
        super.requestRebind();
    }
    @Override
    public void setSortStatus(@Nullable com.lanvodex.ibdapp.main.SortStatus SortStatus) {
        this.mSortStatus = SortStatus;
        synchronized(this) {
            // Bit 0x20 is tested through mask 0xa0, which passes the value only to the
            // stock-on-the-move include.
            mDirtyFlags |= 0x20L;
        }
        notifyPropertyChanged(47);
        super.requestRebind();
    }
    @Override
    public void setMarketExposure(@Nullable com.lanvodex.ibdapp.main.market.model.MarketExposure MarketExposure) {
        this.mMarketExposure = MarketExposure;
        synchronized(this) {
            // Bit 0x10 is tested through mask 0x90, which updates only the subscriber newsletter
            // include.
            mDirtyFlags |= 0x10L;
        }
        notifyPropertyChanged(28);
        super.requestRebind();
    }
    @Override
    public void setMarketToday(@Nullable com.lanvodex.ibdapp.model.NewsBean MarketToday) {
        this.mMarketToday = MarketToday;
        synchronized(this) {
            // Bit 0x40 is tested through mask 0xc0, which sets both the visibility and the data of
            // the market-today include.
            mDirtyFlags |= 0x40L;
        }
        notifyPropertyChanged(31);
        super.requestRebind();
    }

    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        // The same owner is passed to each of the four included bindings, so that they observe on
        // the same lifecycle.
        super.setLifecycleOwner(lifecycleOwner);
        newslettersFree.setLifecycleOwner(lifecycleOwner);
        newslettersSub.setLifecycleOwner(lifecycleOwner);
        includeMarketToday.setLifecycleOwner(lifecycleOwner);
        stockOnTheMove.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Local field ids 0, 1 and 2 are the subscriber-newsletter, stock-on-the-move and
        // market-today includes; any other id reports no change.
        switch (localFieldId) {
            case 0 :
                return onChangeNewslettersSub((com.lanvodex.ibdapp.databinding.IncludeNewslettersSubBinding) object, fieldId);
            case 1 :
                return onChangeStockOnTheMove((com.lanvodex.ibdapp.databinding.IncludeStockOnTheMoveBinding) object, fieldId);
            case 2 :
                return onChangeIncludeMarketToday((com.lanvodex.ibdapp.databinding.IncludeMarketTodayBinding) object, fieldId);
        }
        return false;
    }
    private boolean onChangeNewslettersSub(com.lanvodex.ibdapp.databinding.IncludeNewslettersSubBinding ViewModel, int fieldId) {
        // Only field id 0 marks this binding dirty (bit 0x1) and returns true; any other field id
        // is ignored and returns false.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeStockOnTheMove(com.lanvodex.ibdapp.databinding.IncludeStockOnTheMoveBinding ViewModel, int fieldId) {
        // Same rule as above, setting bit 0x2.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeIncludeMarketToday(com.lanvodex.ibdapp.databinding.IncludeMarketTodayBinding ViewModel, int fieldId) {
        // Same rule as above, setting bit 0x4.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Takes a snapshot of the bits and resets them under the lock. A setter that runs during
        // this pass then sets fresh bits for the next pass, and those bits are not lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Reads each variable once into a local, so every view in this pass sees the same values.
        java.lang.Boolean isLogin = mIsLogin;
        com.lanvodex.ibdapp.main.market.model.MarketExposure marketExposure = mMarketExposure;
        com.lanvodex.ibdapp.main.SortStatus sortStatus = mSortStatus;
        com.lanvodex.ibdapp.model.NewsBean marketToday = mMarketToday;

        boolean androidxDatabindingViewDataBindingSafeUnboxIsLogin = false;
        int isLoginViewGONEViewVISIBLE = 0;
        java.lang.String marketTodayTitle = null;
        int marketTodayTitleNullViewGONEViewVISIBLE = 0;
        boolean androidxDatabindingViewDataBindingSafeUnboxIsLogin1 = false;
        boolean marketTodayTitleNull = false;

        // 0x88 matches either the isLogin bit or the all bit. safeUnbox turns a null isLogin into
        // false, so null or false shows userLoginBtn (VISIBLE) and true hides it (GONE).
        if ((dirtyFlags & 0x88L) != 0) {
                if (isLogin != null) {
                    // read isLogin
                    androidxDatabindingViewDataBindingSafeUnboxIsLogin1 = androidx.databinding.ViewDataBinding.safeUnbox(isLogin);
                }
            if((dirtyFlags & 0x88L) != 0) {
                // These branch bits are set only on the local copy: 0x200 when logged in, 0x100
                // otherwise.
                if(androidxDatabindingViewDataBindingSafeUnboxIsLogin1) {
                        dirtyFlags |= 0x200L;
                }
                else {
                        dirtyFlags |= 0x100L;
                }
            }


                // read isLogin
                androidxDatabindingViewDataBindingSafeUnboxIsLogin = androidx.databinding.ViewDataBinding.safeUnbox(isLogin);
                // read isLogin ? View.GONE : View.VISIBLE
                isLoginViewGONEViewVISIBLE = ((androidxDatabindingViewDataBindingSafeUnboxIsLogin) ? (android.view.View.GONE) : (android.view.View.VISIBLE));
        }
        // 0xc0 matches the marketToday bit or the all bit. A null marketToday, or one whose
        // getTitle returns null, leaves the title null and gives GONE; any non-null title, even an
        // empty one, gives VISIBLE.
        if ((dirtyFlags & 0xc0L) != 0) {



                if (marketToday != null) {
                    // read marketToday.title
                    marketTodayTitle = marketToday.getTitle();
                }


                // read marketToday.title == null
                marketTodayTitleNull = (marketTodayTitle) == (null);
            if((dirtyFlags & 0xc0L) != 0) {
                // The local copy records the outcome: 0x800 when the title is null, 0x400
                // otherwise.
                if(marketTodayTitleNull) {
                        dirtyFlags |= 0x800L;
                }
                else {
                        dirtyFlags |= 0x400L;
                }
            }


                // read marketToday.title == null ? View.GONE : View.VISIBLE
                marketTodayTitleNullViewGONEViewVISIBLE = ((marketTodayTitleNull) ? (android.view.View.GONE) : (android.view.View.VISIBLE));
        }

        if ((dirtyFlags & 0xc0L) != 0) {

            // The include is hidden whenever there is no title, but it still receives the item,
            // which may be null.
            this.includeMarketToday.getRoot().setVisibility(marketTodayTitleNullViewGONEViewVISIBLE);
            this.includeMarketToday.setMarketToday(marketToday);
        }
        if ((dirtyFlags & 0x88L) != 0) {

            // Both newsletter includes get the raw Boolean, null included, while the login button
            // uses the unboxed result.
            this.newslettersFree.setIsLogin(isLogin);
            this.newslettersSub.setIsLogin(isLogin);
            this.userLoginBtn.setVisibility(isLoginViewGONEViewVISIBLE);
        }
        if ((dirtyFlags & 0x90L) != 0) {

            this.newslettersSub.setMarketExposure(marketExposure);
        }
        if ((dirtyFlags & 0xa0L) != 0) {

            this.stockOnTheMove.setSortStatus(sortStatus);
        }
        // Runs each included binding's pending work after the values above were pushed, so the
        // children bind those values in this same pass.
        executeBindingsOn(newslettersFree);
        executeBindingsOn(newslettersSub);
        executeBindingsOn(includeMarketToday);
        executeBindingsOn(stockOnTheMove);
    }
    /**
     * Starts with every bit set, but the constructor's invalidateAll call replaces it with 0x80
     * before any pass runs. After that the field holds only bits 0x1 to 0x80; the higher bits are
     * set only on executeBindings' local copy.
     */
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        0x1L: newslettersSub
        0x2L: stockOnTheMove
        0x4L: includeMarketToday
        0x8L: isLogin
        0x10L: marketExposure
        0x20L: sortStatus
        0x40L: marketToday
        0x80L: all
    */
}

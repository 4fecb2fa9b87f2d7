/*
 * Binds the premium list layout to its three variables. It records changes in a bitmask and, on
 * each pass, applies only the view updates those changes affect. Each setter stores its value, ORs
 * in one bit and asks for a rebind. executeBindings later takes and clears the mask under the
 * object lock, then tests combined masks, so for example a new premium item refreshes only the
 * header and title texts. The two included bindings share this binding's lifecycle owner,
 * invalidation and pending state, and their own queued work is flushed at the end of each pass.
 */
package com.lanvodex.ibdapp.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.lanvodex.ibdapp.R;

public class ActivityPremiumListBindingImpl extends ActivityPremiumListBinding {

    /**
     * Describes where the nested layouts sit in the 17-slot binding array. The market summary
     * include lives under slot 0 and is stored in slot 6. The ticker column include lives under
     * slot 4 and is stored in slot 7.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = new ViewDataBinding.IncludedLayouts(17);
        sIncludes.setIncludes(0, 
            new String[] {"include_market_today"},
            new int[] {6},
            new int[] {R.layout.include_market_today});
        sIncludes.setIncludes(4, 
            new String[] {"include_ticker_column"},
            new int[] {7},
            new int[] {R.layout.include_ticker_column});
        // Maps view ids to slots 8 through 16, so views found by id land at fixed array positions
        // that the private constructor casts from. Slots 1 through 5 are not listed here.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.back, 8);
        sViewsWithIds.put(R.id.header_container, 9);
        sViewsWithIds.put(R.id.header_arrow, 10);
        sViewsWithIds.put(R.id.header_expandableLayout, 11);
        sViewsWithIds.put(R.id.smartRefreshLayout, 12);
        sViewsWithIds.put(R.id.recyclerView_container, 13);
        sViewsWithIds.put(R.id.recyclerView, 14);
        sViewsWithIds.put(R.id.adContainer, 15);
        sViewsWithIds.put(R.id.composeViewAdView, 16);
    }
    /**
     * Views in slots 0, 2, 3, 4 and 5 that receive bound values but are not exposed as public
     * fields.
     */
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    @NonNull
    private final android.widget.TextView mboundView2;
    @NonNull
    private final android.widget.TextView mboundView3;
    @NonNull
    private final android.widget.LinearLayout mboundView4;
    @NonNull
    private final android.widget.TextView mboundView5;

    public ActivityPremiumListBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings walks root once and returns a 17-element array laid out as sIncludes and
        // sViewsWithIds describe. The private constructor then casts each slot to its expected
        // view type.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 17, sIncludes, sViewsWithIds));
    }
    private ActivityPremiumListBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 2 is the number of locally observed fields, matching localFieldId 0 and 1 handled in
        // onFieldChange.
        super(bindingComponent, root, 2
            , (android.widget.LinearLayout) bindings[15]
            , (android.widget.ImageView) bindings[8]
            , (androidx.compose.ui.platform.ComposeView) bindings[16]
            , (android.widget.ImageView) bindings[10]
            , (android.widget.RelativeLayout) bindings[9]
            , (com.lanvodex.ibdapp.widgets.expandablelayout.ExpandableLayout) bindings[11]
            , (androidx.recyclerview.widget.RecyclerView) bindings[14]
            , (android.widget.RelativeLayout) bindings[13]
            , (com.scwang.smart.refresh.layout.SmartRefreshLayout) bindings[12]
            , (android.widget.TextView) bindings[1]
            , (com.lanvodex.ibdapp.databinding.IncludeMarketTodayBinding) bindings[6]
            , (com.lanvodex.ibdapp.databinding.TickerColumnBinding) bindings[7]
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        // Clears the tags the layout used to mark bound views, since these views are now reached
        // through fields.
        this.mboundView0.setTag(null);
        this.mboundView2 = (android.widget.TextView) bindings[2];
        this.mboundView2.setTag(null);
        this.mboundView3 = (android.widget.TextView) bindings[3];
        this.mboundView3.setTag(null);
        this.mboundView4 = (android.widget.LinearLayout) bindings[4];
        this.mboundView4.setTag(null);
        this.mboundView5 = (android.widget.TextView) bindings[5];
        this.mboundView5.setTag(null);
        this.titleArticleTextView.setTag(null);
        // Registers both included bindings as contained in this one, so they take part in this
        // binding's lifecycle and rebinding.
        setContainedBinding(this.viewMarketToday);
        setContainedBinding(this.viewTickerColumn);
        setRootTag(root);
        // Forces the first pass to run every update, since no variable has been set yet.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x20 is part of every mask tested in executeBindings (0x28, 0x30, 0x24). After
                // invalidateAll, each group of view updates therefore runs once, whichever
                // variables have changed.
                mDirtyFlags = 0x20L;
        }
        // Children are invalidated too, so their own bindings redo every update when they are
        // executed at the end of this binding's pass.
        viewMarketToday.invalidateAll();
        viewTickerColumn.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any set bit means this binding has work queued. The children are checked only after
            // the lock is released.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (viewMarketToday.hasPendingBindings()) {
            return true;
        }
        if (viewTickerColumn.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        if (47 == variableId) {
            setSortStatus((com.lanvodex.ibdapp.main.SortStatus) variable);
        }
        else if (40 == variableId) {
            setPremiumItem((com.lanvodex.ibdapp.model.PremiumItem) variable);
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
    public void setSortStatus(@Nullable com.lanvodex.ibdapp.main.SortStatus SortStatus) {
        // Stores the value before marking the bit, so a pass triggered by this flag reads the new
        // value.
        this.mSortStatus = SortStatus;
        synchronized(this) {
            // Bit 0x4 belongs only to mask 0x24, so this setter on its own reruns only the sort
            // update on the ticker column.
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(47);
        super.requestRebind();
    }
    @Override
    public void setPremiumItem(@Nullable com.lanvodex.ibdapp.model.PremiumItem PremiumItem) {
        this.mPremiumItem = PremiumItem;
        synchronized(this) {
            // Bit 0x8 lies only in mask 0x28. Because 0x8 & 0x28 = 0x8, the texts update. Because
            // 0x8 & 0x30 = 0 and 0x8 & 0x24 = 0, the market summary and sort updates are skipped.
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(40);
        super.requestRebind();
    }
    @Override
    public void setMarketToday(@Nullable com.lanvodex.ibdapp.model.NewsBean MarketToday) {
        this.mMarketToday = MarketToday;
        synchronized(this) {
            // Bit 0x10 lies only in mask 0x30, so a new market summary changes just the include's
            // visibility and its variable.
            mDirtyFlags |= 0x10L;
        }
        notifyPropertyChanged(31);
        super.requestRebind();
    }

    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        // Children get the same owner, so anything they observe through the lifecycle follows this
        // screen.
        super.setLifecycleOwner(lifecycleOwner);
        viewMarketToday.setLifecycleOwner(lifecycleOwner);
        viewTickerColumn.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Slot 0 is the ticker column include and slot 1 the market summary include. Any other
        // slot reports no change.
        switch (localFieldId) {
            case 0 :
                return onChangeViewTickerColumn((com.lanvodex.ibdapp.databinding.TickerColumnBinding) object, fieldId);
            case 1 :
                return onChangeViewMarketToday((com.lanvodex.ibdapp.databinding.IncludeMarketTodayBinding) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewTickerColumn(com.lanvodex.ibdapp.databinding.TickerColumnBinding ViewTickerColumn, int fieldId) {
        // Only field id 0 of the child counts as a change. It sets bit 0x1 and returns true, and
        // any other field id returns false.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewMarketToday(com.lanvodex.ibdapp.databinding.IncludeMarketTodayBinding ViewMarketToday, int fieldId) {
        // Same rule as the ticker column handler, for the market summary include, using bit 0x2.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Takes a snapshot and resets the flags under the lock. A setter running during this pass
        // therefore sets a fresh bit for the next pass instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Reads each variable once into a local, so all updates in this pass use one consistent
        // value.
        com.lanvodex.ibdapp.main.SortStatus sortStatus = mSortStatus;
        com.lanvodex.ibdapp.model.PremiumItem premiumItem = mPremiumItem;
        com.lanvodex.ibdapp.model.NewsBean marketToday = mMarketToday;
        java.lang.String premiumItemTitle = null;
        java.lang.String androidxDatabindingAdaptersTextViewTextHeaderTextViewJavaLangObjectNullPremiumItemTitle = null;
        java.lang.String androidxDatabindingAdaptersTextViewSetTextHeaderTextViewAndroidStringPremiumListHeaderPremiumItemTitleAndroidStringQuestionMark = null;
        int premiumItemDescriptionResId = 0;
        boolean marketTodayNull = false;
        int marketTodayNullViewGONEViewVISIBLE = 0;

        // Mask 0x28 combines the premium item bit 0x8 with the full-invalidation bit 0x20.
        if ((dirtyFlags & 0x28L) != 0) {



                // With a null item, the title stays null and the description id stays 0, and both
                // are still handed to the views below.
                if (premiumItem != null) {
                    // read premiumItem.title
                    premiumItemTitle = premiumItem.getTitle();
                    // read premiumItem.descriptionResId
                    premiumItemDescriptionResId = premiumItem.getDescriptionResId();
                }


                // read @string/premium_list_header
                androidxDatabindingAdaptersTextViewTextHeaderTextViewJavaLangObjectNullPremiumItemTitle = mboundView2.getResources().getString(R.string.premium_list_header)
                    // read @string/premium_list_header + " " + (premiumItem.title)
                    + " " + (premiumItemTitle);
                // read (@string/premium_list_header + " " + (premiumItem.title)) + ("?")
                androidxDatabindingAdaptersTextViewSetTextHeaderTextViewAndroidStringPremiumListHeaderPremiumItemTitleAndroidStringQuestionMark = (androidxDatabindingAdaptersTextViewTextHeaderTextViewJavaLangObjectNullPremiumItemTitle) + ("?");

        }
        // Mask 0x30 combines the market summary bit 0x10 with 0x20. A null summary yields
        // View.GONE and any other value yields View.VISIBLE.
        if ((dirtyFlags & 0x30L) != 0) {



                // read marketToday == null
                marketTodayNull = (marketToday) == (null);
            if((dirtyFlags & 0x30L) != 0) {
                if(marketTodayNull) {
                        dirtyFlags |= 0x80L;
                }
                else {
                        dirtyFlags |= 0x40L;
                }
            }


                // read marketToday == null ? View.GONE : View.VISIBLE
                marketTodayNullViewGONEViewVISIBLE = marketTodayNull ? android.view.View.GONE : android.view.View.VISIBLE;
        }
        // Applies the text updates computed under the same 0x28 condition, so the locals above are
        // filled whenever this block runs.
        if ((dirtyFlags & 0x28L) != 0) {

            // The header reads premium_list_header, a space, the title and a question mark. For a
            // title of Growth, that is the header string followed by " Growth?".
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView2, androidxDatabindingAdaptersTextViewSetTextHeaderTextViewAndroidStringPremiumListHeaderPremiumItemTitleAndroidStringQuestionMark);
            // Hands the description resource id, or 0 when there is no item, to the app's
            // StringUtils.htmlText together with the target view.
            com.lanvodex.ibdapp.utils.StringUtils.htmlText(this.mboundView3, premiumItemDescriptionResId);
            // The same title feeds both the unexposed text view in slot 5 and the public title
            // view.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView5, premiumItemTitle);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.titleArticleTextView, premiumItemTitle);
        }
        if ((dirtyFlags & 0x30L) != 0) {

            // Hides the whole included layout when no market summary is set. The value is still
            // passed to the child binding on the next line, even when it is null.
            this.viewMarketToday.getRoot().setVisibility(marketTodayNullViewGONEViewVISIBLE);
            this.viewMarketToday.setMarketToday(marketToday);
        }
        // Mask 0x24 pairs the sort status bit 0x4 with 0x20.
        if ((dirtyFlags & 0x24L) != 0) {

            // Pushes the sort status down to the child, which applies it during its own pass.
            this.viewTickerColumn.setSortStatus(sortStatus);
        }
        // Runs the children's pending bindings after their variables were set above, so parent and
        // children update in the same pass.
        executeBindingsOn(viewMarketToday);
        executeBindingsOn(viewTickerColumn);
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): viewTickerColumn
        flag 1 (0x2L): viewMarketToday
        flag 2 (0x4L): sortStatus
        flag 3 (0x8L): premiumItem
        flag 4 (0x10L): marketToday
        flag 5 (0x20L): null
        flag 6 (0x40L): marketToday == null ? View.GONE : View.VISIBLE
        flag 7 (0x80L): marketToday == null ? View.GONE : View.VISIBLE
    flag mapping end*/
}

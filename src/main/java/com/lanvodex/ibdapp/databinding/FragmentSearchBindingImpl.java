/*
 * Binds the fragment_search view tree by mapping it into a 28-slot array, wires six included
 * child_search_product bindings into the parent, and fills each one with a fixed title,
 * description and image. A dirty-flag bitmask is the shared state. Bits 0–5 are set when a nested
 * binding reports a change, and bit 6 requests the pass that writes the fixed content.
 * invalidateAll sets bit 6 and schedules a rebind. executeBindings reads and clears the mask under
 * the object lock, applies the fixed content only when bit 6 was set, and then runs each child's
 * bindings. Invalidation, pending-binding checks, lifecycle owner changes and binding execution
 * are all forwarded to the six children.
 */
package com.lanvodex.ibdapp.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.lanvodex.ibdapp.BR;
import com.lanvodex.ibdapp.R;

public class FragmentSearchBindingImpl extends FragmentSearchBinding {

    /**
     * Describes which slots hold included layouts and which slot contains them.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // 28 is the total slot count (indices 0–27); it must equal the count passed to mapBindings
        // in the public constructor.
        sIncludes = new ViewDataBinding.IncludedLayouts(28);
        // Slot 1 (lyPodcast) contains two includes, at slots 3 (lyInvestingIbd) and 4
        // (lyGrowthPodcast).
        sIncludes.setIncludes(1, 
            new String[] {"child_search_product", "child_search_product"},
            new int[] {3, 4},
            new int[] { com.lanvodex.ibdapp.R.layout.child_search_product,
                com.lanvodex.ibdapp.R.layout.child_search_product});
        // Slot 2 (lyIbdPremium) contains four includes, at slots 5 (lyMarketSurge), 6
        // (lyLeaderboard), 7 (lySwingTrader) and 8 (lyMarketDiem).
        sIncludes.setIncludes(2, 
            new String[] {"child_search_product", "child_search_product", "child_search_product", "child_search_product"},
            new int[] {5, 6, 7, 8},
            new int[] { com.lanvodex.ibdapp.R.layout.child_search_product,
                com.lanvodex.ibdapp.R.layout.child_search_product,
                com.lanvodex.ibdapp.R.layout.child_search_product,
                com.lanvodex.ibdapp.R.layout.child_search_product});
        // Maps view ids to slots 9–27; slots 0–2 are absent here, and those views get their tags
        // reset in the constructor instead.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(com.lanvodex.ibdapp.R.id.user_login_btn, 9);
        sViewsWithIds.put(com.lanvodex.ibdapp.R.id.title_textView, 10);
        sViewsWithIds.put(com.lanvodex.ibdapp.R.id.search_editText, 11);
        sViewsWithIds.put(com.lanvodex.ibdapp.R.id.ivClearSearch, 12);
        sViewsWithIds.put(com.lanvodex.ibdapp.R.id.rvResult, 13);
        sViewsWithIds.put(com.lanvodex.ibdapp.R.id.contentScrollView, 14);
        sViewsWithIds.put(com.lanvodex.ibdapp.R.id.lyRecent, 15);
        sViewsWithIds.put(com.lanvodex.ibdapp.R.id.tvRecentlyTitle, 16);
        sViewsWithIds.put(com.lanvodex.ibdapp.R.id.tvClear, 17);
        sViewsWithIds.put(com.lanvodex.ibdapp.R.id.rvRecent, 18);
        sViewsWithIds.put(com.lanvodex.ibdapp.R.id.lyPopular, 19);
        sViewsWithIds.put(com.lanvodex.ibdapp.R.id.tvPopularTitle, 20);
        sViewsWithIds.put(com.lanvodex.ibdapp.R.id.rvPopularSearch, 21);
        sViewsWithIds.put(com.lanvodex.ibdapp.R.id.lyNoResult, 22);
        sViewsWithIds.put(com.lanvodex.ibdapp.R.id.tvNoResultTitle, 23);
        sViewsWithIds.put(com.lanvodex.ibdapp.R.id.tvNoResultDescription, 24);
        sViewsWithIds.put(com.lanvodex.ibdapp.R.id.tvListenTitle, 25);
        sViewsWithIds.put(com.lanvodex.ibdapp.R.id.tvTitlePremiumProducts, 26);
        sViewsWithIds.put(com.lanvodex.ibdapp.R.id.avLoadingIndicatorView, 27);
    }
    // views
    @NonNull
    private final android.widget.FrameLayout mboundView0;

    /**
     * mapBindings walks root and fills an array of 28 entries indexed by the slots declared above.
     */
    public FragmentSearchBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 28, sIncludes, sViewsWithIds));
    }
    /**
     * Casts each slot to its field type. For example, slot 27 becomes avLoadingIndicatorView and
     * slot 0 the root FrameLayout. The value 6 is one observed field per nested binding, matching
     * dirty bits 0–5.
     */
    private FragmentSearchBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 6
            , (com.wang.avi.AVLoadingIndicatorView) bindings[27]
            , (android.widget.ScrollView) bindings[14]
            , (android.widget.ImageView) bindings[12]
            , (com.lanvodex.ibdapp.databinding.ChildSearchProductBinding) bindings[4]
            , (android.widget.LinearLayout) bindings[2]
            , (com.lanvodex.ibdapp.databinding.ChildSearchProductBinding) bindings[3]
            , (com.lanvodex.ibdapp.databinding.ChildSearchProductBinding) bindings[6]
            , (com.lanvodex.ibdapp.databinding.ChildSearchProductBinding) bindings[8]
            , (com.lanvodex.ibdapp.databinding.ChildSearchProductBinding) bindings[5]
            , (android.widget.LinearLayout) bindings[22]
            , (android.widget.LinearLayout) bindings[1]
            , (android.widget.LinearLayout) bindings[19]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[15]
            , (com.lanvodex.ibdapp.databinding.ChildSearchProductBinding) bindings[7]
            , (androidx.recyclerview.widget.RecyclerView) bindings[21]
            , (androidx.recyclerview.widget.RecyclerView) bindings[18]
            , (androidx.recyclerview.widget.RecyclerView) bindings[13]
            , (android.widget.EditText) bindings[11]
            , (android.widget.TextView) bindings[10]
            , (android.widget.TextView) bindings[17]
            , (android.widget.TextView) bindings[25]
            , (android.widget.TextView) bindings[24]
            , (android.widget.TextView) bindings[23]
            , (android.widget.TextView) bindings[20]
            , (android.widget.TextView) bindings[16]
            , (android.widget.TextView) bindings[26]
            , (android.widget.ImageView) bindings[9]
            );
        // Registers each included binding as contained by this one, so it participates in this
        // binding's change tracking.
        setContainedBinding(this.lyGrowthPodcast);
        // Slots 1, 2 and 0 are the only views not listed in sViewsWithIds; their tags are reset to
        // null once the array is built.
        this.lyIbdPremium.setTag(null);
        setContainedBinding(this.lyInvestingIbd);
        setContainedBinding(this.lyLeaderboard);
        setContainedBinding(this.lyMarketDiem);
        setContainedBinding(this.lyMarketSurge);
        this.lyPodcast.setTag(null);
        setContainedBinding(this.lySwingTrader);
        this.mboundView0 = (android.widget.FrameLayout) bindings[0];
        this.mboundView0.setTag(null);
        // Records this binding on the root view.
        setRootTag(root);
        // Runs last so that every field, including mboundView0, is assigned before the first
        // rebind is scheduled.
        invalidateAll();
    }

    /**
     * Assigns bit 6 alone instead of ORing it in; bits 0–5 are never read by executeBindings, so
     * clearing them loses nothing.
     */
    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x40L;
        }
        // Children are invalidated after the lock is released, so this object's lock is not held
        // while they take theirs.
        lyInvestingIbd.invalidateAll();
        lyGrowthPodcast.invalidateAll();
        lyMarketSurge.invalidateAll();
        lyLeaderboard.invalidateAll();
        lySwingTrader.invalidateAll();
        lyMarketDiem.invalidateAll();
        // Schedules executeBindings rather than running it immediately.
        requestRebind();
    }

    /**
     * Returns true when this mask is non-zero or any child reports pending work. Before the first
     * pass the mask starts as all ones, so the result is true.
     */
    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (lyInvestingIbd.hasPendingBindings()) {
            return true;
        }
        if (lyGrowthPodcast.hasPendingBindings()) {
            return true;
        }
        if (lyMarketSurge.hasPendingBindings()) {
            return true;
        }
        if (lyLeaderboard.hasPendingBindings()) {
            return true;
        }
        if (lySwingTrader.hasPendingBindings()) {
            return true;
        }
        if (lyMarketDiem.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    /**
     * The layout declares no variables here; this stores nothing and returns true for any id.
     */
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
            return variableSet;
    }

    /**
     * The base class records the owner first, and then each of the six nested bindings receives
     * the same owner.
     */
    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        lyInvestingIbd.setLifecycleOwner(lifecycleOwner);
        lyGrowthPodcast.setLifecycleOwner(lifecycleOwner);
        lyMarketSurge.setLifecycleOwner(lifecycleOwner);
        lyLeaderboard.setLifecycleOwner(lifecycleOwner);
        lySwingTrader.setLifecycleOwner(lifecycleOwner);
        lyMarketDiem.setLifecycleOwner(lifecycleOwner);
    }

    /**
     * localFieldId selects the child: 0 lyGrowthPodcast, 1 lyMarketSurge, 2 lyInvestingIbd, 3
     * lySwingTrader, 4 lyLeaderboard, 5 lyMarketDiem. This matches the bit order in the flag
     * mapping, and any other id returns false.
     */
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeLyGrowthPodcast((com.lanvodex.ibdapp.databinding.ChildSearchProductBinding) object, fieldId);
            case 1 :
                return onChangeLyMarketSurge((com.lanvodex.ibdapp.databinding.ChildSearchProductBinding) object, fieldId);
            case 2 :
                return onChangeLyInvestingIbd((com.lanvodex.ibdapp.databinding.ChildSearchProductBinding) object, fieldId);
            case 3 :
                return onChangeLySwingTrader((com.lanvodex.ibdapp.databinding.ChildSearchProductBinding) object, fieldId);
            case 4 :
                return onChangeLyLeaderboard((com.lanvodex.ibdapp.databinding.ChildSearchProductBinding) object, fieldId);
            case 5 :
                return onChangeLyMarketDiem((com.lanvodex.ibdapp.databinding.ChildSearchProductBinding) object, fieldId);
        }
        return false;
    }
    /**
     * Only a BR._all change marks the child dirty; any other fieldId returns false, meaning no
     * rebind. For example, an _all change here ORs 0x1 into the mask.
     */
    private boolean onChangeLyGrowthPodcast(com.lanvodex.ibdapp.databinding.ChildSearchProductBinding LyGrowthPodcast, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    /**
     * Same rule as above: a BR._all change from lyMarketSurge ORs 0x2 into the mask.
     */
    private boolean onChangeLyMarketSurge(com.lanvodex.ibdapp.databinding.ChildSearchProductBinding LyMarketSurge, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    /**
     * A BR._all change from lyInvestingIbd sets bit 2 (0x4).
     */
    private boolean onChangeLyInvestingIbd(com.lanvodex.ibdapp.databinding.ChildSearchProductBinding LyInvestingIbd, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    /**
     * A BR._all change from lySwingTrader sets bit 3 (0x8).
     */
    private boolean onChangeLySwingTrader(com.lanvodex.ibdapp.databinding.ChildSearchProductBinding LySwingTrader, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }
    /**
     * A BR._all change from lyLeaderboard sets bit 4 (0x10).
     */
    private boolean onChangeLyLeaderboard(com.lanvodex.ibdapp.databinding.ChildSearchProductBinding LyLeaderboard, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }
    /**
     * A BR._all change from lyMarketDiem sets bit 5 (0x20).
     */
    private boolean onChangeLyMarketDiem(com.lanvodex.ibdapp.databinding.ChildSearchProductBinding LyMarketDiem, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x20L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // The mask is copied and zeroed in one locked step, so any change that arrives during the
        // pass sets bits for the next pass instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Only bit 6 triggers this block. After a lone lyMarketSurge change the mask is 0x2, so
        // 0x2 & 0x40 is 0: the block is skipped and only the children run.
        if ((dirtyFlags & 0x40L) != 0) {

            // Strings come from the root's Resources, and drawables are resolved through
            // AppCompatResources with the root's Context.
            this.lyGrowthPodcast.setItemDescription(getRoot().getResources().getString(R.string.search_view_growth_podcast_description));
            this.lyGrowthPodcast.setItemImage(androidx.appcompat.content.res.AppCompatResources.getDrawable(getRoot().getContext(), R.drawable.ic_growth_podcast));
            this.lyGrowthPodcast.setItemTitle(getRoot().getResources().getString(R.string.search_view_growth_podcast));
            this.lyInvestingIbd.setItemDescription(getRoot().getResources().getString(R.string.search_view_investing_ibd_description));
            this.lyInvestingIbd.setItemImage(androidx.appcompat.content.res.AppCompatResources.getDrawable(getRoot().getContext(), R.drawable.ic_investing_podcast));
            this.lyInvestingIbd.setItemTitle(getRoot().getResources().getString(R.string.search_view_investing_ibd));
            this.lyLeaderboard.setItemDescription(getRoot().getResources().getString(R.string.search_view_leaders_board_description));
            this.lyLeaderboard.setItemImage(androidx.appcompat.content.res.AppCompatResources.getDrawable(getRoot().getContext(), R.drawable.ic_lb_prod));
            this.lyLeaderboard.setItemTitle(getRoot().getResources().getString(R.string.search_view_leaders_board));
            this.lyMarketDiem.setItemDescription(getRoot().getResources().getString(R.string.search_view_market_diem_description));
            this.lyMarketDiem.setItemImage(androidx.appcompat.content.res.AppCompatResources.getDrawable(getRoot().getContext(), R.drawable.ic_md_prod));
            this.lyMarketDiem.setItemTitle(getRoot().getResources().getString(R.string.search_view_market_diem));
            this.lyMarketSurge.setItemDescription(getRoot().getResources().getString(R.string.search_view_market_smith_description));
            this.lyMarketSurge.setItemImage(androidx.appcompat.content.res.AppCompatResources.getDrawable(getRoot().getContext(), R.drawable.ic_ms_prod));
            this.lyMarketSurge.setItemTitle(getRoot().getResources().getString(R.string.search_view_market_smith));
            this.lySwingTrader.setItemDescription(getRoot().getResources().getString(R.string.search_view_swing_trader_description));
            this.lySwingTrader.setItemImage(androidx.appcompat.content.res.AppCompatResources.getDrawable(getRoot().getContext(), R.drawable.ic_sw_prod));
            this.lySwingTrader.setItemTitle(getRoot().getResources().getString(R.string.search_view_swing_trader));
        }
        // Runs after the setters above, so each child can apply the values just given to it within
        // the same pass.
        executeBindingsOn(lyInvestingIbd);
        executeBindingsOn(lyGrowthPodcast);
        executeBindingsOn(lyMarketSurge);
        executeBindingsOn(lyLeaderboard);
        executeBindingsOn(lySwingTrader);
        executeBindingsOn(lyMarketDiem);
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): lyGrowthPodcast
        flag 1 (0x2L): lyMarketSurge
        flag 2 (0x4L): lyInvestingIbd
        flag 3 (0x8L): lySwingTrader
        flag 4 (0x10L): lyLeaderboard
        flag 5 (0x20L): lyMarketDiem
        flag 6 (0x40L): null
    flag mapping end*/
}

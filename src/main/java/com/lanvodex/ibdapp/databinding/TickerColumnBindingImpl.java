/*
 * Binds a column-header row of a ticker list to a SortStatus object: each of five header text
 * views sorts on click, and an arrow image next to it shows that column's sort direction.
 * setSortStatus stores the object and marks bit 0x1 dirty, invalidateAll marks bit 0x2, and both
 * schedule executeBindings. executeBindings reads the five nullable Boolean directions and derives
 * per-arrow bits from them. It picks an ascending or descending drawable, or none, for each arrow.
 * Clicks come back through the five listener objects into _internalCallbackOnClick, which calls
 * the matching change method on the current SortStatus.
 */
package com.lanvodex.ibdapp.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.lanvodex.ibdapp.R;

public class TickerColumnBindingImpl extends TickerColumnBinding implements com.lanvodex.ibdapp.generated.callback.OnClickListener.Listener {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    /**
     * Views that have an id but carry no binding expression; mapBindings stores the section index
     * header in slot 12 of the bindings array through this table.
     */
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.section_index_header, 12);
    }
    // views
    @NonNull
    private final android.widget.ImageView mboundView1;
    /**
     * Each ImageView shows one column's arrow, by the use in executeBindings: mboundView1 for
     * volume, mboundView2 for ticker, mboundView3 for price, mboundView4 for price change and
     * mboundView6 for percent change.
     */
    @NonNull
    private final android.widget.ImageView mboundView2;
    @NonNull
    private final android.widget.ImageView mboundView3;
    @NonNull
    private final android.widget.ImageView mboundView4;
    @NonNull
    private final android.widget.ImageView mboundView6;
    /**
     * Null when slot 11 of the bindings array is empty, so any use must check for null first.
     */
    @Nullable
    private final com.lanvodex.ibdapp.databinding.DividerBinding mboundView11;
    // listeners
    private final android.view.View.OnClickListener mCallback30;
    /**
     * Each listener passes its own source id to _internalCallbackOnClick: mCallback29 is 1,
     * mCallback30 is 2, mCallback31 is 3, mCallback32 is 4 and mCallback33 is 5.
     */
    private final android.view.View.OnClickListener mCallback32;
    private final android.view.View.OnClickListener mCallback31;
    private final android.view.View.OnClickListener mCallback33;
    private final android.view.View.OnClickListener mCallback29;

    /**
     * mapBindings walks the root view into a 13-slot array, and the private constructor then casts
     * each slot to its view type.
     */
    public TickerColumnBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 13, sIncludes, sViewsWithIds));
    }
    /**
     * The slot indexes must match the layout's view tags; a wrong index here yields a
     * ClassCastException or a null view.
     */
    private TickerColumnBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.LinearLayout) bindings[0]
            , (android.widget.TextView) bindings[1]
            , (android.widget.TextView) bindings[5]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[7]
            , (android.widget.LinearLayout) bindings[12]
            , (android.widget.TextView) bindings[9]
            );
        // Clears the tags that mapBindings used to find each view, once that view has been
        // captured in a field.
        this.columnContainer.setTag(null);
        this.companyColumnTextView.setTag(null);
        // Binds the included divider layout only when the slot holds a view.
        this.mboundView11 = (bindings[11] != null) ? com.lanvodex.ibdapp.databinding.DividerBinding.bind((android.view.View) bindings[11]) : null;
        // Field names do not follow slot numbers: mboundView1 is taken from slot 10, mboundView3
        // from slot 4, and so on.
        this.mboundView1 = (android.widget.ImageView) bindings[10];
        this.mboundView1.setTag(null);
        this.mboundView2 = (android.widget.ImageView) bindings[2];
        this.mboundView2.setTag(null);
        this.mboundView3 = (android.widget.ImageView) bindings[4];
        this.mboundView3.setTag(null);
        this.mboundView4 = (android.widget.ImageView) bindings[6];
        this.mboundView4.setTag(null);
        this.mboundView6 = (android.widget.ImageView) bindings[8];
        this.mboundView6.setTag(null);
        this.priceChangeColumnTextView.setTag(null);
        this.priceColumnTextView.setTag(null);
        this.pricePercentChangeColumnTextView.setTag(null);
        this.volColumnTextView.setTag(null);
        setRootTag(root);
        // listeners
        mCallback30 = new com.lanvodex.ibdapp.generated.callback.OnClickListener(this, 2);
        mCallback32 = new com.lanvodex.ibdapp.generated.callback.OnClickListener(this, 4);
        mCallback31 = new com.lanvodex.ibdapp.generated.callback.OnClickListener(this, 3);
        mCallback33 = new com.lanvodex.ibdapp.generated.callback.OnClickListener(this, 5);
        mCallback29 = new com.lanvodex.ibdapp.generated.callback.OnClickListener(this, 1);
        // Replaces the all-ones initial flag value with 0x2. The first executeBindings therefore
        // attaches the click listeners and sets all five arrows.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        // Sets exactly bit 0x2, which means a full rebind. Because it assigns rather than ORs, any
        // derived bits left over are dropped.
        synchronized(this) {
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        // Any nonzero flag, set by setSortStatus or invalidateAll and not yet consumed by
        // executeBindings, counts as pending.
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Only id 47, the same id setSortStatus reports through notifyPropertyChanged, is
        // accepted. For any other id the method returns false and changes nothing.
        boolean variableSet = true;
        if (47 == variableId) {
            setSortStatus((com.lanvodex.ibdapp.main.SortStatus) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setSortStatus(@Nullable com.lanvodex.ibdapp.main.SortStatus SortStatus) {
        // The field is written outside the lock; only the dirty flag is updated under it.
        this.mSortStatus = SortStatus;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(47);
        // Schedules executeBindings, which reads mSortStatus at that later time, so several quick
        // calls collapse into one pass that uses the last value.
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are registered, so this never asks for a rebind. The arrows are
        // recomputed only after setSortStatus or invalidateAll.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Copies the flags and clears them under the lock, so a setSortStatus call during this
            // pass sets bits for the next pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.lanvodex.ibdapp.main.SortStatus sortStatus = mSortStatus;
        java.lang.Boolean tickerUporDown = null;
        java.lang.Boolean priceUporDown = null;
        java.lang.Boolean pctChgUporDown = null;
        java.lang.Boolean volChgUporDown = null;
        java.lang.Boolean priceChgUporDown = null;
        boolean showNameArrow = false;
        boolean showPriceArrow = false;
        boolean showLastChgArrow = false;
        boolean showPctChgArrow = false;
        boolean showVolArrow = false;

        // Mask 0x3 means the sort status was replaced (0x1) or a full rebind was requested (0x2);
        // either one recomputes all five arrows.
        if ((dirtyFlags & 0x3L) != 0) {



                // With a null sortStatus all five directions stay null, so every arrow is hidden.
                if (sortStatus != null) {
                    // read sortStatus.TickerUp
                    tickerUporDown = sortStatus.getTickerUp();
                    // read sortStatus.PriceUp
                    priceUporDown = sortStatus.getPriceUp();
                    // read sortStatus.PricePercentChangeUp
                    pctChgUporDown = sortStatus.getPricePercentChangeUp();
                    // read sortStatus.VolChgUp
                    volChgUporDown = sortStatus.getVolChgUp();
                    // read sortStatus.PriceChangeUp
                    priceChgUporDown = sortStatus.getPriceChangeUp();
                }


                // read sortStatus.TickerUp != null
                showNameArrow = (tickerUporDown) != (null);
                // read sortStatus.PriceUp != null
                showPriceArrow = (priceUporDown) != (null);
                // read sortStatus.PricePercentChangeUp != null
                showPctChgArrow = (pctChgUporDown) != (null);
                // read sortStatus.VolChgUp != null
                showVolArrow = (volChgUporDown) != (null);
                // read sortStatus.PriceChangeUp != null
                showLastChgArrow = (priceChgUporDown) != (null);
            // Each arrow gets a show bit or a hide bit: ticker 0x20/0x10, price 0x8/0x4, percent
            // change 0x200/0x100, volume 0x80/0x40, price change 0x800/0x400. Only show bits are
            // tested below, so a hidden arrow keeps a null drawable.
            if((dirtyFlags & 0x3L) != 0) {
                if(showNameArrow) {
                        dirtyFlags |= 0x20L;
                }
                else {
                        dirtyFlags |= 0x10L;
                }
            }
            if((dirtyFlags & 0x3L) != 0) {
                if(showPriceArrow) {
                        dirtyFlags |= 0x8L;
                }
                else {
                        dirtyFlags |= 0x4L;
                }
            }
            if((dirtyFlags & 0x3L) != 0) {
                if(showPctChgArrow) {
                        dirtyFlags |= 0x200L;
                }
                else {
                        dirtyFlags |= 0x100L;
                }
            }
            if((dirtyFlags & 0x3L) != 0) {
                if(showVolArrow) {
                        dirtyFlags |= 0x80L;
                }
                else {
                        dirtyFlags |= 0x40L;
                }
            }
            if((dirtyFlags & 0x3L) != 0) {
                if(showLastChgArrow) {
                        dirtyFlags |= 0x800L;
                }
                else {
                        dirtyFlags |= 0x400L;
                }
            }
        }
        // batch finished
        android.graphics.drawable.Drawable mboundView2showNameArrowMboundView2tickerUporDownColumnsortAscendingComAppCompatResourcesGetDrawableMboundView2ContextMboundView2tickerUporDownColumnsortDescendingComAppCompatResourcesGetDrawableMboundView2Context = null;
        // A null drawable passed to setImageDrawable later clears the arrow's image.
        android.graphics.drawable.Drawable mboundView3showPriceArrowMboundView3priceUporDownColumnsortAscendingComAppCompatResourcesGetDrawableMboundView3ContextMboundView3priceUporDownColumnsortDescendingComAppCompatResourcesGetDrawableMboundView3Context = null;
        android.graphics.drawable.Drawable mboundView4showLastChgArrowMboundView4priceChgUporDownColumnsortAscendingComAppCompatResourcesGetDrawableMboundView4ContextMboundView4priceChgUporDownColumnsortDescendingComAppCompatResourcesGetDrawableMboundView4Context = null;
        android.graphics.drawable.Drawable mboundView6showPctChgArrowMboundView6pctChgUporDownColumnsortAscendingComAppCompatResourcesGetDrawableMboundView6ContextMboundView6pctChgUporDownColumnsortDescendingComAppCompatResourcesGetDrawableMboundView6Context = null;
        android.graphics.drawable.Drawable mboundView11showVolArrowMboundView11volChgUporDownColumnsortAscendingComAppCompatResourcesGetDrawableMboundView11ContextMboundView11volChgUporDownColumnsortDescendingComAppCompatResourcesGetDrawableMboundView11Context = null;

        // safeUnbox turns the Boolean into a primitive, so TRUE picks the ascending drawable and
        // FALSE the descending one. A null value never gets here, because its show bit was not
        // set.
        if ((dirtyFlags & 0x200L) != 0) {



            // read SafeUnbox.unbox(sortStatus.PricePercentChangeUp)
            boolean sortStatusPricePercentChangeUpBoolean = false;
            // read SafeUnbox.unbox(sortStatus.PricePercentChangeUp)
            sortStatusPricePercentChangeUpBoolean = androidx.databinding.ViewDataBinding.safeUnbox(pctChgUporDown);
            // read sortStatus.PricePercentChangeUp ? @drawable/columnsort_ascending : @drawable/columnsort_descending
            mboundView6showPctChgArrowMboundView6pctChgUporDownColumnsortAscendingComAppCompatResourcesGetDrawableMboundView6ContextMboundView6pctChgUporDownColumnsortDescendingComAppCompatResourcesGetDrawableMboundView6Context = ((sortStatusPricePercentChangeUpBoolean) ? (androidx.appcompat.content.res.AppCompatResources.getDrawable(mboundView6.getContext(), R.drawable.columnsort_ascending)) : (androidx.appcompat.content.res.AppCompatResources.getDrawable(mboundView6.getContext(), R.drawable.columnsort_descending)));
        }
        // Example: if getPriceChangeUp returns FALSE, showLastChgArrow is true and 0x800 is set,
        // so mboundView4 gets the descending drawable.
        if ((dirtyFlags & 0x800L) != 0) {



            // read SafeUnbox.unbox(sortStatus.PriceChangeUp)
            boolean sortStatusPriceChangeUpBoolean = false;
            // read SafeUnbox.unbox(sortStatus.PriceChangeUp)
            sortStatusPriceChangeUpBoolean = androidx.databinding.ViewDataBinding.safeUnbox(priceChgUporDown);
            // read sortStatus.PriceChangeUp ? @drawable/columnsort_ascending : @drawable/columnsort_descending
            mboundView4showLastChgArrowMboundView4priceChgUporDownColumnsortAscendingComAppCompatResourcesGetDrawableMboundView4ContextMboundView4priceChgUporDownColumnsortDescendingComAppCompatResourcesGetDrawableMboundView4Context = ((sortStatusPriceChangeUpBoolean) ? (androidx.appcompat.content.res.AppCompatResources.getDrawable(mboundView4.getContext(), R.drawable.columnsort_ascending)) : (androidx.appcompat.content.res.AppCompatResources.getDrawable(mboundView4.getContext(), R.drawable.columnsort_descending)));
        }
        // The volume arrow takes its context from mboundView1, the ImageView that setImageDrawable
        // gives this drawable to below.
        if ((dirtyFlags & 0x80L) != 0) {



            // read SafeUnbox.unbox(sortStatus.VolChgUp)
            boolean sortStatusVolChgUpBoolean = false;
            // read SafeUnbox.unbox(sortStatus.VolChgUp)
            sortStatusVolChgUpBoolean = androidx.databinding.ViewDataBinding.safeUnbox(volChgUporDown);
            // read sortStatus.VolChgUp ? @drawable/columnsort_ascending : @drawable/columnsort_descending
            mboundView11showVolArrowMboundView11volChgUporDownColumnsortAscendingComAppCompatResourcesGetDrawableMboundView11ContextMboundView11volChgUporDownColumnsortDescendingComAppCompatResourcesGetDrawableMboundView11Context = ((sortStatusVolChgUpBoolean) ? (androidx.appcompat.content.res.AppCompatResources.getDrawable(mboundView1.getContext(), R.drawable.columnsort_ascending)) : (androidx.appcompat.content.res.AppCompatResources.getDrawable(mboundView1.getContext(), R.drawable.columnsort_descending)));
        }
        // The ticker arrow works like the others: TRUE gives the ascending drawable and FALSE the
        // descending one, shown in mboundView2.
        if ((dirtyFlags & 0x20L) != 0) {



            // read SafeUnbox.unbox(sortStatus.TickerUp)
            boolean sortStatusTickerUpBoolean = false;
            // read SafeUnbox.unbox(sortStatus.TickerUp)
            sortStatusTickerUpBoolean = androidx.databinding.ViewDataBinding.safeUnbox(tickerUporDown);
            // read sortStatus.TickerUp ? @drawable/columnsort_ascending : @drawable/columnsort_descending
            mboundView2showNameArrowMboundView2tickerUporDownColumnsortAscendingComAppCompatResourcesGetDrawableMboundView2ContextMboundView2tickerUporDownColumnsortDescendingComAppCompatResourcesGetDrawableMboundView2Context = ((sortStatusTickerUpBoolean) ? (androidx.appcompat.content.res.AppCompatResources.getDrawable(mboundView2.getContext(), R.drawable.columnsort_ascending)) : (androidx.appcompat.content.res.AppCompatResources.getDrawable(mboundView2.getContext(), R.drawable.columnsort_descending)));
        }
        // Example: getPriceUp returns TRUE while the other four return null. Only 0x8 of the show
        // bits is set, so mboundView3 gets the ascending drawable and the other four arrows get
        // null.
        if ((dirtyFlags & 0x8L) != 0) {



            // read SafeUnbox.unbox(sortStatus.PriceUp)
            boolean sortStatusPriceUpBoolean = false;
            // read SafeUnbox.unbox(sortStatus.PriceUp)
            sortStatusPriceUpBoolean = androidx.databinding.ViewDataBinding.safeUnbox(priceUporDown);
            // read sortStatus.PriceUp ? @drawable/columnsort_ascending : @drawable/columnsort_descending
            mboundView3showPriceArrowMboundView3priceUporDownColumnsortAscendingComAppCompatResourcesGetDrawableMboundView3ContextMboundView3priceUporDownColumnsortDescendingComAppCompatResourcesGetDrawableMboundView3Context = ((sortStatusPriceUpBoolean) ? (androidx.appcompat.content.res.AppCompatResources.getDrawable(mboundView3.getContext(), R.drawable.columnsort_ascending)) : (androidx.appcompat.content.res.AppCompatResources.getDrawable(mboundView3.getContext(), R.drawable.columnsort_descending)));
        }
        // batch finished
        if ((dirtyFlags & 0x2L) != 0) {

            // Listeners do not depend on sortStatus, so they are attached only on a full rebind
            // (0x2) and are not attached again on each status change.
            this.companyColumnTextView.setOnClickListener(mCallback29);
            this.priceChangeColumnTextView.setOnClickListener(mCallback31);
            this.priceColumnTextView.setOnClickListener(mCallback30);
            this.pricePercentChangeColumnTextView.setOnClickListener(mCallback32);
            this.volColumnTextView.setOnClickListener(mCallback33);
        }
        // All five arrows are written on every status pass, so an arrow whose direction became
        // null loses its old image.
        if ((dirtyFlags & 0x3L) != 0) {

            androidx.databinding.adapters.ImageViewBindingAdapter.setImageDrawable(this.mboundView1, mboundView11showVolArrowMboundView11volChgUporDownColumnsortAscendingComAppCompatResourcesGetDrawableMboundView11ContextMboundView11volChgUporDownColumnsortDescendingComAppCompatResourcesGetDrawableMboundView11Context);
            androidx.databinding.adapters.ImageViewBindingAdapter.setImageDrawable(this.mboundView2, mboundView2showNameArrowMboundView2tickerUporDownColumnsortAscendingComAppCompatResourcesGetDrawableMboundView2ContextMboundView2tickerUporDownColumnsortDescendingComAppCompatResourcesGetDrawableMboundView2Context);
            androidx.databinding.adapters.ImageViewBindingAdapter.setImageDrawable(this.mboundView3, mboundView3showPriceArrowMboundView3priceUporDownColumnsortAscendingComAppCompatResourcesGetDrawableMboundView3ContextMboundView3priceUporDownColumnsortDescendingComAppCompatResourcesGetDrawableMboundView3Context);
            androidx.databinding.adapters.ImageViewBindingAdapter.setImageDrawable(this.mboundView4, mboundView4showLastChgArrowMboundView4priceChgUporDownColumnsortAscendingComAppCompatResourcesGetDrawableMboundView4ContextMboundView4priceChgUporDownColumnsortDescendingComAppCompatResourcesGetDrawableMboundView4Context);
            androidx.databinding.adapters.ImageViewBindingAdapter.setImageDrawable(this.mboundView6, mboundView6showPctChgArrowMboundView6pctChgUporDownColumnsortAscendingComAppCompatResourcesGetDrawableMboundView6ContextMboundView6pctChgUporDownColumnsortDescendingComAppCompatResourcesGetDrawableMboundView6Context);
        }
    }
    // Listener Stub Implementations

    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // Each case copies mSortStatus and calls its change method only when the copy is non-null;
        // with no status set, a click does nothing. This method does not redraw the arrows itself.
        switch(sourceId) {
            case 1: {

                com.lanvodex.ibdapp.main.SortStatus sortStatus = mSortStatus;
                // mSortStatus != null
                boolean sortStatusJavaLangObjectNull = false;
                // mSortStatus
                com.lanvodex.ibdapp.main.SortStatus sortStatus2 = null;
                // mSortStatus != null
                sortStatusJavaLangObjectNull = (sortStatus) != (null);
                if (sortStatusJavaLangObjectNull) {


                    // mSortStatus
                    sortStatus2 = mSortStatus;


                    // The ticker column header (companyColumnTextView) maps to source id 1.
                    sortStatus2.changeTickerStatus();
                }
                break;
            }
            case 2: {

                com.lanvodex.ibdapp.main.SortStatus sortStatus = mSortStatus;
                // mSortStatus != null
                boolean sortStatusJavaLangObjectNull = false;
                // mSortStatus
                com.lanvodex.ibdapp.main.SortStatus sortStatus2 = null;
                // mSortStatus != null
                sortStatusJavaLangObjectNull = (sortStatus) != (null);
                if (sortStatusJavaLangObjectNull) {


                    // mSortStatus
                    sortStatus2 = mSortStatus;


                    // Source id 2 comes from priceColumnTextView.
                    sortStatus2.changePriceStatus();
                }
                break;
            }
            case 3: {

                com.lanvodex.ibdapp.main.SortStatus sortStatus = mSortStatus;
                // mSortStatus != null
                boolean sortStatusJavaLangObjectNull = false;
                // mSortStatus
                com.lanvodex.ibdapp.main.SortStatus sortStatus2 = null;
                // mSortStatus != null
                sortStatusJavaLangObjectNull = (sortStatus) != (null);
                if (sortStatusJavaLangObjectNull) {


                    // mSortStatus
                    sortStatus2 = mSortStatus;


                    // Source id 3 comes from priceChangeColumnTextView.
                    sortStatus2.changePriceChangeStatus();
                }
                break;
            }
            case 4: {

                com.lanvodex.ibdapp.main.SortStatus sortStatus = mSortStatus;
                // mSortStatus != null
                boolean sortStatusJavaLangObjectNull = false;
                // mSortStatus
                com.lanvodex.ibdapp.main.SortStatus sortStatus2 = null;
                // mSortStatus != null
                sortStatusJavaLangObjectNull = (sortStatus) != (null);
                if (sortStatusJavaLangObjectNull) {


                    // mSortStatus
                    sortStatus2 = mSortStatus;


                    // Source id 4 comes from pricePercentChangeColumnTextView.
                    sortStatus2.changePricePercentChangeStatus();
                }
                break;
            }
            case 5: {

                com.lanvodex.ibdapp.main.SortStatus sortStatus = mSortStatus;
                // mSortStatus != null
                boolean sortStatusJavaLangObjectNull = false;
                // mSortStatus
                com.lanvodex.ibdapp.main.SortStatus sortStatus2 = null;
                // mSortStatus != null
                sortStatusJavaLangObjectNull = (sortStatus) != (null);
                if (sortStatusJavaLangObjectNull) {


                    // mSortStatus
                    sortStatus2 = mSortStatus;


                    // Source id 5 comes from volColumnTextView.
                    sortStatus2.changeVolChgStatus();
                }
                break;
            }
        }
    }

    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}

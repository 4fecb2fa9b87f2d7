/*
 * Colours the rating divider: executeBindings turns the fromFake, isCompositeRating and rating
 * inputs into one background colour through a chain of branch bits. Each setter stores its value,
 * sets its bit (0x1 fromFake, 0x2 isCompositeRating, 0x4 rating) and requests a rebind, and
 * invalidateAll sets 0x8. The first test covers all four bits, so any change recomputes the whole
 * chain. Fake data or a non-composite rating gives gray; otherwise the pass code picks green for
 * "P", red for "F" and yellow for anything else.
 */
package com.lanvodex.ibdapp.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.lanvodex.ibdapp.R;

public class SmartSelectRatingsDividerBindingImpl extends SmartSelectRatingsDividerBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds = null;

    // General Variables
    private long mDirtyFlags = -1L;

    public SmartSelectRatingsDividerBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 1, sIncludes, sViewsWithIds));
    }

    private SmartSelectRatingsDividerBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The layout's only bound view is its root, so bindings[0] is the divider itself.
        super(bindingComponent, root, 0
                , (android.view.View) bindings[0]
        );
        this.smartSelectRatingDivider.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns the full-refresh bit, dropping pending input bits; 0x8 is inside the 0xf
                // mask, so all inputs are still read.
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
        // Each id is the one its setter reports through notifyPropertyChanged; any other id
        // returns false.
        if (11 == variableId) {
            setFromFake((java.lang.Boolean) variable);
        }
        else if (15 == variableId) {
            setIsCompositeRating((java.lang.Boolean) variable);
        }
        else if (43 == variableId) {
            setRating((com.lanvodex.ibdapp.model.CheckupBean.PerformanceBean) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setFromFake(@Nullable java.lang.Boolean FromFake) {
        this.mFromFake = FromFake;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(11);
        super.requestRebind();
    }
    @Override
    public void setIsCompositeRating(@Nullable java.lang.Boolean IsCompositeRating) {
        this.mIsCompositeRating = IsCompositeRating;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(15);
        super.requestRebind();
    }
    @Override
    public void setRating(@Nullable com.lanvodex.ibdapp.model.CheckupBean.PerformanceBean Rating) {
        this.mRating = Rating;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(43);
        super.requestRebind();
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
        java.lang.Boolean fromFake = mFromFake;
        java.lang.Boolean isCompositeRating = mIsCompositeRating;
        com.lanvodex.ibdapp.model.CheckupBean.PerformanceBean rating = mRating;
        int dividerColor = 0;
        java.lang.String ratingPass = null;
        boolean ratingPassEqualsP = false;
        boolean notCompositeRating = false;
        boolean fromFake1 = false;
        int passColor = 0;

        if ((dirtyFlags & 0xfL) != 0) {

                // read safeUnbox(fromFake)
                fromFake1 = ViewDataBinding.safeUnbox(fromFake);
            if((dirtyFlags & 0xfL) != 0) {
                if(fromFake1) {
                        // 0x20 (fake) and 0x10 (not fake) exist only in this local copy of the
                        // flags; 0x10 gates the composite check below, so fake data skips it.
                        dirtyFlags |= 0x20L;
                }
                else {
                        dirtyFlags |= 0x10L;
                }
            }
        }
        if ((dirtyFlags & 0x10L) != 0) {

                // read !safeUnbox(isCompositeRating)
                boolean isCompositeRating1 = ViewDataBinding.safeUnbox(isCompositeRating);
                // A null isCompositeRating unboxes to false, so it is treated as not composite and
                // the divider ends up gray.
                notCompositeRating = !isCompositeRating1;
            if((dirtyFlags & 0x10L) != 0) {
                if(notCompositeRating) {
                        dirtyFlags |= 0x800L;
                }
                else {
                        dirtyFlags |= 0x400L;
                }
            }
        }
        // The pass code is read only for real, composite ratings. A null rating leaves ratingPass
        // null, which matches neither "P" nor "F".
        if ((dirtyFlags & 0x400L) != 0) {

                if (rating != null) {
                    // read rating.pass
                    ratingPass = rating.getPass();
                }

                // read "P".equals(rating.pass)
                ratingPassEqualsP = "P".equals(ratingPass);
            if((dirtyFlags & 0x400L) != 0) {
                if(ratingPassEqualsP) {
                        dirtyFlags |= 0x200L;
                }
                else {
                        dirtyFlags |= 0x100L;
                }
            }
        }
        if ((dirtyFlags & 0x100L) != 0) {

                // read "F".equals(rating.pass)
                boolean ratingPassEqualsF = "F".equals(ratingPass);
            if((dirtyFlags & 0x100L) != 0) {
                if(ratingPassEqualsF) {
                        dirtyFlags |= 0x80L;
                }
                else {
                        dirtyFlags |= 0x40L;
                }
            }

                // Reached only when the code is not "P": "F" gives red, and anything else,
                // including null, gives yellow. For example, pass "X" sets 0x100, then 0x40, and
                // passColor becomes yellow.
                passColor = ((ratingPassEqualsF) ? (getColorFromResource(smartSelectRatingDivider, R.color.color_red)) : (getColorFromResource(smartSelectRatingDivider, R.color.color_yellow)));
        }
        // The else branches reset passColor to 0 when a step was skipped, and each skipped case is
        // overwritten with gray later. For fake data, 0x10 is unset, so passColor is 0 and
        // dividerColor takes gray.
        if ((dirtyFlags & 0x400L) != 0) {
            if(ratingPassEqualsP) {
                passColor = getColorFromResource(smartSelectRatingDivider, R.color.color_green);
            }
        }
        else {
            passColor = 0;
        }
        if ((dirtyFlags & 0x10L) != 0) {
            // not a composite rating: gray
            if(notCompositeRating) {
                passColor = getColorFromResource(smartSelectRatingDivider, R.color.color_gray);
            }
        }
        else {
            passColor = 0;
        }
        if ((dirtyFlags & 0xfL) != 0) {
            // fromFake ? R.color.color_gray : passColor
            dividerColor = ((fromFake1) ? (getColorFromResource(smartSelectRatingDivider, R.color.color_gray)) : (passColor));

            // The colour int becomes a ColorDrawable for the background; this runs on every pass,
            // because every input bit lies inside 0xf.
            androidx.databinding.adapters.ViewBindingAdapter.setBackground(this.smartSelectRatingDivider, androidx.databinding.adapters.Converters.convertColorToDrawable(dividerColor));
        }
    }
}

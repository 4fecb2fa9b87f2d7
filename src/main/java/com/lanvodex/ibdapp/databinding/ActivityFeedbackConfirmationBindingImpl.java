/*
 * Keeps the feedback confirmation's title and body text in step with the bound FbConfirmBean.
 * setConfirmBean stores the bean, sets a dirty bit and requests a rebind. executeBindings later
 * takes and clears the bits under the object lock, reads the bean's title and content, and writes
 * them into the two TextViews. The constructor maps the three views by position and leaves a full
 * rebind pending, so the first pass writes both texts even if no bean was ever set.
 */
package com.lanvodex.ibdapp.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.lanvodex.ibdapp.R;

/**
 * Binds activity_feedback_confirmation. Dirty bits: 0x1 confirmBean, 0x2 a full rebind.
 */
public class ActivityFeedbackConfirmationBindingImpl extends ActivityFeedbackConfirmationBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // Nothing is included and no view is looked up by ID, so the root and both TextViews take
        // slots 0 to 2 through their binding tags.
        sIncludes = null;
        sViewsWithIds = null;
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    @NonNull
    private final android.widget.TextView mboundView1;
    @NonNull
    private final android.widget.TextView mboundView2;

    public ActivityFeedbackConfirmationBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }
    private ActivityFeedbackConfirmationBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        // Each mapped view's tag is cleared once it has its slot.
        this.mboundView0.setTag(null);
        this.mboundView1 = (android.widget.TextView) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView2 = (android.widget.TextView) bindings[2];
        this.mboundView2.setTag(null);
        setRootTag(root);
        // Replaces the all-ones initial flag value with 0x2, so hasPendingBindings reports true
        // from construction until the first executeBindings.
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
        // 7 is the variable ID that setConfirmBean also sends through notifyPropertyChanged. Any
        // other ID is refused by returning false.
        if (7 == variableId) {
            setConfirmBean((com.lanvodex.ibdapp.model.FbConfirmBean) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setConfirmBean(@Nullable com.lanvodex.ibdapp.model.FbConfirmBean ConfirmBean) {
        this.mConfirmBean = ConfirmBean;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        // Property observers are told at once, while the text update waits for the scheduled
        // rebind.
        notifyPropertyChanged(7);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are registered (local field count 0), so a field change never marks
        // this binding dirty.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            // Clearing under the lock means a setter called during this pass sets a fresh bit and
            // schedules another pass instead of being lost.
            mDirtyFlags = 0;
        }
        com.lanvodex.ibdapp.model.FbConfirmBean confirmBean = mConfirmBean;
        java.lang.String confirmBeanTitle = null;
        java.lang.String confirmBeanContent = null;

        // Mask 0x3 fires on either a new bean or a full rebind. For example, setConfirmBean right
        // after construction leaves 0x3 set, and both texts are written once in a single pass.
        if ((dirtyFlags & 0x3L) != 0) {

                // A null bean leaves both strings null, and null is what both TextViews receive.
                if (confirmBean != null) {
                    // read confirmBean.title
                    confirmBeanTitle = confirmBean.getTitle();
                    // read confirmBean.content
                    confirmBeanContent = confirmBean.getContent();
                }
        }
        // batch finished
        if ((dirtyFlags & 0x3L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView1, confirmBeanTitle);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView2, confirmBeanContent);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): confirmBean
        flag 1 (0x2L): null
    flag mapping end*/
}

/*
 * Keeps the newsletters sub-section in step with two inputs. Each setter stores its value, sets
 * one bit in mDirtyFlags and requests a rebind. executeBindings later reads and clears those bits
 * under the object lock and pushes only the affected values to the views. Bit 0x1 marks the login
 * flag, 0x2 the MarketExposure and 0x4 a full refresh, while bits 0x8 to 0x40 are set only inside
 * executeBindings to record which branch was taken. The root is visible only when the login flag
 * is true and a MarketExposure is present.
 */
package com.lanvodex.ibdapp.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.lanvodex.ibdapp.R;

public class IncludeNewslettersSubBindingImpl extends IncludeNewslettersSubBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Maps view ids to slots in the array that mapBindings fills; slot 4 becomes
        // newslettersTitleTextView and slot 5 marketExposureTipsImageView.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.newsletters_titleTextView, 4);
        sViewsWithIds.put(R.id.market_exposure_tips_imageView, 5);
    }
    /**
     * Starting at -1 sets every bit, so the binding counts as pending from creation until the
     * first pass clears it.
     */
    private long mDirtyFlags = -1L;
    @Nullable
    private final DividerBinding mboundView0;
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView01;

    public IncludeNewslettersSubBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Six slots, indexes 0 to 5, matching the casts in the private constructor.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }
    private IncludeNewslettersSubBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.ImageView) bindings[5]
            , (android.widget.TextView) bindings[2]
            , (androidx.cardview.widget.CardView) bindings[1]
            , (android.widget.TextView) bindings[4]
            );
        // Slot 3 is optional; if that divider view is absent the field stays null.
        this.mboundView0 = bindings[3] != null ? DividerBinding.bind((android.view.View) bindings[3]) : null;
        this.mboundView01 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView01.setTag(null);
        this.newslettersSubtitleTextView.setTag(null);
        this.newslettersTitleImageView.setTag(null);
        setRootTag(root);
        // Schedules a first pass so the views reflect the null inputs before any setter runs: the
        // section starts GONE.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Bit 0x4 lies inside both the 0x7 and 0x6 masks, so a full refresh recomputes
                // visibility, subtitle and card colour.
                mDirtyFlags = 0x4L;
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
        // Routes by id: 18 goes to setIsLogin and 28 to setMarketExposure; any other id returns
        // false and changes nothing. A value of the wrong type throws ClassCastException at the
        // cast.
        if (18 == variableId) {
            setIsLogin((Boolean) variable);
        }
        else if (28 == variableId) {
            setMarketExposure((com.lanvodex.ibdapp.main.market.model.MarketExposure) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setIsLogin(@Nullable Boolean IsLogin) {
        this.mIsLogin = IsLogin;
        synchronized(this) {
            // 0x1 is inside 0x7 but not 0x6, so a login change only recomputes the root
            // visibility.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(18);
        super.requestRebind();
    }
    public void setMarketExposure(@Nullable com.lanvodex.ibdapp.main.market.model.MarketExposure MarketExposure) {
        this.mMarketExposure = MarketExposure;
        synchronized(this) {
            // 0x2 is inside both masks, so an exposure change updates visibility, subtitle text
            // and card colour.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(28);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // The local field count is 0, so no observable fields are tracked and no field change
        // causes a rebind.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Snapshot and reset under the lock, so a setter running during this pass sets fresh
            // bits and schedules another pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.Boolean isLogin = mIsLogin;
        com.lanvodex.ibdapp.main.market.model.MarketExposure marketExposure = mMarketExposure;
        boolean marketExposureNotNull = false;
        int isLoginAndMarketExposureNotNullViewVISIBLEViewGONE = 0;
        java.lang.String marketExposureExposure = null;
        int marketExposureColor = 0;
        int marketExposureNotNullMarketExposureColorColorTransparent = 0;

        if ((dirtyFlags & 0x7L) != 0) {
                // safeUnbox maps a null Boolean to false, so an unset login flag hides the
                // section.
                boolean androidxDatabindingViewDataBindingSafeUnboxIsLogin = androidx.databinding.ViewDataBinding.safeUnbox(isLogin);
                marketExposureNotNull = (marketExposure != null);
            if ((dirtyFlags & 0x6L) != 0) {
                if (marketExposureNotNull) {
                        // 0x40 means the card colour comes from the model; 0x20 means the
                        // transparent fallback applies.
                        dirtyFlags |= 0x40L;
                }
                else {
                        dirtyFlags |= 0x20L;
                }
            }
                // Example: login true with a null exposure gives true & false = false, so the root
                // becomes View.GONE.
                boolean isLoginAndMarketExposureNotNull = androidxDatabindingViewDataBindingSafeUnboxIsLogin & marketExposureNotNull;
            if ((dirtyFlags & 0x7L) != 0) {
                if (isLoginAndMarketExposureNotNull) {
                        dirtyFlags |= 0x10L;
                }
                else {
                        dirtyFlags |= 0x8L;
                }
            }
                // the section is only shown to logged-in users with market exposure data
                isLoginAndMarketExposureNotNullViewVISIBLEViewGONE = isLoginAndMarketExposureNotNull ? android.view.View.VISIBLE : android.view.View.GONE;
            if ((dirtyFlags & 0x6L) != 0) {
                if (marketExposure != null) {
                    marketExposureExposure = marketExposure.getExposure();
                }
            }
        }
        if ((dirtyFlags & 0x40L) != 0) {
                int marketExposureColorId = 0;
                if (marketExposure != null) {
                    marketExposureColorId = marketExposure.getColorId();
                }
                // Resolves the model's colour resource through the root's Context; reached only
                // when bit 0x40 was set, that is, an exposure is present.
                marketExposureColor = ContextCompat.getColor(getRoot().getContext(), marketExposureColorId);
        }
        if ((dirtyFlags & 0x6L) != 0) {
                // Without an exposure the card uses the color_transparent resource.
                marketExposureNotNullMarketExposureColorColorTransparent = marketExposureNotNull ? marketExposureColor : getColorFromResource(newslettersTitleImageView, R.color.color_transparent);
        }
        if ((dirtyFlags & 0x7L) != 0) {
                this.mboundView01.setVisibility(isLoginAndMarketExposureNotNullViewVISIBLEViewGONE);
        }
        if ((dirtyFlags & 0x6L) != 0) {
                // A null exposure passes null text, clearing the subtitle.
                TextViewBindingAdapter.setText(this.newslettersSubtitleTextView, marketExposureExposure);
                this.newslettersTitleImageView.setCardBackgroundColor(marketExposureNotNullMarketExposureColorColorTransparent);
        }
    }
}

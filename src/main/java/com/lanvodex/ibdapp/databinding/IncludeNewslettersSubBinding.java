/*
 * Gives typed access to the include_newsletters_sub layout: four view references plus two bindable
 * inputs, a MarketExposure and a login flag, which a concrete subclass turns into view updates.
 * Callers get an instance from inflate, which builds the view tree from the layout resource, or
 * from bind, which wraps a view already inflated from that layout. The setters are abstract so the
 * subclass can flag its pending state and schedule a rebind.
 */
package com.lanvodex.ibdapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.lanvodex.ibdapp.R;
import com.lanvodex.ibdapp.main.market.model.MarketExposure;

public abstract class IncludeNewslettersSubBinding extends ViewDataBinding {
    @NonNull
    public final ImageView marketExposureTipsImageView;
    @NonNull
    public final TextView newslettersSubtitleTextView;
    @NonNull
    public final CardView newslettersTitleImageView;
    @NonNull
    public final TextView newslettersTitleTextView;
    @Bindable
    protected MarketExposure mMarketExposure;
    @Bindable
    protected Boolean mIsLogin;

    protected IncludeNewslettersSubBinding(Object _bindingComponent, View _root, int _localFieldCount,
            ImageView marketExposureTipsImageView, TextView newslettersSubtitleTextView,
            CardView newslettersTitleImageView, TextView newslettersTitleTextView) {
        super(_bindingComponent, _root, _localFieldCount);
        this.marketExposureTipsImageView = marketExposureTipsImageView;
        this.newslettersSubtitleTextView = newslettersSubtitleTextView;
        this.newslettersTitleImageView = newslettersTitleImageView;
        this.newslettersTitleTextView = newslettersTitleTextView;
    }

    /**
     * Assigning mMarketExposure directly skips the dirty flag and rebind that the subclass setter
     * performs, so views would not update.
     */
    public abstract void setMarketExposure(@Nullable MarketExposure marketExposure);

    @Nullable
    public MarketExposure getMarketExposure() {
        return mMarketExposure;
    }

    public abstract void setIsLogin(@Nullable Boolean isLogin);

    @Nullable
    public Boolean getIsLogin() {
        return mIsLogin;
    }

    @NonNull
    public static IncludeNewslettersSubBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
            boolean attachToRoot) {
        // Uses the default binding component; the overload it calls is deprecated only for direct
        // use.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static IncludeNewslettersSubBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
            boolean attachToRoot, @Nullable Object component) {
        // Inflates the layout under root and returns the binding, attaching the view only when
        // attachToRoot is true.
        return ViewDataBinding.<IncludeNewslettersSubBinding>inflateInternal(inflater, com.lanvodex.ibdapp.R.layout.include_newsletters_sub, root, attachToRoot, component);
    }

    @NonNull
    public static IncludeNewslettersSubBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static IncludeNewslettersSubBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // No parent and no attach, so the caller must add the returned root to a view tree itself.
        return ViewDataBinding.<IncludeNewslettersSubBinding>inflateInternal(inflater, com.lanvodex.ibdapp.R.layout.include_newsletters_sub, null, false, component);
    }

    @NonNull
    public static IncludeNewslettersSubBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static IncludeNewslettersSubBinding bind(@NonNull View view, @Nullable Object component) {
        // Fails with ClassCastException if the view was inflated from a different layout than this
        // binding expects.
        return (IncludeNewslettersSubBinding)bind(component, view, com.lanvodex.ibdapp.R.layout.include_newsletters_sub);
    }
}

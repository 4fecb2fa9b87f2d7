/*
 * Gives typed access to the include_stock_on_the_move layout: the list, title, toggle checkbox,
 * view-all button and their containers, plus one bindable SortStatus input. The concrete subclass
 * handles that input by forwarding it to a nested ticker-column binding. Instances come from
 * inflate, which builds the layout, or from bind, which wraps a view already inflated from it. The
 * overloads without a component argument pass DataBindingUtil.getDefaultComponent().
 */
package com.lanvodex.ibdapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.lanvodex.ibdapp.R;
import com.lanvodex.ibdapp.main.SortStatus;

public abstract class IncludeStockOnTheMoveBinding extends ViewDataBinding {
    @NonNull
    public final RecyclerView listSotm;
    @NonNull
    public final FrameLayout noSotmSection;
    @NonNull
    public final LinearLayout stockOnTheMoveContainer;
    @NonNull
    public final LinearLayout stockOnTheMoveStocksContainer;
    @NonNull
    public final TextView stockOnTheMoveTitleTextView;
    @NonNull
    public final Button stockOnTheMoveViewAllBtn;
    @NonNull
    public final FrameLayout stockOnTheMoveViewAllContainer;
    @NonNull
    public final CheckBox toggleUpAndDownCheckbox;
    /**
     * Last value given to setSortStatus; reading it through getSortStatus does not trigger a
     * rebind.
     */
    @Bindable
    protected SortStatus mSortStatus;

    /**
     * Stores the views the subclass located; the parameter order must match the casts the subclass
     * applies to its bindings array, or the fields receive the wrong views.
     */
    protected IncludeStockOnTheMoveBinding(Object _bindingComponent, View _root,
            int _localFieldCount, RecyclerView listSotm, FrameLayout noSotmSection,
            LinearLayout stockOnTheMoveContainer, LinearLayout stockOnTheMoveStocksContainer,
            TextView stockOnTheMoveTitleTextView, Button stockOnTheMoveViewAllBtn,
            FrameLayout stockOnTheMoveViewAllContainer, CheckBox toggleUpAndDownCheckbox) {
        super(_bindingComponent, _root, _localFieldCount);
        this.listSotm = listSotm;
        this.noSotmSection = noSotmSection;
        this.stockOnTheMoveContainer = stockOnTheMoveContainer;
        this.stockOnTheMoveStocksContainer = stockOnTheMoveStocksContainer;
        this.stockOnTheMoveTitleTextView = stockOnTheMoveTitleTextView;
        this.stockOnTheMoveViewAllBtn = stockOnTheMoveViewAllBtn;
        this.stockOnTheMoveViewAllContainer = stockOnTheMoveViewAllContainer;
        this.toggleUpAndDownCheckbox = toggleUpAndDownCheckbox;
    }

    /**
     * Abstract so the subclass can flag the change and schedule a rebind; assigning mSortStatus
     * directly bypasses both.
     */
    public abstract void setSortStatus(@Nullable SortStatus sortStatus);

    @Nullable
    public SortStatus getSortStatus() {
        return mSortStatus;
    }

    @NonNull
    public static IncludeStockOnTheMoveBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot) {
        // Uses the default binding component.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static IncludeStockOnTheMoveBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // Inflates under root, attaching only when attachToRoot is true.
        return ViewDataBinding.<IncludeStockOnTheMoveBinding>inflateInternal(inflater, com.lanvodex.ibdapp.R.layout.include_stock_on_the_move, root, attachToRoot, component);
    }

    @NonNull
    public static IncludeStockOnTheMoveBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static IncludeStockOnTheMoveBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable Object component) {
        // No parent and no attach, so the caller adds the returned root itself.
        return ViewDataBinding.<IncludeStockOnTheMoveBinding>inflateInternal(inflater, com.lanvodex.ibdapp.R.layout.include_stock_on_the_move, null, false, component);
    }

    @NonNull
    public static IncludeStockOnTheMoveBinding bind(@NonNull View view) {
        // Uses the default binding component.
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static IncludeStockOnTheMoveBinding bind(@NonNull View view,
            @Nullable Object component) {
        // Fails with ClassCastException if the view was inflated from a different layout.
        return (IncludeStockOnTheMoveBinding)bind(component, view, com.lanvodex.ibdapp.R.layout.include_stock_on_the_move);
    }
}

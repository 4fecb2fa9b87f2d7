/*
 * Attaches a MyStockListFragment to its layout: the constructor finds the login image, the add
 * button, the list RecyclerView, the premium container and the SmartRefreshLayout under the source
 * view and stores them in the fragment. Debounced clicks on the add button go to onViewClicked
 * along with the clicked view. unbind nulls those five fields, removes the button's listener, and
 * may run only once.
 */
package com.lanvodex.ibdapp.main.mylist;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.lanvodex.ibdapp.R;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

public class MyStockListFragment_ViewBinding implements Unbinder {
    private MyStockListFragment target;

    /**
     * Saved separately so unbind can detach the click listener after target.addListBtn has been
     * nulled.
     */
    private View addListBtnView;

    @UiThread
    public MyStockListFragment_ViewBinding(final MyStockListFragment target, View source) {
        this.target = target;

        target.userLoginBtn = Utils.findRequiredViewAsType(source, R.id.user_login_btn, "field 'userLoginBtn'", ImageView.class);
        View view;
        // A single lookup feeds both the addListBtn field and the click handler, and the view is
        // cast to Button afterwards.
        view = Utils.findRequiredView(source, R.id.add_btn, "field 'addListBtn' and method 'onViewClicked'");
        target.addListBtn = Utils.castView(view, R.id.add_btn, "field 'addListBtn'", Button.class);
        addListBtnView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.onViewClicked(clickedView);
            }
        });
        // Each required lookup throws with the quoted field name if the id is missing or the view
        // has a different type.
        target.myListRecyclerView = Utils.findRequiredViewAsType(source, R.id.my_list_recyclerView, "field 'myListRecyclerView'", RecyclerView.class);
        target.myListPremiumContainer = Utils.findRequiredViewAsType(source, R.id.my_list_premium_container, "field 'myListPremiumContainer'", LinearLayout.class);
        target.smartRefreshLayout = Utils.findRequiredViewAsType(source, R.id.smartRefreshLayout, "field 'smartRefreshLayout'", SmartRefreshLayout.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        MyStockListFragment target = this.target;
        // A repeated unbind throws, because target is set to null on the first call.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.userLoginBtn = null;
        target.addListBtn = null;
        target.myListRecyclerView = null;
        target.myListPremiumContainer = null;
        target.smartRefreshLayout = null;

        // Removing the listener drops the handler's reference to the fragment.
        addListBtnView.setOnClickListener(null);
        addListBtnView = null;
    }
}

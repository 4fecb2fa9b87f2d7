/*
 * Assigns the login dialog's parent view, back icon, close text and title from the inflated
 * layout, and routes close clicks to handleCloseButtonClick. unbind clears those fields and
 * detaches the click listener.
 */
package com.lanvodex.ibdapp.login.fragment;

import androidx.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.lanvodex.ibdapp.R;

public class GigyaFragment_ViewBinding implements Unbinder {
    private GigyaFragment target;

    /**
     * Kept so unbind can remove the close listener after the target's fields are nulled.
     */
    private View txtCloseView;

    @UiThread
    public GigyaFragment_ViewBinding(final GigyaFragment target, View source) {
        this.target = target;

        target.mainParent = Utils.findRequiredView(source, R.id.main_parent, "field 'mainParent'");
        target.imgBack = Utils.findRequiredView(source, R.id.img_back, "field 'imgBack'");
        // Missing ids throw, and the description string names both the field and the click method
        // in the error.
        View view = Utils.findRequiredView(source, R.id.txt_close, "field 'txtClose' and method 'handleCloseButtonClick'");
        target.txtClose = Utils.castView(view, R.id.txt_close, "field 'txtClose'", TextView.class);
        txtCloseView = view;
        // Repeat taps that arrive before the first one has been handled are dropped, so the dialog
        // is asked to dismiss only once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.handleCloseButtonClick();
            }
        });
        target.txtTitle = Utils.findRequiredViewAsType(source, R.id.txt_title, "field 'txtTitle'", TextView.class);
    }

    @Override
    public void unbind() {
        GigyaFragment target = this.target;
        // A second unbind throws because target was already cleared.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mainParent = null;
        target.imgBack = null;
        target.txtClose = null;
        target.txtTitle = null;

        // Removing the listener drops its reference to the fragment held by this view.
        txtCloseView.setOnClickListener(null);
        txtCloseView = null;
    }
}

/*
 * Wires a MoreFragment to its layout: the constructor finds each required view under the source
 * view, casts most of them to RelativeLayout, TextView, Button or ImageView, and assigns each to
 * the matching fragment field. Only the logout button gets a click handler, and it forwards
 * debounced clicks, along with the clicked view, to onLogoutClicked. unbind clears every field the
 * constructor assigned and detaches that handler. It works once per binding and throws on a second
 * call.
 */
package com.lanvodex.ibdapp.main.more;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.lanvodex.ibdapp.R;

public class MoreFragment_ViewBinding implements Unbinder {
    private MoreFragment target;

    /**
     * Kept apart from target.logoutBtn so that unbind can still reach the view to remove its
     * listener after the fragment field has been nulled.
     */
    private View logoutBtnView;

    @UiThread
    public MoreFragment_ViewBinding(final MoreFragment target, View source) {
        this.target = target;

        // findRequiredViewAsType throws an exception naming the quoted field when the id is
        // missing from source or the view is not of the given class. A layout change that drops or
        // retypes any of these ids therefore fails here, when the binding is built.
        target.myProfile = Utils.findRequiredViewAsType(source, R.id.my_profile_item, "field 'myProfile'", RelativeLayout.class);
        // The separator is stored as a plain View, so no type check is applied to it.
        target.myProfileSeparator = Utils.findRequiredView(source, R.id.my_profile_item_separator, "field 'myProfileSeparator'");
        target.faq = Utils.findRequiredViewAsType(source, R.id.faq_item, "field 'faq'", RelativeLayout.class);
        target.titleTextView = Utils.findRequiredViewAsType(source, R.id.title_textView, "field 'titleTextView'", TextView.class);
        target.feedback = Utils.findRequiredViewAsType(source, R.id.feedback_item, "field 'feedback'", RelativeLayout.class);
        target.tou = Utils.findRequiredViewAsType(source, R.id.tou_item, "field 'tou'", RelativeLayout.class);
        target.privacyPolicy = Utils.findRequiredViewAsType(source, R.id.privacy_policy_item, "field 'privacyPolicy'", RelativeLayout.class);
        target.notification_settings_item = Utils.findRequiredViewAsType(source, R.id.notification_settings_item, "field 'notification_settings_item'", RelativeLayout.class);
        target.tutorial_item = Utils.findRequiredViewAsType(source, R.id.tutorial_item, "field 'tutorial_item'", RelativeLayout.class);
        target.subscribe_item = Utils.findRequiredViewAsType(source, R.id.subscribe_item, "field 'subscribe_item'", RelativeLayout.class);
        View view;
        // The description names both the field and the handler because the same view serves both,
        // and it is looked up once before the cast to Button.
        view = Utils.findRequiredView(source, R.id.logout_btn, "field 'logoutBtn' and method 'onLogoutClicked'");
        target.logoutBtn = Utils.castView(view, R.id.logout_btn, "field 'logoutBtn'", Button.class);
        logoutBtnView = view;
        // DebouncingOnClickListener ignores further clicks until the main thread re-enables it
        // after a handled click, which keeps a burst of taps from reaching onLogoutClicked
        // repeatedly.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.onLogoutClicked(clickedView);
            }
        });
        // Each remaining lookup stands on its own, so the order of these assignments does not
        // matter; each one still throws if its id is absent.
        target.rateus = Utils.findRequiredViewAsType(source, R.id.rateus, "field 'rateus'", RelativeLayout.class);
        target.consentView = Utils.findRequiredViewAsType(source, R.id.consentView, "field 'consentView'", RelativeLayout.class);
        target.lyLimitUseOfMyData = Utils.findRequiredViewAsType(source, R.id.lyLimitUseOfMyData, "field 'lyLimitUseOfMyData'", RelativeLayout.class);
        target.lyDoNotSell = Utils.findRequiredViewAsType(source, R.id.lyDoNotSell, "field 'lyDoNotSell'", RelativeLayout.class);
        target.mIvRestore = Utils.findRequiredViewAsType(source, R.id.iv_restore, "field 'mIvRestore'", ImageView.class);
        target.tvPPUpdate = Utils.findRequiredViewAsType(source, R.id.tvPPUpdate, "field 'tvPPUpdate'", TextView.class);
    }

    @Override
    public void unbind() {
        MoreFragment target = this.target;
        // Calling unbind again after the bindings were cleared throws an IllegalStateException
        // instead of doing nothing.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // Clearing target before the fields ensures that any later unbind reaches the check above.
        this.target = null;

        target.myProfile = null;
        target.myProfileSeparator = null;
        target.faq = null;
        target.titleTextView = null;
        target.feedback = null;
        target.tou = null;
        target.privacyPolicy = null;
        target.notification_settings_item = null;
        target.tutorial_item = null;
        target.subscribe_item = null;
        target.logoutBtn = null;
        target.rateus = null;
        target.consentView = null;
        target.lyLimitUseOfMyData = null;
        target.lyDoNotSell = null;
        target.mIvRestore = null;
        target.tvPPUpdate = null;

        // The listener is removed through the saved view because target.logoutBtn is already null
        // at this point.
        logoutBtnView.setOnClickListener(null);
        logoutBtnView = null;
    }
}

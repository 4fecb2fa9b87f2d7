/*
 * Connects a ShoppingFragment to its offer layout. The constructor fetches the close and buy
 * buttons, the offers grid, three checklist texts, and the terms and privacy texts from the given
 * root. unbind nulls all of them. No click listeners are attached here, so unbind only has to
 * clear fields.
 */
package com.lanvodex.ibdapp.shopping;

import android.view.View;
import android.widget.GridView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.lanvodex.ibdapp.R;

public class ShoppingFragment_ViewBinding implements Unbinder {
  private ShoppingFragment target;

  /**
   * Has no decor-view overload, so the caller supplies the inflated root as source; every id below
   * must be present in it.
   */
  public ShoppingFragment_ViewBinding(ShoppingFragment target, View source) {
    this.target = target;

    // The close and buy buttons are fetched as plain View with no cast, so a widget of any type
    // with these ids passes the lookup.
    target.btnClose = Utils.findRequiredView(source, R.id.close_button, "field 'btnClose'");
    target.listOffers = Utils.findRequiredViewAsType(source, R.id.list_offers, "field 'listOffers'", GridView.class);
    target.checkListItem1 = Utils.findRequiredViewAsType(source, R.id.offer_page_check_item1, "field 'checkListItem1'", TextView.class);
    target.checkListItem2 = Utils.findRequiredViewAsType(source, R.id.offer_page_check_item2, "field 'checkListItem2'", TextView.class);
    target.checkListItem3 = Utils.findRequiredViewAsType(source, R.id.offer_page_check_item3, "field 'checkListItem3'", TextView.class);
    target.mBtnBuy = Utils.findRequiredView(source, R.id.bt_buy, "field 'mBtnBuy'");
    target.tofu = Utils.findRequiredViewAsType(source, R.id.terms_of_use, "field 'tofu'", TextView.class);
    target.privacyPolicy = Utils.findRequiredViewAsType(source, R.id.privacy_policy, "field 'privacyPolicy'", TextView.class);
  }

  @Override
  public void unbind() {
    // Reading and then clearing this.target makes a second unbind throw instead of silently doing
    // nothing.
    ShoppingFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.btnClose = null;
    target.listOffers = null;
    target.checkListItem1 = null;
    target.checkListItem2 = null;
    target.checkListItem3 = null;
    target.mBtnBuy = null;
    target.tofu = null;
    target.privacyPolicy = null;
  }
}

/*
 * Holds one subscription product as offered for sale: display strings plus the billing
 * ProductDetails and the offer whose token starts the purchase. Its fields are public, and
 * BillingManager writes the discount and description directly after construction.
 */
package com.lanvodex.ibdapp.shopping;

import com.android.billingclient.api.ProductDetails;

public class LocalProduct {
    /**
     * Static and shared by all instances; it holds the formatted price last loaded for that plan
     * and stays "0.0" until product details arrive.
     */
    public static String MONTHLY_PRICE = "0.0";
    public static String YEARLY_PRICE = "0.0";

    public String productId;
    public String title;
    public String desc;
    public String discountAmount;
    public String price;
    public ProductDetails productDetails;
    /**
     * Null when no offer was chosen, and then a purchase of this product launches nothing.
     */
    public ProductDetails.SubscriptionOfferDetails offer;


    public LocalProduct(String productId, String title, String desc, String discountAmount, String price, ProductDetails productDetails, ProductDetails.SubscriptionOfferDetails offerDetailsSelected) {
        this.productId = productId;
        this.title = title;
        this.desc = desc;
        this.discountAmount = discountAmount;
        this.price = price;
        this.productDetails = productDetails;
        this.offer = offerDetailsSelected;
    }

    public String getProductId() {
        return productId;
    }

    public String getTitle() {
        return title;
    }

    public String getDesc() {
        return desc;
    }

    public void setDesc(String desc) {
        this.desc = desc;
    }

    public String getDiscountAmount() {
        return discountAmount;
    }

    public String getPrice() {
        return price;
    }

    public ProductDetails getProductDetails() {
        return productDetails;
    }


}

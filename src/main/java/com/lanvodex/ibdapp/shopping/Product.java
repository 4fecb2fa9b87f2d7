/*
 * Holds a purchasable item's id, title, description, discount amount and price, all as strings set
 * in the constructor; the fields are public, so callers can also read or replace them directly.
 */
package com.lanvodex.ibdapp.shopping;

public class Product {
    public String productId;
    public String title;
    public String desc;
    public String discountAmount;
    public String price;

	public Product(String productId, String title, String desc, String discountAmount, String price){
		this.productId = productId;
		this.title = title;
		this.desc = desc;
		this.discountAmount = discountAmount;
		this.price = price;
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

    public String getDiscountAmount() {
        return discountAmount;
    }

    public String getPrice() {
        return price;
    }
}

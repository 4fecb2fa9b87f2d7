/*
 * Describes one premium offering, pairing string links and an id with two int ids for an image and
 * a description, and can travel inside an Android Parcel. The public constructor sets every field
 * except title, which stays null until setTitle is called. writeToParcel and the protected Parcel
 * constructor use their own fixed order, title first and marketUrl last, which differs from the
 * public constructor's parameter order.
 */
package com.lanvodex.ibdapp.model;

import android.os.Parcel;
import android.os.Parcelable;

public class PremiumItem implements Parcelable {

    private String title;

    private String hostId;

    private String url;

    private int imageResId;

    private String subTitle;

    private int descriptionResId;

    private String marketUrl;

    /**
     * Arguments map in the order marketUrl, hostId, url, image id, subTitle, description id. title
     * is not a parameter, so it starts as null.
     */
    public PremiumItem(String marketUrl, String hostId, String url, int imgResId, String subTitle, int desRid) {
        this.marketUrl = marketUrl;
        this.hostId = hostId;
        this.url = url;
        this.imageResId = imgResId;
        this.subTitle = subTitle;
        this.descriptionResId = desRid;
    }

    public String getMarketUrl() {
        return marketUrl;
    }

    public void setMarketUrl(String marketUrl) {
        this.marketUrl = marketUrl;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getSubTitle() {
        return subTitle;
    }

    public void setSubTitle(String subTitle) {
        this.subTitle = subTitle;
    }

    public String getUrl() {
        return url;
    }

    public void setUrl(String url) {
        this.url = url;
    }

    public String getHostId() {
        return hostId;
    }

    public void setHostId(String hostId) {
        this.hostId = hostId;
    }

    public int getImageResId() {
        return imageResId;
    }

    public void setImageResId(int imageResId) {
        this.imageResId = imageResId;
    }

    public int getDescriptionResId() {
        return descriptionResId;
    }

    public void setDescriptionResId(int descriptionResId) {
        this.descriptionResId = descriptionResId;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * The order here, not the constructor's, is the contract with the Parcel constructor. Strings
     * and ints must stay in matching slots when reading.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.title);
        dest.writeString(this.hostId);
        dest.writeString(this.url);
        dest.writeInt(this.imageResId);
        dest.writeString(this.subTitle);
        dest.writeInt(this.descriptionResId);
        dest.writeString(this.marketUrl);
    }

    /**
     * Mirrors writeToParcel slot for slot. A null title written out is read back as null.
     */
    protected PremiumItem(Parcel in) {
        this.title = in.readString();
        this.hostId = in.readString();
        this.url = in.readString();
        this.imageResId = in.readInt();
        this.subTitle = in.readString();
        this.descriptionResId = in.readInt();
        this.marketUrl = in.readString();
    }

    /**
     * Rebuilds items through the protected Parcel constructor, since the public one takes separate
     * values instead.
     */
    public static final Creator<PremiumItem> CREATOR = new Creator<PremiumItem>() {
        @Override
        public PremiumItem createFromParcel(Parcel source) {
            return new PremiumItem(source);
        }

        @Override
        public PremiumItem[] newArray(int size) {
            return new PremiumItem[size];
        }
    };
}

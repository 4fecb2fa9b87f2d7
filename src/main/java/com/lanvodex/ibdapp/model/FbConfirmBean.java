/*
 * A plain holder filled through its setters and carried between screens as a Parcelable. Only the
 * two strings travel through the Parcel.
 */
package com.lanvodex.ibdapp.model;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * Title and text of the confirmation screen shown after feedback was sent.
 */
public class FbConfirmBean implements Parcelable {

    private String title;

    private String content;

    /**
     * Starts with both fields null until the setters are called.
     */
    public FbConfirmBean() {
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Title is written first, then content. The Parcel constructor must read them in the same
        // order, or the two swap.
        dest.writeString(this.title);
        dest.writeString(this.content);
    }

    protected FbConfirmBean(Parcel in) {
        this.title = in.readString();
        this.content = in.readString();
    }

    /**
     * The receiving side rebuilds the bean through this creator.
     */
    public static final Parcelable.Creator<FbConfirmBean> CREATOR = new Parcelable.Creator<FbConfirmBean>() {
        @Override
        public FbConfirmBean createFromParcel(Parcel source) {
            return new FbConfirmBean(source);
        }

        @Override
        public FbConfirmBean[] newArray(int size) {
            return new FbConfirmBean[size];
        }
    };
}

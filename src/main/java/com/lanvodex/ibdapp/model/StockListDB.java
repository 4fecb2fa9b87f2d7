/*
 * A stock list is held with plain getters and setters and passed between screens through a Parcel.
 * All five fields are boxed, and the Parcel code carries nulls for the Long and Boolean ones.
 */
package com.lanvodex.ibdapp.model;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * One stock list of a user, as stored locally. Signed-in lists carry the server's list id.
 */
public class StockListDB implements Parcelable {

    /**
     * Local record id, separate from listId, which is the server's id.
     */
    private Long id;

    private String UID;

    private String listName;

    private Long listId;

    private Boolean isDefault;

    public Long getId() {
        return id;
    }

    public void setId(Long id) {
        this.id = id;
    }

    public String getUID() {
        return UID;
    }

    public void setUID(String UID) {
        this.UID = UID;
    }

    public String getListName() {
        return listName;
    }

    public void setListName(String listName) {
        this.listName = listName;
    }

    public Long getListId() {
        return listId;
    }

    public void setListId(Long listId) {
        this.listId = listId;
    }

    /**
     * May return null when the flag was never set or arrived as null. Unboxing it straight into a
     * boolean would throw.
     */
    public Boolean getDefault() {
        return isDefault;
    }

    public void setDefault(Boolean isDefault) {
        this.isDefault = isDefault;
    }

    /**
     * Leaves every field null for callers that fill it through setters.
     */
    public StockListDB() {
    }

    // Screens hand a list on to the list detail screen as an intent extra.
    protected StockListDB(Parcel in) {
        // readValue with the class loader restores the boxed Long, or null, from the type tag that
        // writeValue wrote.
        id = (Long) in.readValue(Long.class.getClassLoader());
        UID = in.readString();
        listName = in.readString();
        listId = (Long) in.readValue(Long.class.getClassLoader());
        isDefault = (Boolean) in.readValue(Boolean.class.getClassLoader());
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Must mirror the constructor: id, UID, listName, listId, isDefault. writeValue is used
        // for the boxed fields so that null survives the round trip.
        dest.writeValue(id);
        dest.writeString(UID);
        dest.writeString(listName);
        dest.writeValue(listId);
        dest.writeValue(isDefault);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public static final Creator<StockListDB> CREATOR = new Creator<StockListDB>() {
        @Override
        public StockListDB createFromParcel(Parcel source) {
            return new StockListDB(source);
        }

        @Override
        public StockListDB[] newArray(int size) {
            return new StockListDB[size];
        }
    };
}

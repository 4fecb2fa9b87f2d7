/*
 * Gson fills the fields from the matching JSON keys. @Expose only matters if the Gson instance
 * excludes fields without it. toString returns name, which can be null, and it is the only reader
 * of name here. rawName is written through its setter and never read in this class.
 */
package com.lanvodex.ibdapp.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * One choice of a drop-down ticket field. toString gives the name the drop-down shows.
 */
public class CustomFieldOption {

    @SerializedName("id")
    @Expose
    private Integer id;
    @SerializedName("name")
    @Expose
    private String name;
    @SerializedName("raw_name")
    @Expose
    private String rawName;
    @SerializedName("value")
    @Expose
    private String value;

    public Integer getId() {
        return id;
    }

    public void setId(Integer id) {
        this.id = id;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setRawName(String rawName) {
        this.rawName = rawName;
    }

    public String getValue() {
        return value;
    }

    public void setValue(String value) {
        this.value = value;
    }

    @Override
    public String toString() {
        return name;
    }
}

package com.lanvodex.ibdapp.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * One support ticket form. toString gives the name the form picker shows.
 */
public class TicketForm {

    @SerializedName("id")
    @Expose
    private Long id;
    @SerializedName("name")
    @Expose
    private String name;
    @SerializedName("active")
    @Expose
    private Boolean active;

    public Long getId() {
        return id;
    }

    public Boolean getActive() {
        return active;
    }

    @Override
    public String toString() {
        return name;
    }
}

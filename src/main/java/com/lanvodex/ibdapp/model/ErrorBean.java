package com.lanvodex.ibdapp.model;

import com.google.gson.annotations.SerializedName;

/**
 * Error body of a failed request, e.g. {"Message": "..."}.
 */
public class ErrorBean {

    @SerializedName(value = "message", alternate = {"Message"})
    private String message;

    public String getMessage() {
        return message;
    }
}

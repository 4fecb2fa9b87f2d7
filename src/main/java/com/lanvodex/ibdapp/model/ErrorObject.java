package com.lanvodex.ibdapp.model;

/**
 * The readable message of a failed request, handed to views.
 */
public class ErrorObject {

    private String errorMessage;

    public ErrorObject() {
    }

    public ErrorObject(String errorMessage) {
        this.errorMessage = errorMessage;
    }

    public String getErrorMessage() {
        return errorMessage;
    }

    public void setErrorMessage(String errorMessage) {
        this.errorMessage = errorMessage;
    }
}

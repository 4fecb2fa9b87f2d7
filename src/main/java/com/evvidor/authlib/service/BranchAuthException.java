package com.evvidor.authlib.service;

/**
 * A Branch user info failure, with a code telling its kind (suuid, user info or other failure).
 */
public class BranchAuthException extends Exception {

    private final String code;

    public BranchAuthException(String code, String message) {
        super(message);
        this.code = code;
    }

    public BranchAuthException(String code, Throwable cause) {
        super(cause);
        this.code = code;
    }

    public String getCode() {
        return code;
    }
}

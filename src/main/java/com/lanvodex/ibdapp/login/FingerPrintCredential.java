/*
 * Holds a user name and password. Each value passes through encode when stored and through decode
 * when read, so the private fields keep the encoded form.
 */
package com.lanvodex.ibdapp.login;

public class FingerPrintCredential {

    private String userName;
    private String password;

    /**
     * Leaves both fields null, and the getters then return null.
     */
    public FingerPrintCredential() {
    }

    public FingerPrintCredential(String userName, String password) {
        this.userName = encode(userName);
        this.password = encode(password);
    }

    public void setUserName(String userName) {
        this.userName = encode(userName);
    }

    public void setPassword(String password) {
        this.password = encode(password);
    }

    public String getUserName() {
        return decode(userName);
    }

    public String getPassword() {
        return decode(password);
    }

    // Values are currently stored unchanged.
    private String encode(String data) {
        return data;
    }

    private String decode(String data) {
        return data;
    }
}

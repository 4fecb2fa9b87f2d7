/*
 * Holds the outcome of a login: a success flag, user id and type, trial flag, an ad video link,
 * entitlement entries and a failure reason. fromJson builds an instance from JSON text through the
 * shared Gson instance from GsonUtil. It returns null whenever parsing throws, so callers must
 * check for null before reading any field. Fields are public and can also be read directly, not
 * only through the getters.
 */
package com.lanvodex.ibdapp.model;

import com.lanvodex.ibdapp.utils.GsonUtil;

import java.util.List;

public class LoginResponseBean {

    public boolean result;
    public String userID;
    public int userType;
    public boolean isIBDTrialUser = false;
    public String ibdappVideoAdUrl;
    public List<EntitlementBean> entitlements;
    public String failedReason;

    public List<EntitlementBean> getEntitlements() {
        return entitlements;
    }

    public void setEntitlements(List<EntitlementBean> entitlements) {
        this.entitlements = entitlements;
    }

    public String getIbdappVideoAdUrl() {
        return ibdappVideoAdUrl;
    }

    public void setIbdappVideoAdUrl(String ibdappVideoAdUrl) {
        this.ibdappVideoAdUrl = ibdappVideoAdUrl;
    }

    public boolean isResult() {
        return result;
    }

    public void setResult(boolean result) {
        this.result = result;
    }

    public String getUserID() {
        return userID;
    }

    public void setUserID(String userID) {
        this.userID = userID;
    }

    public int getUserType
            () {
        return userType;
    }

    public void setUserType(int userType) {
        this.userType = userType;
    }

    public static LoginResponseBean fromJson(String json) {
        try {
            LoginResponseBean ret = GsonUtil.instance().fromJson(json, LoginResponseBean.class);
            return ret;
        } catch (Exception e) {
        }
        return null;
    }

    /**
     * One entitlement entry, holding a source and a name as plain public text fields.
     */
    public static class EntitlementBean {
        public String Source;
        public String Name;
    }
}

/*
 * Carries a purchase reply; isSuccess needs Status exactly SUCCESS.
 */
package com.lanvodex.ibdapp.model;

public class PurchaseResponseBean {

    public String Status;
    public String ErrorMessage;

    public boolean isSuccess(){
        return "SUCCESS".equals(Status);
    }

}

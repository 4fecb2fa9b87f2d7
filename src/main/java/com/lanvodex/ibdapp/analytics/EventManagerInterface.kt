package com.lanvodex.ibdapp.analytics

import android.content.Context

/**
 * interface which defines the common contracts for the event logging framework.
 * It may be implemented by any SDK client wants to send event to their back end systems automatically.
 */
interface EventManagerInterface {
    /**
     * Enable function for any SDK, this function enables the SDK feature
     */
    fun enable(context: Context?,  map: Map<String, Boolean>)

    /**
     * Function to send event for login
     * @param context Context object is mandatory for using SDK features
     */
    fun onLogin(context: Context?)

    /**
     * Function to send event for register
     * @param context Context object is mandatory for using SDK features
     */
    fun onSignUp( context: Context?)

    /**
     * Function to send event for init purchase
     * @param context Context object is mandatory for using SDK features
     */
    fun onInitCheckout(context: Context?,price: String?, currency: String?, productId: String?, productName: String?,productTerm:String?)

    /**
     * Function to send event for purchase
     * @param context Context object is mandatory for using SDK features
     */
    fun onPurchase(context: Context?, price: String?, currency: String?, productId: String?, productName: String?,productTerm:String?, orderId: String?)

}

package com.lanvodex.ibdapp.analytics

import android.content.Context
import com.appsflyer.AppsFlyerLib
import com.lanvodex.ibdapp.config.UserProfile
import com.lanvodex.ibdapp.utils.LoginUtils

/**
 * Event Manager Implementation for AppsFlyer
 */
class AppsFlyerManager : EventManagerInterface {

    /**
     * Enable function for AppsFlyerManager
     * This function enables or disables the SDK feature
     */
    override fun enable(context: Context?, map: Map<String, Boolean>) {

        // Acts only when the map carries this provider's key and a context exists. If the key is
        // absent, the SDK keeps whatever state it already had.
        if (map.containsKey("5f1b2fbeb8e05c30686fd745") && context!=null) {
            if (map["5f1b2fbeb8e05c30686fd745"] == true){
                if (LoginUtils.isLogin()) {
                // The customer user id is set before start(), and only for a logged-in user, so
                // anonymous sessions carry none.
                AppsFlyerLib.getInstance().setCustomerUserId(UserProfile.wamID)
                }
                AppsFlyerLib.getInstance().start(context)
                // stop(false) lifts a stop left by an earlier disable. Without it, a previously
                // stopped SDK would stay halted even after start().
                AppsFlyerLib.getInstance().stop(false,context)
            } else
                AppsFlyerLib.getInstance().stop(true,context)
        }
    }

    /**
     * Function to send event for login
     * @param context Context object is mandatory for using SDK features
     */
    override fun onLogin(context: Context?) {
        // Context is passed through unchecked. IBDEventLoggingManager only calls this with a
        // non-null one.
        AppsFlyerLib.getInstance().logEvent(context,TRACK_ON_LOGIN_KEY,null)
    }

    /**
     * Function to send event for register
     * @param context Context object is mandatory for using SDK features
     */
    override fun onSignUp(context: Context?) {
        AppsFlyerLib.getInstance().logEvent(context,TRACK_ON_REGISTER_KEY,null)
    }

    /**
     * Function to send event for init checkout
     * @param context Context object is mandatory for using SDK features
     */
    override fun onInitCheckout(context: Context?, price: String?, currency: String?, productId: String?, productName: String?,productTerm:String?) {
        if(context != null){
            // Null arguments stay in the map as null values. Keys use AppsFlyer's predefined
            // parameter names, and price is sent as the string received.
            val eventValue = mapOf(
                "af_price" to price,
                "af_currency" to currency,
                "af_product_offering_id" to productId,
                "af_product_offering_name" to productName,
                "af_product_offering_term" to productTerm
            )

            AppsFlyerLib.getInstance().logEvent(context,TRACK_ON_INIT_CHECKOUT_KEY,eventValue)
        }
    }

    /**
     * Function to send event for purchase
     * @param context Context object is mandatory for using SDK features
     */
    override fun onPurchase(context: Context?, price: String?,currency:String? , productId: String?, productName: String?,productTerm:String?,orderId: String?) {
        if(context != null) {
            val eventValue = mapOf(
                "af_price" to price,
                "af_currency" to currency,
                "af_receipt_id" to orderId,
                "af_product_offering_id" to productId,
                "af_product_offering_name" to productName,
                "af_product_offering_term" to productTerm
            )

            AppsFlyerLib.getInstance().logEvent(context,TRACK_ON_PURCHASE_KEY,eventValue)
        }

    }

    /**
     * AppsFlyer predefined event names. Changing them turns these into custom events on the
     * dashboard.
     */
    companion object {
        /**
         * Constants for the event names
         */
        private const val  TRACK_ON_LOGIN_KEY = "af_login"
        private const val TRACK_ON_REGISTER_KEY = "af_complete_registration"
        private const val TRACK_ON_INIT_CHECKOUT_KEY = "af_initiated_checkout"
        private const val TRACK_ON_PURCHASE_KEY = "af_purchase"
    }
}

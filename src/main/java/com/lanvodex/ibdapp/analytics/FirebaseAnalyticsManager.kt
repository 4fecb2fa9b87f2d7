package com.lanvodex.ibdapp.analytics

import android.content.Context
import android.os.Bundle
import com.google.firebase.analytics.FirebaseAnalytics

/**
 * Event Manager Implementation for Firebase Analytics
 */
class FirebaseAnalyticsManager : EventManagerInterface {

    /**
     * Enable function for Firebase Analytics Manager
     * This function enables or disables the SDK feature
     */
    override fun enable(context: Context?, map: Map<String, Boolean>) {
        // An absent key leaves the collection setting untouched. The ?: false is needed only
        // because map lookup returns Boolean?.
        if (map.containsKey("5f6123d6c35b51195c3e17be") && context!=null) {
            FirebaseAnalytics.getInstance(context)
                .setAnalyticsCollectionEnabled(map["5f6123d6c35b51195c3e17be"]?:false)
        }
    }

    /**
     * Function to send event for login
     * @param context Context object is mandatory for using SDK features
     */
    override fun onLogin(context: Context?) {
        // With a null context the event is dropped without error.
        if (context != null)
            FirebaseAnalytics.getInstance(context).logEvent(FirebaseAnalytics.Event.LOGIN,null)
    }

    /**
     * Function to send event for register
     * @param context Context object is mandatory for using SDK features
     */
    override fun onSignUp(context: Context?) {
        context?.let {
            FirebaseAnalytics.getInstance(it).logEvent(FirebaseAnalytics.Event.SIGN_UP,null)
        }
    }

    /**
     * Function to send event for init checkout
     * @param context Context object is mandatory for using SDK features
     */
    override fun onInitCheckout(context: Context?, price: String?,currency:String?,productId:String?,productName:String?,productTerm:String?) {
        if(context != null) {
            // Null arguments are stored as null entries rather than omitted.
            val eventValue = Bundle()
            // Price stays a string exactly as received, with no numeric conversion here.
            eventValue.putString("price", price)
            eventValue.putString("currency", currency) // Currency code.
            eventValue.putString("item_id", productId)
            eventValue.putString("item_name",productName)
            // "term" is a custom parameter. The other keys match Firebase's standard parameter
            // names.
            eventValue.putString("term",productTerm)

            FirebaseAnalytics.getInstance(context).logEvent(
                FirebaseAnalytics.Event.BEGIN_CHECKOUT,
                eventValue
            )
        }
    }

    /**
     * Function to send event for purchase
     * @param context Context object is mandatory for using SDK features
     */
    override fun onPurchase(context: Context?, price: String?,currency:String?, productId: String?, productName: String?,productTerm:String?, orderId: String?) {
        if(context != null) {
            val analyticsEvent = Bundle()
            analyticsEvent.putString("price", price)
            analyticsEvent.putString("currency", currency)
            analyticsEvent.putString("item_id", productId)
            analyticsEvent.putString("item_name",productName)
            analyticsEvent.putString("term",productTerm)
            // transaction_id is the one parameter purchase adds over checkout.
            analyticsEvent.putString("transaction_id", orderId)

            FirebaseAnalytics.getInstance(context).logEvent(FirebaseAnalytics.Event.PURCHASE, analyticsEvent)
        }
    }
}

package com.lanvodex.ibdapp.analytics

import android.content.Context

/**
 * Implementation of EventManagerInterface to provision to send method call events to multiple providers
 * It keeps a list of the eventProviders and calls each SDK implementation of the EventManagerInterface
 * All analytics and SDK providers to be added to the eventProviders list
 */
object IBDEventLoggingManager : EventManagerInterface {
    /**
     * All providers are active by default and can be turned off via the feature map passed to enable
     * Note : Any new SDK provider has to be added to this list
     */
    private val eventProviders: MutableList<EventManagerInterface> = mutableListOf(
        FirebaseAnalyticsManager(),
        AppsFlyerManager()
    )

    /**
     * Enable function that search by feature flags and
     * calls each EventManagerImplementation's enable method
     */
    override fun enable(context: Context?, map: Map<String, Boolean>) {
        // A null context returns before any provider is called.
        context?.let {
            // Providers run in list order, Firebase first. If one throws, the later providers are
            // not called for that event.
            eventProviders.forEach {
                // Inside forEach, it names the provider, so the context is passed by name. One map
                // serves all providers, and each reads only its own key.
                it.enable(context, map)
            }
        }
    }
    /**
     * calls each EventManagerInterfaceImplementation's onLogin method
     */
    override fun onLogin(context: Context?) {
        context?.let {
            eventProviders.forEach {
                it.onLogin(context)
            }
        }
    }
    /**
     * calls each EventManagerInterfaceImplementation's onSignUp method
     */
    override fun onSignUp(context: Context?) {
        context?.let {
            eventProviders.forEach {
                it.onSignUp(context)
            }
        }
    }
    /**
     * calls each EventManagerInterfaceImplementation's onInitCheckout method
     */
    override fun onInitCheckout(context: Context?,price: String?, currency: String?, productId: String?, productName: String?,productTerm:String?) {
        context?.let {
            eventProviders.forEach {
                it.onInitCheckout(context, price, currency, productId, productName,productTerm)
            }
        }
    }
    /**
     * calls each EventManagerInterfaceImplementation's onPurchase method
     */
    override fun onPurchase(
        context: Context?,
        price: String?,
        currency: String?,
        productId: String?,
        productName: String?,
        productTerm: String?,
        orderId: String?
    ) {
        context?.let {
            eventProviders.forEach {
                it.onPurchase(context, price, currency, productId, productName,productTerm, orderId)
            }
        }
    }
}

package com.lanvodex.ibdapp.config

import com.lanvodex.ibdapp.model.LoginResponseBean

/**
 * The signed-in user's account: entitlements from the login reply and identity from the sign-in
 * claims. Kept in memory; the login flow fills it again on each start.
 */
object UserProfile {

    const val IBD_ENTITLEMENT = "IBD"
    private const val SOURCE_ANDROID = "Android"
    private const val SOURCE_IOS = "iOS"

    var wamID: String = ""

    var isTrialUser: Boolean = false

    var userData: UserData = UserData()
        private set

    private var entitlements: List<LoginResponseBean.EntitlementBean> = emptyList()

    private val vxidManager = VxidManager()

    /**
     * Null clears them.
     */
    fun updateEntitlements(entitlements: List<LoginResponseBean.EntitlementBean>?) {
        this.entitlements = entitlements?.filterNotNull() ?: emptyList()
    }

    fun saveUserData(userData: UserData) {
        this.userData = userData
    }

    fun hasIBDEntitlement(): Boolean = ibdEntitlement() != null

    fun isAndroidSubscriber(): Boolean = SOURCE_ANDROID.equals(ibdEntitlement()?.Source, ignoreCase = true)

    fun isIOSSubscriber(): Boolean = SOURCE_IOS.equals(ibdEntitlement()?.Source, ignoreCase = true)

    private fun ibdEntitlement() = entitlements.firstOrNull { IBD_ENTITLEMENT.equals(it.Name, ignoreCase = true) }

    fun vxidManager(): VxidManager = vxidManager

    class UserData {
        @JvmField var firstName: String? = null
        @JvmField var lastName: String? = null
        @JvmField var email: String? = null
        @JvmField var uuid: String? = null
        @JvmField var vxid: String? = null
        @JvmField var mosaicIdentifier: String? = null
    }

    /**
     * The visitor id (the sign-in "trackid" claim) that ads and analytics report the user under.
     */
    class VxidManager {
        var vxid: String = ""
            private set

        /**
         * The publisher-provided id for ad requests.
         */
        val ppidForAds: String
            get() = vxid

        fun saveVXID(vxid: String?) {
            this.vxid = vxid ?: ""
        }
    }
}

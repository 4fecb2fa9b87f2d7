/*
 * Runs the launch screen: it waits for the consent flow to finish, then decides where the app goes
 * next. onCreate captures any push message from the launch intent and registers this activity as
 * the Cmp listener. onResume asks the consent library to load its message once, and onPostCreate
 * reads the restored-launch and first-launch flags. When Cmp reports onFinishCMP,
 * startNextActivity records any deep link and opens either the tutorial or MainActivity. The
 * tutorial's result clears the first-launch flag before MainActivity is opened.
 */
package com.lanvodex.ibdapp.main

import android.content.Intent
import android.os.Bundle
import com.adobe.marketing.mobile.MobileCore
import com.adobe.marketing.mobile.MobilePrivacyStatus
import com.lanvodex.ibdapp.BaseActivity
import com.lanvodex.ibdapp.MyApplication
import com.lanvodex.ibdapp.R
import com.lanvodex.ibdapp.api.LoginRequest
import com.lanvodex.ibdapp.frameworks.cmp.CmpListenerDelegate
import com.lanvodex.ibdapp.frameworks.oneid.LoginClient
import com.lanvodex.ibdapp.main.gdpr.Cmp
import com.lanvodex.ibdapp.model.LoginResponseBean
import com.lanvodex.ibdapp.utils.ActivityStateManager
import com.sourcepoint.cmplibrary.model.exposed.Consentable
import com.sourcepoint.cmplibrary.model.exposed.GDPRPurposeGrants
import com.urbanairship.push.PushMessage
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject

@AndroidEntryPoint
class SplashScreenActivity : Hilt_SplashScreenActivity(), Cmp.CmpRegionListener {
    /**
     * Injected by Hilt, this receives every consent callback the activity forwards, so consent
     * handling is done outside the splash screen.
     */
    @Inject
    lateinit var delegate: CmpListenerDelegate
    /**
     * False until onPostCreate reads the stored flag, which defaults to true when nothing is
     * stored, so a fresh install starts with the tutorial.
     */
    private var isFirstTimeLaunched = false
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The push message read here is later handed to MainActivity under EXTRA_PUSH_MESSAGE.
        pushMessage = PushMessage.fromIntent(intent)
        Cmp.INSTANCE.initCmp(this)
        Cmp.INSTANCE.initPreferences(GDPRPreferences)
        // Paired with removeCmpListener in onDestroy, so the shared Cmp.INSTANCE stops holding
        // this activity once it is destroyed.
        Cmp.INSTANCE.setCmpListener(this)
    }

    override fun onResume() {
        super.onResume()
        // cmpWasCalled keeps the consent message from loading again each time the activity
        // resumes, for example after returning from the tutorial.
        if (!cmpWasCalled) {
            cmpWasCalled = true
            Cmp.INSTANCE.spConsentLib.loadMessage()
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        Cmp.INSTANCE.removeCmpListener(this)
    }

    override fun onPostCreate(savedInstanceState: Bundle?) {
        // A saved state with hasLaunched true marks a recreated splash: the app theme is applied,
        // and startNextActivity later returns before opening any screen.
        if (savedInstanceState != null && savedInstanceState.getBoolean("hasLaunched")) {
            setTheme(R.style.AppTheme)
            hasLaunched = true
        }
        super.onPostCreate(savedInstanceState)
        isFirstTimeLaunched = getSharedPreferences(getString(R.string.first_launch), MODE_PRIVATE)
            .getBoolean(getString(R.string.is_first_time), true)
        // Both login callbacks are empty, so the splash flow neither waits on nor reacts to the
        // login outcome.
        loginClient.getLoginCookieByOneID(false, object : LoginRequest.LoginCallback {
            override fun onLoggedIn(loginResponse: LoginResponseBean) {
            }

            override fun onLoginFailed(error: String?) {
            }
        })
    }

    /**
     * Only ACTION_VIEW intents that carry a data URI are recorded, and the URI string is kept on
     * the application instance.
     */
    private fun handleDeepLinks(intent: Intent) {
        if (intent.action == Intent.ACTION_VIEW) {
            val appLinkData = intent.data ?: return
            MyApplication.getInstance().deepLinkUrl = appLinkData.toString()
        }
    }

    private fun startNextActivity() {
        var intent: Intent
        // The privacy status is set to OPT_IN each time the consent flow finishes, before any
        // navigation choice.
        MobileCore.setPrivacyStatus(MobilePrivacyStatus.OPT_IN)
        // The deep link of the current intent is stored for MainActivity's openFromDeepLink; a
        // restored launch starts no other screen.
        intent = this.intent
        handleDeepLinks(intent)
        if (hasLaunched) {
            return
        }
        if (isFirstTimeLaunched) {

            goToTutorialActivity()
            return
        }
        // MainActivity opens only while ActivityStateManager reports this splash as the current
        // activity; otherwise the splash just finishes without starting anything.
        if (ActivityStateManager.instance().currentActivity == this) {
            goToMainActivity()
            finish()
            return
        }
        finish()
    }

    private fun goToTutorialActivity() {
        val nextActivity = Intent(this, TutorialActivity::class.java)
        val bundle = Bundle()
        bundle.putString(TutorialActivity.SKIP_TEXT_KEY, getString(R.string.skip))
        nextActivity.putExtras(bundle)
        // Started for a result so that onActivityResult can record that the tutorial was seen and
        // then continue to MainActivity.
        super.startActivityForResult(nextActivity, REQUEST_SHOW_TUTORIAL)
        overridePendingTransition(0, 0)
    }

    private fun goToMainActivity() {
        val nextActivity = Intent(this, MainActivity::class.java)
        val bundle = Bundle()
        // pushMessage may be null when the launch intent carried no push.
        bundle.putParcelable(EXTRA_PUSH_MESSAGE, pushMessage)
        nextActivity.putExtras(bundle)
        super.startActivity(nextActivity)
        overridePendingTransition(0, 0)
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // The result code is ignored, so skip, back and Done in the tutorial all clear the
        // first-launch flag, and the tutorial shows only once.
        if (requestCode == REQUEST_SHOW_TUTORIAL) {
            val preferences = getSharedPreferences(getString(R.string.first_launch), MODE_PRIVATE)
            val preferencesEditor = preferences.edit()
            preferencesEditor.putBoolean(getString(R.string.is_first_time), false)
            preferencesEditor.apply()
            isFirstTimeLaunched = false
            goToMainActivity()
            finish()
        }
    }

    /**
     * Every finish, including the ones after starting the next screen, drops the exit animation to
     * match the zero transitions used when opening.
     */
    override fun finish() {
        super.finish()
        overridePendingTransition(0, 0)
    }

    override fun handlerGdpr(grants: Map<String, GDPRPurposeGrants>?) {
        delegate.handlerGdpr(grants)
    }

    override fun trackState() {
    }

    override fun unSubscribeRequests() {
    }

    override fun handlerUSNat(vendors: List<Consentable>?, isCAorVA: Boolean) {
        delegate.handlerUSNat(vendors, isCAorVA)
    }

    override fun onNeitherGdprOrUSNatApplies() {
       delegate.onNeitherGdprOrUSNatApplies()
    }

    /**
     * The end of the consent flow is the only trigger for navigation: the delegate handles it
     * first, then startNextActivity picks the next screen.
     */
    override fun onFinishCMP() {
        delegate.onFinishCMP()
        startNextActivity()
    }

    companion object {
        /**
         * Request code matched in onActivityResult to recognise the tutorial's return.
         */
        private const val REQUEST_SHOW_TUTORIAL = 4099
        const val EXTRA_PUSH_MESSAGE = "PushMessage"
    }
    @Inject
    lateinit var loginClient: LoginClient
    /**
     * Set only from saved instance state in onPostCreate; when it is true, startNextActivity
     * stores the deep link but opens no screen.
     */
    var hasLaunched = false
    private var cmpWasCalled = false
    private var pushMessage: PushMessage? = null
}

/*
 * Sets up a Hilt application's services at process start and tracks the foreground activity
 * through lifecycle callbacks. onCreate runs the setup calls in order: analytics, attribution,
 * network state, a reset when logged out, billing, default fonts, user data, rating session,
 * viewed articles and UAC. The companion keeps static references to the application, and they are
 * valid only after onCreate assigns them. A shared digital-data map takes single entries through
 * setDigitalData, while the digitalData setter replaces the whole map and adds the Pacific day and
 * time.
 */
package com.lanvodex.ibdapp

import android.app.Activity
import android.app.Application
import android.content.Context
import android.os.Bundle
import com.RuntimeBuildConfig
import com.appsflyer.AppsFlyerLib
import com.evvidor.authlib.util.DjAuthMetrics
import com.lanvodex.ibdapp.frameworks.oneid.LoginClient
import com.lanvodex.ibdapp.frameworks.uac.UACClient
import com.lanvodex.ibdapp.shopping.BillingManager
import com.lanvodex.ibdapp.utils.ActivityStateManager
import com.lanvodex.ibdapp.utils.IBDAppRater
import com.lanvodex.ibdapp.utils.LoginUtils
import com.lanvodex.ibdapp.utils.NewsListManager
import com.lanvodex.ibdapp.utils.Util
import com.orhanobut.logger.AndroidLogAdapter
import com.orhanobut.logger.Logger
import com.scwang.smart.refresh.footer.ClassicsFooter
import com.scwang.smart.refresh.header.ClassicsHeader
import dagger.hilt.android.HiltAndroidApp
import io.github.inflationx.calligraphy3.CalligraphyConfig
import io.github.inflationx.calligraphy3.CalligraphyInterceptor
import io.github.inflationx.viewpump.ViewPump
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.HashMap
import java.util.Locale
import java.util.TimeZone
import javax.inject.Inject
import kotlin.jvm.JvmStatic

@HiltAndroidApp
class MyApplication: Hilt_MyApplication(), Application.ActivityLifecycleCallbacks {
  private val digitalDataMap: MutableMap<String, Any?> = HashMap()
  var tabIndex = 0
  var newsTabName = "newsTodayPage"
  var allowVideoDTM = false
  var lastNewsTabSelected = -1
  @JvmField var dtmLocationSent = false
  @JvmField var justLoggedIn = false
  @JvmField var justLoggedOut = false
  @JvmField var started = false
  @JvmField var deepLinkUrl = ""

  /**
   * Hilt injects this during super.onCreate(); it is nullable and passed as-is to
   * LoginUtils.initUserData.
   */
  @Inject
  @JvmField
  var loginClient: LoginClient? = null

  /**
   * Reading this before super.onCreate() has run throws UninitializedPropertyAccessException.
   */
  @Inject
  lateinit var uacClient: UACClient

  override fun onCreate() {
    // Must come first so Hilt has injected loginClient and uacClient before they are used below.
    super.onCreate()
    DjAuthMetrics.init(null, this)
    // The companion getters throw until these two assignments run.
    instance = this
    context = applicationContext
    // Runs before initAppsFlyer, which reads APPSFLYER_KEY from RuntimeBuildConfig.
    RuntimeBuildConfig.init(this)

    ADBManager.initAnalytics(this)
    initAppsFlyer()
    Util.initNetworkState(this)
    Util.isOnline = Util.isOnline(applicationContext)
    // A logged-out user has the app state reset on every launch.
    if (!isLogin()) {
      LoginUtils.resetApp(this)
    }
    Logger.addLogAdapter(AndroidLogAdapter())

    // Registered before any activity exists, so the first activity's onActivityCreated is seen.
    registerActivityLifecycleCallbacks(this)

    BillingManager.INSTANCE.init()
    // Views that set no fontPath attribute get Roboto Regular from assets.
    ViewPump.init(ViewPump.builder()
      .addInterceptor(
        CalligraphyInterceptor(
          CalligraphyConfig.Builder()
            .setDefaultFontPath("fonts/Roboto-Regular.ttf")
            .setFontAttrId(R.attr.fontPath)
            .build()
        )
      )
      .build())

    LoginUtils.init()
    LoginUtils.initUserData(loginClient)

    IBDAppRater.startSession(Companion.context)
    NewsListManager.getInstance().restoredViewedArticleList()
    uacClient.setUp()
  }

  private fun initAppsFlyer() {
    val AF_DEV_KEY = RuntimeBuildConfig.APPSFLYER_KEY
    AppsFlyerLib.getInstance().init(AF_DEV_KEY, null, this)
  }

  companion object {
    private lateinit var context: Context
    private lateinit var instance: MyApplication
    /**
     * Casts the stored applicationContext, so it relies on that context being this Application.
     */
    @JvmStatic fun getGlobalMyApp(): MyApplication = context as MyApplication
    @JvmStatic fun getContext(): Context   = context

    @JvmStatic fun getInstance(): MyApplication   = instance
    val TAG: String = MyApplication::class.java.simpleName

    /**
     * Runs when the class loads, before onCreate, so pull-to-refresh headers and footers show
     * these labels from the first layout on.
     */
    init {

      // Replace strings of smartLayout.
      ClassicsFooter.REFRESH_FOOTER_PULLING = "Pull to load more"
      ClassicsFooter.REFRESH_FOOTER_RELEASE = "Release to load more"
      ClassicsFooter.REFRESH_FOOTER_REFRESHING = "Refreshing..."
      ClassicsFooter.REFRESH_FOOTER_LOADING = "Loading..."
      ClassicsFooter.REFRESH_FOOTER_FINISH = "Loading complete"
      ClassicsFooter.REFRESH_FOOTER_FAILED = "Loading failed"
      ClassicsHeader.REFRESH_HEADER_PULLING = "Pull to refresh"
      ClassicsHeader.REFRESH_HEADER_RELEASE = "Release to refresh"
      ClassicsHeader.REFRESH_HEADER_REFRESHING = "Refreshing..."
      ClassicsHeader.REFRESH_HEADER_LOADING = "Loading..."
      ClassicsHeader.REFRESH_HEADER_FINISH = "Refresh complete"
      ClassicsHeader.REFRESH_HEADER_FAILED = "Refresh failed"
    }

    private const val shallUseNasdaq = true
  }

  /**
   * The live map, so later setDigitalData calls show through to earlier readers. Setting it
   * replaces all values and adds the current day and time.
   */
  var digitalData: Map<String, Any?>
    get() = digitalDataMap
    set(data) {
      digitalDataMap.clear()
      digitalDataMap.putAll(data)
      setDTMTimeAndDay()
    }

  /**
   * Returns null for a missing key; the empty string is returned only if the lookup throws.
   */
  fun getDigitalDataValue(key: String): Any? {
    return try {
      digitalDataMap[key]
    } catch (e: Exception) {
      ""
    }
  }

  /**
   * A null key or value is dropped silently, so this cannot remove an entry or set it to null.
   */
  fun setDigitalData(key: String?, value: Any?) {
    if (key != null && value != null) {
      digitalDataMap[key] = value
    }
  }

  // Adds the day of week and time of day in Pacific time
  private fun setDTMTimeAndDay() {
    val cal = Calendar.getInstance(TimeZone.getTimeZone("America/Los_Angeles"))
    val date = cal.getDisplayName(Calendar.DAY_OF_WEEK, Calendar.LONG, Locale.US)
    if (date != null) {
      setDigitalData("dateOfWeek", date)
    }
    // KK is the hour from 0 to 11, so 12:30:05 PM Pacific formats as "00:30:05 PM".
    val ft = SimpleDateFormat("KK:mm:ss a", Locale.US)
    // Without this, the formatter would use the device time zone and could disagree with the
    // Pacific day above.
    ft.timeZone = cal.timeZone
    setDigitalData("timeOfDay", ft.format(cal.time))
  }

  fun isLogin(): Boolean {
    return LoginUtils.isLogin()
  }

  override fun onActivityCreated(activity: Activity, savedInstanceState: Bundle?) {
    // Both created and resumed set the current activity, so going back to an activity that was
    // covered makes it current again.
    ActivityStateManager.instance().setCurrentActivity(activity)

  }

  override fun onActivityStarted(activity: Activity) {
  }

  override fun onActivityResumed(activity: Activity) {
    ActivityStateManager.instance().setCurrentActivity(activity)

  }

  override fun onActivityPaused(activity: Activity) {
  }

  override fun onActivityStopped(activity: Activity) {
  }

  override fun onActivitySaveInstanceState(activity: Activity, outState: Bundle) {
  }

  override fun onActivityDestroyed(activity: Activity) {
    // Destruction is passed to ActivityStateManager along with the activity, which decides whether
    // to clear its record.
    ActivityStateManager.instance().destroyCurrentActivity(activity)
  }
}

/*
 * Hosts the app's five main tabs in a ViewPager2 that only the bottom navigation bar can move. On
 * creation it also sends a pending deep link or push-notification link to the right tab or
 * article. onCreate sets up consent handling and builds the fragment list once. It hands that list
 * to MainPager, then wires the bottom navigation, whose selection changes the page; the
 * page-change callback checks the matching menu item in return. The shared fragments list is read
 * through getCurrentFragment, so navigate, the deep-link handling and onRestart depend on onCreate
 * having filled it. Consent callbacks from Cmp are passed unchanged to the injected delegate.
 */
package com.lanvodex.ibdapp.main

import android.content.ActivityNotFoundException
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.util.Log
import android.view.MenuItem
import androidx.activity.OnBackPressedCallback
import androidx.activity.viewModels
import androidx.viewpager2.widget.ViewPager2
import com.lanvodex.ibdapp.BaseActivity
import com.lanvodex.ibdapp.BaseLazyFragment
import com.lanvodex.ibdapp.MyApplication
import com.lanvodex.ibdapp.PrivacyPolicyUpdateChecker
import com.lanvodex.ibdapp.R
import com.lanvodex.ibdapp.addstock.RecentSearchItemManager
import com.lanvodex.ibdapp.databinding.ActivityMainBinding
import com.lanvodex.ibdapp.frameworks.cmp.CmpListenerDelegate
import com.lanvodex.ibdapp.main.gdpr.Cmp
import com.lanvodex.ibdapp.main.market.MarketFragment
import com.lanvodex.ibdapp.main.more.MoreFragment
import com.lanvodex.ibdapp.main.mylist.MyStockListFragment
import com.lanvodex.ibdapp.main.news.NewsFragment
import com.lanvodex.ibdapp.main.search.presentation.NavSearchFragment
import com.lanvodex.ibdapp.model.NewsBean
import com.lanvodex.ibdapp.streamer.StreamerViewModel
import com.lanvodex.ibdapp.utils.IBDUAChannelManager
import com.lanvodex.ibdapp.utils.NewsArticleManager
import com.lanvodex.ibdapp.utils.Util
import com.jwplayer.pub.api.license.LicenseUtil
import com.sourcepoint.cmplibrary.model.exposed.Consentable
import com.sourcepoint.cmplibrary.model.exposed.GDPRPurposeGrants
import com.urbanairship.actions.ActionValue
import com.urbanairship.push.PushMessage
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject

@AndroidEntryPoint
class MainActivity : Hilt_MainActivity(), Cmp.CmpRegionListener {

    private lateinit var binding: ActivityMainBinding

    @Inject
    lateinit var delegate: CmpListenerDelegate

    /**
     * Null until onCreate fills it; indexed by pager position, so its order must match the page
     * indices used for the menu ids in initBottomNavigationView.
     */
    private var fragments: List<BaseLazyFragment>? = null

    private val streamerViewModel: StreamerViewModel by viewModels()

    override fun trackState() {}
    override fun unSubscribeRequests() {}

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityMainBinding.inflate(layoutInflater)
        setContentView(binding.root)
        // Cmp is initialised before this activity registers as its listener; onResume then loads
        // the consent message and onDestroy disposes the library.
        Cmp.INSTANCE.initCmp(this)
        Cmp.INSTANCE.initPreferences(BaseActivity.GDPRPreferences)
        Cmp.INSTANCE.setCmpListener(this)

        RecentSearchItemManager.setup(this)

        // The fragments must exist before the pager is built and before openFromDeepLink, which
        // reads the current fragment through navigate.
        fragments = initFragments()
        initViewPager(fragments!!)
        initBottomNavigationView()
        openFromDeepLink()
        handleNotificationFromIntent()

        IBDUAChannelManager.getInstance().sendPushChannelId()
        PrivacyPolicyUpdateChecker.getInstance().checkIfPrivacyPolicyAccepted(supportFragmentManager)
        LicenseUtil().setLicenseKey(this, getString(R.string.jwLicenseKey))

        // Back never finishes this activity: it launches the home screen, which sends the task to
        // the background.
        getBackPressed().addCallback(this, object: OnBackPressedCallback(true) {
            override fun handleOnBackPressed() {
                val startMain = Intent(Intent.ACTION_MAIN)
                startMain.addCategory(Intent.CATEGORY_HOME)
                startMain.flags = Intent.FLAG_ACTIVITY_NEW_TASK
                startActivity(startMain)
            }
        })

        // The streamer's lifetime is tied to this activity, because onDestroy calls shutdown.
        streamerViewModel.connect()
    }

    override fun onResume() {
        super.onResume()
        // Runs on every resume, not just the first.
        Cmp.INSTANCE.spConsentLib.loadMessage()
    }

    override fun onDestroy() {
        super.onDestroy()
        Cmp.INSTANCE.spConsentLib.dispose()
        streamerViewModel.shutdown()
    }

    /**
     * Each tab's bundle carries its position and its title from R.array.titles, so that array
     * needs at least five entries or the bundles lookups throw; the search fragment is created
     * without a bundle.
     */
    private fun initFragments(): List<BaseLazyFragment> {
        val titles = resources.getStringArray(R.array.titles)
        val bundles: MutableList<Bundle> = ArrayList()
        for (i in titles.indices) {
            val bundle = Bundle()
            bundle.putInt("index", i)
            bundle.putString("title", titles[i])
            bundles.add(bundle)
        }
        val marketFragment = MarketFragment.newInstance(bundles[0])
        val myStockListFragment = MyStockListFragment.newInstance(bundles[1])
        val searchFragment = NavSearchFragment.newInstance()
        val newsFragment = NewsFragment.newInstance(bundles[3])
        val moreFragment = MoreFragment.newInstance(bundles[4])
        val highScreens: MutableList<BaseLazyFragment> = ArrayList()
        highScreens.add(marketFragment)
        highScreens.add(myStockListFragment)
        highScreens.add(searchFragment)
        highScreens.add(newsFragment)
        highScreens.add(moreFragment)
        return highScreens
    }

    private fun initViewPager(fragments: List<BaseLazyFragment>) {
        // Swiping is off, so only the bottom bar changes pages; a limit of 5 keeps all five pages
        // alive off screen.
        binding.viewPager.isUserInputEnabled = false
        binding.viewPager.offscreenPageLimit = 5
        val mPager = MainPager(this, fragments)
        binding.viewPager.adapter = mPager
        binding.viewPager.registerOnPageChangeCallback(object : ViewPager2.OnPageChangeCallback() {
            override fun onPageSelected(position: Int) {
                super.onPageSelected(position)
                val menu = binding.bottomNavigationView.menu
                // Relies on menu item positions matching page positions.
                menu.getItem(position).isChecked = true
            }
        })
    }

    private fun initBottomNavigationView() {
        binding.bottomNavigationView.itemIconTintList = null
        BottomNavigationViewHelper.disableShiftMode(binding.bottomNavigationView)
        // Each menu id jumps without animation to a fixed page; returning true lets the item show
        // as selected, while an unknown id returns false and leaves the selection unchanged.
        binding.bottomNavigationView.setOnItemSelectedListener { item: MenuItem ->
            when (item.itemId) {
                R.id.market -> {
                    binding.viewPager.setCurrentItem(0, false)
                    true
                }
                R.id.stock_list -> {
                    binding.viewPager.setCurrentItem(1, false)
                    true
                }
                R.id.search -> {
                    binding.viewPager.setCurrentItem(2, false)
                    true
                }
                R.id.news -> {
                    binding.viewPager.setCurrentItem(3, false)
                    true
                }
                R.id.more -> {
                    binding.viewPager.setCurrentItem(4, false)
                    true
                }
                else -> false
            }
        }
    }

    /**
     * Moves the pager directly; the bottom bar follows through the page-change callback.
     */
    fun setTab(index: Int) {
        binding.viewPager.setCurrentItem(index, false)
    }

    override fun onSaveInstanceState(outState: Bundle) {
        outState.putBoolean("hasLaunched", true)
        super.onSaveInstanceState(outState)
    }

    /**
     * Throws if called before onCreate has set fragments.
     */
    fun getCurrentFragment(): BaseLazyFragment {
        return fragments!![binding.viewPager.currentItem]
    }

    override fun onRestart() {
        super.onRestart()
        // Refreshes the visible tab when the activity comes back from being stopped.
        if (fragments != null && fragments!!.isNotEmpty()) {
            val fragment = getCurrentFragment()
            if (fragment.isVisible) {
                fragment.onVisibleToUser()
            }
        }
    }

    fun openFromDeepLink() {
        // The link is cleared right after it is read, so it is handled only once.
        val linkUrl: String = MyApplication.getInstance().deepLinkUrl
        MyApplication.getInstance().deepLinkUrl = ""
        // The checks are substring tests taken in order, and the first match wins: a link
        // containing both "lists" and "news" opens the stock list. Links with "target-vec" do
        // nothing, and a link that matches no case selects the market tab.
        if (linkUrl.contains("target-vec")) {
            // target-vec links are not handled here
        } else if (linkUrl.contains("lists")) {
            navigate(R.id.stock_list)
        } else if (linkUrl.contains("news")) {
            navigate(R.id.news)
        } else if (linkUrl.contains("more")) {
            navigate(R.id.more)
        } else if (linkUrl.contains("signin")) {
            // Selecting the item switches the pager synchronously, so the block receives the
            // market fragment and sets its flag on it.
            navigate(R.id.market) {
                it.shouldShowSignInScreen = true
            }
        } else if (linkUrl.contains("registration")) {
            navigate(R.id.market) {
                it.shouldShowSignUpScreen = true
            }
        } else if (linkUrl.startsWith("ibd://article?id=")) {
            parseArticleLink(linkUrl)
        } else {
            navigate(R.id.market)
        }
    }

    /**
     * Selecting the menu item runs the item-selected listener, which changes the page; the
     * optional block then acts on the fragment now shown.
     */
    private fun navigate(itemId: Int, block: (BaseLazyFragment) -> Unit = { _ -> }) {
        binding.bottomNavigationView.selectedItemId = itemId
        block(getCurrentFragment())
    }

    private fun parseArticleLink(deepLink: String) {
        try {
            val articleId = deepLink.substring(deepLink.lastIndexOf("="))
            val articleUrl = articleId.replace("=", "/")
            val articleManager = NewsArticleManager()
            // The article page opens only once the manager returns the bean.
            articleManager.setNewsBeanCallback { news: NewsBean ->
                goToNewsArticleVideoPage(
                    news
                )
            }
            articleManager.getNewsArticleById(articleUrl)
        } catch (e: java.lang.Exception) {
            Log.w("MainActivity", "Illegal Standard deepLink")
        }
    }

    private fun handleNotificationFromIntent() {
        val bundle = intent.extras
        if (bundle != null) {
            val pushMessage = bundle.getParcelable<PushMessage?>("PushMessage")
            if (pushMessage != null) {
                // The push's link, if any, is stored as the "^u" action value.
                val url = pushMessage.actions.get("^u") as ActionValue?
                if (url != null) {
                    val linkUrl = url.getString("")
                    // Links from the app's own domain open in-app as a bean holding only id 0 and
                    // the URL; other links go to any app that handles ACTION_VIEW.
                    if (Util.isFromIBDDomain(linkUrl)) {
                        val news = NewsBean()
                        news.id = 0
                        news.url = linkUrl
                        goToNewsArticleVideoPage(news)
                    } else {
                        try {
                            startActivity(Intent(Intent.ACTION_VIEW).setData(Uri.parse(linkUrl)))
                        } catch (e: ActivityNotFoundException) {
                            Log.w("MainActivity", "No activity to open notification link")
                        }
                    }
                }
            }
        }
    }

    /**
     * All four consent callbacks pass straight to the injected delegate with their arguments
     * unchanged.
     */
    override fun handlerGdpr(grants: kotlin.collections.Map<String, GDPRPurposeGrants>) {
        delegate.handlerGdpr(grants)
    }

    override fun handlerUSNat(vendors: List<Consentable>, isCAorVA: Boolean) {
        delegate.handlerUSNat(vendors, isCAorVA)
    }

    override fun onNeitherGdprOrUSNatApplies() {
        delegate.onNeitherGdprOrUSNatApplies()
    }

    override fun onFinishCMP() {
        delegate.onFinishCMP()
    }

    override fun isMainActivity() = true
}

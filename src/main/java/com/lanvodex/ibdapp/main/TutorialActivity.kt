/*
 * Shows a nine-page swipeable tutorial and closes when the user skips, presses back or taps Done
 * on the last page. A ViewPager gets a private adapter that inflates each page's layout on demand,
 * plus one indicator dot per page, tagged with its index. A page listener keeps the dots in step
 * with the current page and hides the dots and the skip control on the first and last pages. The
 * skip label comes from an intent extra, and finishing returns control to the activity that
 * started this one for a result.
 */
package com.lanvodex.ibdapp.main

import android.content.Context
import android.os.Bundle
import android.text.SpannableString
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import android.widget.ImageButton
import android.widget.LinearLayout
import androidx.appcompat.app.AppCompatActivity
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.viewpager.widget.PagerAdapter
import androidx.viewpager.widget.ViewPager
import com.lanvodex.ibdapp.R
import com.lanvodex.ibdapp.databinding.LayoutTutorialArticleBinding
import com.lanvodex.ibdapp.databinding.LayoutTutorialBinding
import com.lanvodex.ibdapp.databinding.LayoutTutorialEditListBinding
import com.lanvodex.ibdapp.databinding.LayoutTutorialHelpBinding
import com.lanvodex.ibdapp.databinding.LayoutTutorialMarketBinding
import com.lanvodex.ibdapp.databinding.LayoutTutorialStep5Binding
import com.lanvodex.ibdapp.databinding.LayoutTutorialStep6Binding
import com.lanvodex.ibdapp.databinding.LayoutTutorialStep7Binding
import com.lanvodex.ibdapp.databinding.LayoutTutorialStocklistBinding
import com.lanvodex.ibdapp.databinding.LayoutTutorialWelcomeBinding
import com.lanvodex.ibdapp.utils.extensions.bold
import com.lanvodex.ibdapp.utils.extensions.loadGif

class TutorialActivity : AppCompatActivity() {

    /**
     * Inflated in onCreate before viewPagerInitialization touches viewPager, dotsLayout and
     * skipTextView.
     */
    private lateinit var binding : LayoutTutorialBinding
    /**
     * Null only until viewPagerInitialization assigns it; the page listener dereferences it with
     * !!, so it relies on that order.
     */
    private var tutorialPagerAdapter : TutorialPagerAdapter? = null


    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = LayoutTutorialBinding.inflate(layoutInflater)
        setContentView(binding.root)
        val activity = this
        // hide status bar
        window.setFlags(
            WindowManager.LayoutParams.FLAG_FULLSCREEN,
            WindowManager.LayoutParams.FLAG_FULLSCREEN)
        // When the extra is missing, the skip label keeps the text defined in the layout.
        val skipText = intent.getStringExtra(SKIP_TEXT_KEY)

        if (skipText != null)
            binding.skipTextView.text = skipText

        viewPagerInitialization()

        // Skipping just finishes; the activity that started the tutorial decides what comes next.
        binding.skipTextView.setOnClickListener { activity.finish() }
    }

    /**
     * view pager initialization
     */
    private fun viewPagerInitialization() {
        val context = this
        // create the view pager adapter
        tutorialPagerAdapter = TutorialPagerAdapter(context)
        // assign the view pager to its adapter
        binding.viewPager.adapter = tutorialPagerAdapter

        // create all the dots required and set the default
        val len: Int = tutorialPagerAdapter!!.count
        // One dot per adapter page, tagged with its position so that onPageSelected can find it
        // with findViewWithTag.
        for (i in 0 until len) {
            val dot = ImageButton(context)
            dot.tag = i
            dot.setImageResource(R.drawable.dot_selector)
            // Resource 0 clears the ImageButton's default background, so only the selector
            // drawable shows.
            dot.setBackgroundResource(0)
            dot.setPadding(0, 0, 0, 0)
            // These sizes and margins are in pixels, so the dots' physical size varies with screen
            // density.
            val params = LinearLayout.LayoutParams(20, 20)
            params.setMargins(0, 0, 25, 0)
            dot.layoutParams = params
            // The first and last dots stay GONE because those pages hide the indicator; with 9
            // pages, the dots for positions 0 and 8 never show.
            if (i == 0 || i == len - 1) {
                dot.isSelected = true
                dot.visibility = View.GONE
            }
            binding.dotsLayout.addView(dot)
        }

        // hide the dots and skip btn depends on the pager index
        binding.viewPager.addOnPageChangeListener(object : ViewPager.OnPageChangeListener {
            // Runs on every scroll callback, using the leftmost visible page's position. The
            // hard-coded 8 is the last index for the 9-page count, so changing getCount means
            // changing it too.
            override fun onPageScrolled(
                    position: Int,
                    positionOffset: Float,
                    positionOffsetPixels: Int
            ) {
                // hide the dots in the first view and last view
                binding.dotContainer.visibility = if (position == 8 || position == 0) View.GONE else View.VISIBLE
                binding.skipTextView.visibility = if (position == 8 || position == 0) View.GONE else View.VISIBLE
            }

            // Deselects every other dot, then selects the current one; for position 3, dots 0–2
            // and 4–8 are cleared and dot 3 turns on.
            override fun onPageSelected(position: Int) {
                val n: Int = tutorialPagerAdapter!!.count
                for (i in 0 until n) {
                    if (i != position)
                        binding.dotsLayout.findViewWithTag<View>(i).isSelected = false
                }
                binding.dotsLayout.findViewWithTag<View>(position).isSelected = true
            }

            override fun onPageScrollStateChanged(state: Int) {}
        })
    }

    /**
     * Back acts like skip, finishing the tutorial instead of paging backwards.
     */
    override fun onBackPressed() {
        finish()
    }

    /**
     * The tutorial page adapter
     */
    private inner class TutorialPagerAdapter(
        private val context: Context
    ) : PagerAdapter() {

        /**
         * The inflater from the activity context is reused for every page binding.
         */
        private val inflater = context.getSystemService(Context.LAYOUT_INFLATER_SERVICE) as LayoutInflater

        /**
         * instantiateItem returns the page's root view itself as the key, so matching is an
         * identity check.
         */
        override fun isViewFromObject(view: View, any: Any): Boolean {
            return view === any as ViewGroup
        }

        /**
         * Fixed page count; positions 0 and 8 are the pages that hide the dots and the skip
         * control.
         */
        override fun getCount(): Int {
            return 9
        }

        /**
         * Each position inflates its own binding; position 0 falls through to the else branch and
         * shows the welcome page.
         */
        override fun instantiateItem(container: ViewGroup, position: Int): Any {
            val view: ConstraintLayout = when (position) {
                // Only the last page has a Done button, and it finishes the tutorial just as skip
                // does.
                8 -> {
                    val binding = LayoutTutorialHelpBinding.inflate(inflater, container, false)
                    binding.buttonDone.setOnClickListener { view -> finish() }
                    binding.root
                }

                1 -> {
                    val binding = LayoutTutorialMarketBinding.inflate(inflater, container, false)
                    binding.image.loadGif(R.drawable.gif_step_1)
                    binding.root
                }

                2 -> {
                    val binding = LayoutTutorialStocklistBinding.inflate(inflater, container, false)
                    // The number pairs passed to bold are positions within the resource text, so
                    // rewording a tutorial string means updating them.
                    binding.textViewTitle.text = SpannableString(getString(R.string.tutorial_title_2)).bold(10, 31).bold(42, 53)
                    binding.root
                }

                3 -> {
                    val binding = LayoutTutorialEditListBinding.inflate(inflater, container, false)
                    binding.textViewTitle.text = SpannableString(getString(R.string.tutorial_title_3)).bold(0, 6).bold(11, 15)
                    binding.subtitleOne.text = SpannableString(getString(R.string.tutorial_swipe_left_to_remove_stocks)).bold(0, 10)
                    binding.subtitleTwo.text = SpannableString(getString(R.string.tutorial_touch_hold_drag)).bold(0, 19)
                    binding.image.loadGif(R.drawable.gif_step_3)
                    binding.root
                }

                4 -> {
                    val binding = LayoutTutorialArticleBinding.inflate(inflater, container, false)
                    binding.image.loadGif(R.drawable.gif_step_4)
                    binding.root
                }

                5 -> {
                    val binding = LayoutTutorialStep5Binding.inflate(inflater, container, false)
                    binding.textViewTitle.text = SpannableString(getString(R.string.tutorial_title_5)).bold(28, 45).bold(49, 58)
                    binding.subtitleOne.text = SpannableString(getString(R.string.tutorial_sub_5)).bold(0, 12)
                    binding.image.loadGif(R.drawable.gif_step_5)
                    binding.root
                }

                6 -> {
                    val binding = LayoutTutorialStep6Binding.inflate(inflater, container, false)
                    binding.textViewTitle.text = SpannableString(getString(R.string.tutorial_title_6)).bold(8, 16).bold(38, 60)
                    binding.subtitleOne.text = SpannableString(getString(R.string.tutorial_sub_6)).bold(0, 14)
                    binding.image.loadGif(R.drawable.gif_step_6)
                    binding.root
                }

                7 -> {
                    val binding = LayoutTutorialStep7Binding.inflate(inflater, container, false)
                    binding.textViewTitle.text = SpannableString(getString(R.string.tutorial_title_7)).bold(40, 58)
                    binding.image.loadGif(R.drawable.gif_step_7)
                    binding.root
                }

                else -> {
                    val binding = LayoutTutorialWelcomeBinding.inflate(inflater, container, false)
                    binding.subTitlesTextView.text = SpannableString(getString(R.string.tutorial_welcome_sub_2)).bold(0, 5)
                    binding.image.loadGif(R.drawable.swipe)
                    binding.root
                }
            }

            // add the view to its parent container.
            container.addView(view)
            // The root view returned here is the key that isViewFromObject compares and
            // destroyItem removes.
            return view
        }

        override fun destroyItem(container: ViewGroup, position: Int, any: Any) {
            // The ViewPager calls this for pages outside the range it keeps; instantiateItem
            // rebuilds a removed page when it is needed again.
            container.removeView(any as ViewGroup)
        }
    }

    companion object {
        /**
         * Intent extra key for the skip label; SplashScreenActivity fills it with its own skip
         * string.
         */
        const val SKIP_TEXT_KEY = "skipTextKey"
    }
}

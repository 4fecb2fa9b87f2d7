/*
 * A self-inflating banner view that collects its view model's state flow while attached to a
 * window. Each state either hides the view or shows the model's background color, image and link.
 * The coroutine scope is created on attach and cancelled on detach, so collection stops when the
 * view leaves the window. The view model comes from the hosting FragmentActivity, so it is scoped
 * to that activity.
 */
package com.lanvodex.ibdapp.main.banner.presentation

import android.content.Context
import android.content.Intent
import android.graphics.Color
import android.net.Uri
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.FrameLayout
import androidx.core.view.isVisible
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.ViewModelProvider
import com.lanvodex.ibdapp.databinding.LayoutMarketingBannerBinding
import com.lanvodex.ibdapp.utils.extensions.activityFromContextWrapper
import com.lanvodex.ibdapp.utils.extensions.loadImage
import dagger.hilt.android.AndroidEntryPoint
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.cancel
import kotlinx.coroutines.launch

@AndroidEntryPoint
class MarketingBannerView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : Hilt_MarketingBannerView(context, attrs, defStyleAttr) {

    /**
     * Resolved lazily on first use; a ClassCastException from the lookup is rethrown with a
     * message naming the FragmentActivity requirement.
     */
    private val ctx: FragmentActivity by lazy {
        try {
            context.activityFromContextWrapper()
        } catch (e: ClassCastException) {
            throw ClassCastException("Please ensure that the provided Context is a valid FragmentActivity")
        }
    }

    private var scope: CoroutineScope? = null

    private val viewModel by lazy {
        ViewModelProvider(ctx)[MarketingBannerViewModel::class]
    }

    private lateinit var binding: LayoutMarketingBannerBinding

    init {
        binding = LayoutMarketingBannerBinding.inflate(LayoutInflater.from(context))
        addView(binding.root)
    }

    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        // A fresh scope on each attach, because a cancelled scope cannot be reused; the Main
        // dispatcher keeps view updates on the UI thread.
        scope = CoroutineScope(SupervisorJob() + Dispatchers.Main)

        scope?.launch {
            viewModel.stateFlow.collect { state ->

                when (state) {
                    is MarketingBannerUIState.Hide -> {
                        isVisible = false
                    }

                    is MarketingBannerUIState.Show -> {
                        isVisible = true

                        // Color.parseColor throws IllegalArgumentException for an unrecognized
                        // color string.
                        binding.root.setBackgroundColor(Color.parseColor(state.model.backgroundColor))

                        binding.bannerImageView.loadImage(state.model.image) {
                            // The callback passed to loadImage hides the whole banner view, not
                            // only the image.
                            isVisible = false
                        }
                        binding.bannerImageView.setOnClickListener {
                            openUrlBrowser(state.model.targetUrl)
                        }

                        binding.bannerButtonClose.setOnClickListener {
                            // Closing is delegated to the view model rather than hiding the view
                            // directly.
                            viewModel.hideBanner()
                        }
                    }
                }
            }
        }
    }

    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
        scope?.cancel()
        scope = null
    }

    private fun openUrlBrowser(url: String) {
        // Builds a browsable VIEW intent for the URL and starts it from the host activity.
        val builder = Intent()
        builder.action = Intent.ACTION_VIEW
        builder.addCategory(Intent.CATEGORY_BROWSABLE)
        builder.data = Uri.parse(url)
        ctx.startActivity(builder)
    }
}

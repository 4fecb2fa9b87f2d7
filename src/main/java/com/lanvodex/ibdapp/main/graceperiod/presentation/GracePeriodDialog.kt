/*
 * Shows a full-width grace-period dialog whose content depends on the GracePeriodType passed to
 * newInstance. For EWAM and EMOSAIC an update button opens a billing address in IBDWebBrowser. For
 * EC3 the button is hidden, and the description gets two tappable spans instead: one dials
 * PHONE_NUMBER and one opens C3_UPDATE_BILLING. Closing the dialog or destroying its view calls
 * the view model's hideGraceAlert.
 */
package com.lanvodex.ibdapp.main.graceperiod.presentation

import android.Manifest
import android.content.Intent
import android.content.pm.PackageManager
import android.graphics.Color
import android.graphics.Typeface
import android.graphics.drawable.ColorDrawable
import android.net.Uri
import android.os.Bundle
import android.text.SpannableString
import android.text.TextPaint
import android.text.method.LinkMovementMethod
import android.text.style.ClickableSpan
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import androidx.core.app.ActivityCompat
import androidx.core.content.ContextCompat
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.viewModels
import com.RuntimeBuildConfig
import com.lanvodex.ibdapp.R
import com.lanvodex.ibdapp.databinding.DialogGracePeriodBinding
import com.lanvodex.ibdapp.quote.IBDWebBrowser
import dagger.hilt.android.AndroidEntryPoint

@AndroidEntryPoint
class GracePeriodDialog : Hilt_GracePeriodDialog() {
    private var _binding: DialogGracePeriodBinding? = null
    /**
     * Only valid between onCreateView and onDestroyView; reading it outside that window throws.
     */
    private val binding get() = _binding!!

    private val viewModel: GracePeriodViewModel by viewModels()

    /**
     * Set only by newInstance before the dialog is shown; EWAM applies if the dialog is created
     * another way.
     */
    private var type: GracePeriodType = GracePeriodType.EWAM

    override fun onStart() {
        super.onStart()
        // Done in onStart because the dialog window exists by then; the transparent background
        // lets the layout's own background show, and the width is stretched to the screen.
        dialog!!.window?.apply {
            setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
            setLayout(WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.WRAP_CONTENT)
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        _binding = DialogGracePeriodBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        with(binding.btnUpdate) {
            visibility = if (type == GracePeriodType.EWAM || type == GracePeriodType.EMOSAIC) View.VISIBLE else View.GONE
        }

        binding.ivClose.setOnClickListener { dismiss() }

        if (type == GracePeriodType.EC3) updateDescription()

        binding.btnUpdate.setOnClickListener {
            dismiss()

            // Only EWAM and EMOSAIC reach here because the button is hidden for EC3; the EC3
            // branch keeps the when exhaustive.
            val address = when (type) {
                GracePeriodType.EWAM -> "${RuntimeBuildConfig.MY_IBD_HOST}$UPDATE_BILLING_PATH"
                GracePeriodType.EMOSAIC -> RuntimeBuildConfig.BILLING_MOSAIC_PAYMENT_URL
                GracePeriodType.EC3 -> "${RuntimeBuildConfig.MY_IBD_HOST}$UPDATE_BILLING_PATH"
            }

            openWebView(address!!)
        }
    }

    /**
     * Marks the alert as hidden whenever code closes the dialog through this method, as the close
     * icon and the update button do.
     */
    override fun dismiss() {
        super.dismiss()
        viewModel.hideGraceAlert()
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Covers closings that bypass the dismiss override, such as cancel or back; the binding is
        // released afterwards.
        viewModel.hideGraceAlert()
        _binding = null
    }

    private fun updateDescription() {
        val ss = SpannableString(getString(R.string.dialog_grace_c3_des))
        val color = requireActivity().getColor(R.color.dark_powder_blue)
        // Overriding updateDrawState without calling super draws the link bold in dark_powder_blue
        // with no underline.
        val phoneNumberClickableSpan: ClickableSpan = object : ClickableSpan() {
            override fun onClick(textView: View) {
                openPhoneApp()
            }

            override fun updateDrawState(textPaint: TextPaint) {
                textPaint.typeface = Typeface.create(Typeface.DEFAULT, Typeface.BOLD)
                textPaint.color = color
            }
        }
        val webLinkClickableSpan: ClickableSpan = object : ClickableSpan() {
            override fun onClick(textView: View) {
                openWebView(C3_UPDATE_BILLING)
            }

            override fun updateDrawState(textPaint: TextPaint) {
                textPaint.typeface = Typeface.create(Typeface.DEFAULT, Typeface.BOLD)
                textPaint.color = color
            }
        }

        // The string resource must contain PHONE_NUMBER, or indexOf returns -1 and setSpan rejects
        // the range; with the number at index 20, the span covers 20 to 32.
        val phoneStartIndex = ss.indexOf(PHONE_NUMBER)
        val phoneEndIndex = phoneStartIndex + PHONE_NUMBER.length
        ss.setSpan(phoneNumberClickableSpan, phoneStartIndex, phoneEndIndex, 0)

        val webStartIndex = ss.indexOf("tap here")
        val webEndIndex = webStartIndex + "tap here".length
        ss.setSpan(webLinkClickableSpan, webStartIndex, webEndIndex, 0)

        binding.tvGraceDescription.apply {
            text = ss
            // Without LinkMovementMethod the TextView would not pass taps to the ClickableSpans.
            movementMethod = LinkMovementMethod.getInstance()
        }
    }

    private fun openWebView(url: String) {
        startActivity(Intent(activity, IBDWebBrowser::class.java).apply {
            putExtra("url", url)
        })
    }

    private fun openPhoneApp() {
        // Places the call only if CALL_PHONE is already granted; otherwise it just asks for the
        // permission, and this tap dials nothing.
        if (ContextCompat.checkSelfPermission(requireContext(), Manifest.permission.CALL_PHONE) == PackageManager.PERMISSION_GRANTED) {
            startActivity(Intent(Intent.ACTION_CALL, Uri.parse("tel: $PHONE_NUMBER")))
        } else {
            ActivityCompat.requestPermissions(requireActivity(), arrayOf(Manifest.permission.CALL_PHONE), 104)
        }
    }

    companion object {
        const val C3_UPDATE_BILLING = "https://billing.example/s/"
        const val PHONE_NUMBER = "555-010-0199"
        const val UPDATE_BILLING_PATH = "my-ibd/update-billing"
        fun newInstance(type: GracePeriodType): GracePeriodDialog {
            return GracePeriodDialog().apply { this.type = type }
        }
    }
}

/*
 * Signup screen that inflates its view binding and registers the five name, email and password
 * fields for validation. It also wires their error views, two info tooltips, a login link and a
 * tappable terms phrase. On a signup tap the fields are checked in registration order, and only if
 * all pass are their texts and the terms toggle handed to the view model. The view model's
 * uiSignup flow is collected while the view is resumed, and each state is turned into progress,
 * alert or completion calls on the two optional handlers.
 */
package com.lanvodex.ibdapp.login.fragment

import android.content.Intent
import android.graphics.Typeface
import android.net.Uri
import android.os.Bundle
import android.text.SpannableString
import android.text.Spanned
import android.text.TextPaint
import android.text.method.LinkMovementMethod
import android.text.style.ClickableSpan
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import android.widget.TextView
import androidx.core.content.ContextCompat
import androidx.fragment.app.viewModels
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import com.lanvodex.ibdapp.R
import com.lanvodex.ibdapp.databinding.FragmentSignupBinding
import com.lanvodex.ibdapp.login.ILoginHandler
import com.lanvodex.ibdapp.login.IProgressHandler
import com.lanvodex.ibdapp.utils.StringUtils
import com.lanvodex.ibdapp.utils.Util
import dagger.hilt.android.AndroidEntryPoint
import it.sephiroth.android.library.xtooltip.ClosePolicy
import it.sephiroth.android.library.xtooltip.Tooltip
import java.util.ArrayList
import kotlinx.coroutines.launch

@AndroidEntryPoint
class SignupFragment : Hilt_SignupFragment() {

    /**
     * Holds the binding only between onCreateView and onDestroyView; reading binding outside that
     * window throws because of the non-null assertion.
     */
    private var _binding: FragmentSignupBinding? = null
    private val binding
        get() = _binding!!

    /**
     * Order matters: validationFields stops at the first failing entry, so only the earliest
     * invalid field in this list gets flagged.
     */
    private val fieldValidators: MutableList<View> = ArrayList()

    var authHandler: ILoginHandler? = null
    var progressHandler: IProgressHandler? = null

    private val signupViewModel: SignupViewModel by viewModels()

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        _binding = FragmentSignupBinding.inflate(this.layoutInflater, container, false)

        // onCreateView can run again on the same fragment instance, for example when it returns
        // from the back stack. Clearing first keeps the list at five current views instead of
        // piling up views from the old binding.
        fieldValidators.clear()
        binding.run {
            fieldValidators.add(etFirstName)
            fieldValidators.add(etLastName)
            fieldValidators.add(edtEmail)
            fieldValidators.add(edtPassword)
            fieldValidators.add(edtConfirmPassword)
        }


        // The resource text must contain the literal phrase "Terms of Use". If it does not,
        // indexOf returns -1 and setSpan is given a negative start, which throws.
        val switchTofuText = resources.getString(R.string.tofu_switch)
        setClickableString(
            "Terms of Use",
            switchTofuText,
            binding.tofuTextView
        )
        return binding.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        _binding = null
    }

    override fun onViewCreated(
        view: View,
        savedInstanceState: Bundle?
    ) {
        super.onViewCreated(view, savedInstanceState)

        binding.run {
            etFirstName.setErrorView(txtErrFirstName)
            etLastName.setErrorView(txtErrLastName)
            edtEmail.setErrorView(txtErrEmail)
            edtPassword.setErrorView(txtErrPassword)
            edtConfirmPassword.setErrorView(txtErrConfirmPassword)
        }

        binding.run {

            infoMarketPrep.setOnClickListener {
                val marketPrepText = resources.getString(R.string.market_prep_info)
                showInfoToolTips(it, marketPrepText)
            }

            infoTechReport.setOnClickListener {
                val techReportText = resources.getString(R.string.tech_report_info)
                showInfoToolTips(it, techReportText)
            }

            txtLogin.setOnClickListener(View.OnClickListener { v: View? ->
                authHandler?.onLoginRequested()
            })

            // when signup button is clicked
            // check that all the fields are filled and then hand them to the view model
            btnSignup.setOnClickListener {
                if (validationFields()) {

                    signupViewModel.validationData(
                        firstName = binding.etFirstName.text.toString(),
                        lastName = binding.etLastName.text.toString(),
                        email = binding.edtEmail.text.toString(),
                        password = binding.edtPassword.text.toString(),
                        confirmPassword = binding.edtConfirmPassword.text.toString(),
                        termsAreChecked = binding.toggleTofu.isChecked
                    )
                }
            }

            // The flow is collected under the view lifecycle and only while RESUMED. Collection
            // stops when the view drops below that state and restarts on resume, so updateUi runs
            // only while the binding exists.
            viewLifecycleOwner.lifecycleScope.launch {
                viewLifecycleOwner.repeatOnLifecycle(Lifecycle.State.RESUMED) {
                    signupViewModel.uiSignup.collect {
                        updateUi(it)
                    }
                }
            }
        }
    }

    /**
     * A null state, or any state other than these three, does nothing. For Error the message text
     * wins, then stringRes; with both null the alert shows signup_failed.
     */
    fun updateUi(uiState:SignUpUiModel?){
        if(uiState is SignUpUiModel.Error){
            // Progress is hidden before the alert so the spinner does not stay up under the
            // dialog.
            progressHandler?.hideProgress()
            val msg = uiState.message ?: getString(uiState.stringRes ?: R.string.signup_failed)
            progressHandler?.showAlert(msg)
        } else if(uiState is SignUpUiModel.Loading){
            progressHandler?.showProgress()
        } else if (uiState is SignUpUiModel.Success){
            authHandler?.onSignUpCompleted()
        }
    }

    companion object {

        fun newInstance(
            authHandler: ILoginHandler?,
            progressHandler: IProgressHandler?
        ): SignupFragment {
            val fragment = SignupFragment()
            // The handlers are set as plain properties, not placed in the arguments Bundle. Every
            // call on them uses ?., so a missing handler silently skips that step.
            fragment.arguments = Bundle()
            fragment.authHandler = authHandler
            fragment.progressHandler = progressHandler
            return fragment
        }
    }

    // this method is used to display tooltip when click on info button
    private fun showInfoToolTips(view: View, showText: String) {
        val context = view.context

        // The tooltip width is capped at 320dp, converted to pixels. It closes on a tap outside it
        // and consumes that tap, but not on a tap inside it.
        val xTooltip: Tooltip = Tooltip.Builder(context)
            .anchor(view, 0, 0, true)
            .text(showText)
            .styleId(R.style.ToolTipSignUpInfoStyle_White)
            .maxWidth(Util.dip2px(view.context, 320f))
            .arrow(true)
            .closePolicy(
                ClosePolicy.Builder()
                    .inside(false)
                    .outside(true)
                    .consume(true)
                    .build()
            )
            .overlay(false)
            .create()

        xTooltip.show(view, Tooltip.Gravity.BOTTOM, true)
    }

    // this method is used to check whether fields are valid or not
    private fun validationFields(): Boolean {
        // Only EditText entries are checked. The first one for which StringUtils.isValid fails
        // gets Util.showError and ends the loop with false.
        for (view in fieldValidators) {
            if (view is EditText) {
                if (!StringUtils.isValid(view.text)) {
                    Util.showError(view)
                    return false
                }
            }
        }
        return true
    }

    fun setClickableString(clickableValue: String, wholeValue: String, textView: TextView?) {
        val spannableString = SpannableString(wholeValue)
        val start: Int = wholeValue.indexOf(clickableValue)
        val end: Int = start + clickableValue.length
        spannableString.setSpan(object : ClickableSpan() {
            override fun updateDrawState(ds: TextPaint) {
                super.updateDrawState(ds)
                ds.isUnderlineText = false
                ds.typeface = Typeface.create(Typeface.DEFAULT, Typeface.BOLD)
                // Runs when the text is drawn, which happens while the fragment is attached, so
                // context is available here.
                ds.color = ContextCompat.getColor(context!!, R.color.color_white)
            }

            override fun onClick(widget: View) {
                val url = resources.getString(R.string.tofu_link)
                val i = Intent(Intent.ACTION_VIEW)
                i.data = Uri.parse(url)
                startActivity(i)
            }
        }, start, end, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
        textView!!.text = spannableString
        // Without LinkMovementMethod the TextView does not forward taps to ClickableSpan, and
        // onClick would never open the terms link.
        textView.movementMethod = LinkMovementMethod.getInstance()
    }

}

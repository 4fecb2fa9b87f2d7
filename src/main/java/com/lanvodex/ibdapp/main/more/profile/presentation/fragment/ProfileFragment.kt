/*
 * Shows the user's name and email from ProfileViewModel and offers account deletion. After the
 * view is created, initUI makes the phone number in the deletion description tappable to open the
 * dialer and wires the delete button to the deletion destination. initFlows then renders each
 * ProfileUIState while the view is started. The binding is valid only between onCreateView and
 * onDestroyView.
 */
package com.lanvodex.ibdapp.main.more.profile.presentation.fragment

import android.os.Bundle
import android.text.method.LinkMovementMethod
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.fragment.app.Fragment
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import androidx.navigation.fragment.findNavController
import com.lanvodex.ibdapp.R
import com.lanvodex.ibdapp.databinding.ProfileFragmentBinding
import com.lanvodex.ibdapp.main.more.profile.presentation.ProfileViewModel
import com.lanvodex.ibdapp.utils.Util
import com.lanvodex.ibdapp.utils.extensions.toSpannableLinkString
import dagger.hilt.android.AndroidEntryPoint
import kotlinx.coroutines.launch

@AndroidEntryPoint
class ProfileFragment : Hilt_ProfileFragment() {
    private var _binding: ProfileFragmentBinding? = null
    /**
     * Throws IllegalStateException if used before onCreateView or after onDestroyView.
     */
    private val binding get() = checkNotNull(_binding)

    /**
     * Scoped to this fragment, so the state survives configuration changes but is reloaded when
     * the fragment itself is recreated.
     */
    private val viewModel: ProfileViewModel by lazy {
        ViewModelProvider(this)[ProfileViewModel::class.java]
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        _binding = ProfileFragmentBinding.inflate(inflater, container, false)

        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        initUI()
        initFlows()
    }

    private fun initUI() {
        val highlightColor = requireActivity().getColor(R.color.sea_blue)
        val hyperLink = getString(R.string.my_profile_delete_account_description_phone)
        val fullText = getString(R.string.my_profile_delete_account_description)
        // Colours the hyperLink phrase inside fullText and makes it clickable; a tap dials the
        // number with dashes removed, so 555-0100 becomes 5550100.
        val appStringLink = fullText.toSpannableLinkString(
            phrase = hyperLink,
            phraseColor = highlightColor,
            listener = {
                Util.openPhoneDial(requireActivity(), hyperLink.replace("-", ""))
            }
        )
        // Without LinkMovementMethod the clickable span would not receive taps.
        binding.accountDescriptionTextview.movementMethod = LinkMovementMethod.getInstance()
        binding.accountDescriptionTextview.setText(appStringLink, TextView.BufferType.SPANNABLE)

        binding.accountDeleteButton.setOnClickListener {
            findNavController().navigate(R.id.action_nav_to_delete_account)
        }
    }

    private fun initFlows() {
        viewLifecycleOwner.lifecycleScope.launch {
            // Collects only while the fragment's view is at least STARTED; collection stops on stop
            // and restarts on return.
            viewLifecycleOwner.repeatOnLifecycle(Lifecycle.State.STARTED) {
                viewModel.uiState.collect {
                    // A null userData renders as the literal text "null null", because string
                    // templates interpolate null as "null".
                    binding.accountNameTextview.text =
                        "${it.userData?.firstName} ${it.userData?.lastName}"
                    binding.accountEmailTextview.text = it.userData?.email
                }
            }
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Releasing the binding stops the fragment from holding the destroyed view hierarchy.
        _binding = null
    }
}

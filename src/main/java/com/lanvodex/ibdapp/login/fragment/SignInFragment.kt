/*
 * Sign-in screen that inflates the login layout and hands its two buttons to collaborators. The
 * signup button goes to the login handler. The login button first shows progress, then starts a
 * login through the injected client using the hosting activity. Both handlers are set as plain
 * properties by newInstance rather than stored in arguments, so they are null unless newInstance
 * set them on this instance, and the safe calls then skip those actions.
 */
package com.lanvodex.ibdapp.login.fragment

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.lanvodex.ibdapp.databinding.FragmentLoginBinding
import com.lanvodex.ibdapp.frameworks.oneid.LoginClient
import com.lanvodex.ibdapp.login.ILoginHandler
import com.lanvodex.ibdapp.login.IProgressHandler
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject

@AndroidEntryPoint
class SignInFragment : Hilt_SignInFragment() {

    private var _binding: FragmentLoginBinding? = null
    /**
     * This throws if read before onCreateView or after onDestroyView, while _binding is null.
     */
    private val binding get() = _binding!!

    var loginHandler: ILoginHandler? = null
    var progressHandler: IProgressHandler? = null

    @Inject
    lateinit var loginClient: LoginClient

    companion object {
        fun newInstance(
            authHandler: ILoginHandler,
            progressHandler: IProgressHandler
        ): SignInFragment {
            val fragment = SignInFragment()
            val args = Bundle()
            // The bundle stays empty, so no state is passed through arguments.
            fragment.arguments = args
            fragment.loginHandler = authHandler
            fragment.progressHandler = progressHandler
            return fragment
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        _binding = FragmentLoginBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
       // Clearing the binding lets the old view hierarchy be released while the fragment instance
       // lives on.
       _binding = null
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding.btnSignup.setOnClickListener { loginHandler?.onSignupRequested() }
        binding.btnLogin.setOnClickListener {
            progressHandler?.showProgress()
            loginClient.logIn(requireActivity())
        }
    }
}

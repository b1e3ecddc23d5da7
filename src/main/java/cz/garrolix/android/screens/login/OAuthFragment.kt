/*
 * Shows a sign-in form for linking an account, with the name, email and avatar from the navigation
 * arguments at the top, and returns the result to the previous screen. The sign-in button, Enter
 * or Done on the password field all set the view model state to LINKING. The state observer then
 * checks both fields and calls linkAuth, with the limit check on for LINKING and off for
 * OVERWRITE. A DevicePairing from linkingResult is sent back under AUTH_LINKING_REQUEST_KEY with
 * email, password and deviceId, while back navigation sends an empty bundle under the same key, so
 * a listener can tell a cancel by the missing keys.
 */
package cz.garrolix.android.screens.login

import android.content.Context
import android.os.Bundle
import android.view.KeyEvent
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.inputmethod.EditorInfo
import android.view.inputmethod.InputMethodManager
import androidx.activity.OnBackPressedCallback
import androidx.core.os.bundleOf
import androidx.fragment.app.setFragmentResult
import androidx.navigation.fragment.findNavController
import androidx.navigation.fragment.navArgs
import com.bumptech.glide.Glide
import com.google.android.material.snackbar.Snackbar
import cz.garrolix.android.R
import cz.garrolix.android.common.error.ErrorManager
import cz.garrolix.android.common.translations.StringProvider
import cz.garrolix.android.common.translations.Translation
import cz.garrolix.android.common.translations.tr
import cz.garrolix.android.databinding.FragmentLoginOauthBinding
import cz.garrolix.android.entities.login.DevicePairing
import cz.garrolix.android.screens.detail_old.buttons.DetailButton
import cz.garrolix.android.screens.login.adapter.LoginState
import cz.garrolix.android.util.WebPageOpenUiHelper
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject
import timber.log.Timber

@AndroidEntryPoint
class OAuthFragment: Hilt_OAuthFragment<OAuthViewModel>() {

    companion object {
        /**
         * Key for both the successful linking result and the empty result sent on back.
         */
        const val AUTH_LINKING_REQUEST_KEY = "auth.linking.request.key"
    }

    /**
     * Kept for callbacks that run after onCreateView; every use goes through ?. so calls made
     * while it is null change nothing.
     */
    private var binding : FragmentLoginOauthBinding? = null

    override val vmClass = OAuthViewModel::class.java
    private val args: OAuthFragmentArgs by navArgs()

    @Inject override lateinit var stringProvider: StringProvider
    @Inject override lateinit var errorManager: ErrorManager
    @Inject lateinit var webPageOpenUiHelper: WebPageOpenUiHelper

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        super.onCreateView(inflater, container, savedInstanceState)

        val binding = FragmentLoginOauthBinding.inflate(inflater, container, false)
        this.binding = binding

        // Must be set before setUpUserInfo and the register button read the credentials from the
        // view model.
        viewModel.credentials = args.credentials

        binding.content.setOnClickListener { clearFocus() }
        setUpToolbar(false, binding.toolbar, stringProvider.tr(Translation.LINK_TO_ACCOUNT), ::onBackPressed)

        setUpUserInfo(binding)
        setUpSignInButton(binding)
        // Starts the button in its normal state: translated title, enabled, progress hidden.
        setLoginButtonState()
        setUpRegisterButton(binding)
        setUpForgottenPassword(binding)
        setUpMoreButton(binding)
        setUpTranslations(binding)

        // Accepts either a hardware Enter key event or the keyboard's Done action; returning true
        // consumes it so no other handler acts on it.
        binding.password.setOnEditorActionListener { _, actionId, event ->
            if ((event != null && event.keyCode == KeyEvent.KEYCODE_ENTER) || actionId == EditorInfo.IME_ACTION_DONE) {
                signInOnClick()
                true
            }
            else
                false
        }

        // Tied to viewLifecycleOwner, so the callback goes away with the view; it makes system
        // back send the empty result too, not just pop the screen.
        this.activity?.onBackPressedDispatcher?.addCallback(
            viewLifecycleOwner, object: OnBackPressedCallback(true) {
                override fun handleOnBackPressed() = onBackPressed()
            }
        )

        observeData(binding)

        return binding.root
    }

    private fun observeData(binding: FragmentLoginOauthBinding) {
        viewModel.error.observe(viewLifecycleOwner, ::doOnError)

        viewModel.linkingResult.observe(viewLifecycleOwner, ::handleLinkingResponse)

        // Validation runs here rather than in the click handler, so any code that sets LINKING or
        // OVERWRITE triggers it; attemptLink's own reset to IDLE comes back through this observer
        // and restores the button.
        viewModel.state.observe(viewLifecycleOwner) {
            when (it) {
                LoginState.IDLE -> setLoginButtonState()
                LoginState.LINKING -> attemptLink(checkLimit = true, binding)// zacnu linkovat
                // Same validation and request as LINKING, but linkAuth is told to skip the limit
                // check.
                LoginState.OVERWRITE -> attemptLink(checkLimit = false, binding)
                else -> { } // Ostatni stavy se tady nezpracovavaji.
            }
        }
    }

    private fun setUpTranslations(binding: FragmentLoginOauthBinding) {
        binding.profileNotPairedText.text = stringProvider.tr(Translation.NOT_LINKED_YET)
        binding.loginInputLabel.text = stringProvider.tr(Translation.SIGN_IN_LINK_ACCOUNT)
        binding.email.hint = stringProvider.tr(Translation.USERNAME_EMAIL)
        binding.passwordInputLabel.text = stringProvider.tr(Translation.PASSWORD_SETTINGS)
        binding.password.hint = stringProvider.tr(Translation.PASSWORD_LOGIN)
        binding.oAuthButtonForgotten.forgottenPassword.text = stringProvider.tr(Translation.FORGOTTEN_PASSWORD)
        binding.oAuthButtonMoreInfo.moreInfo.text = stringProvider.tr(Translation.INFORMATION)
    }

    private fun setUpUserInfo(binding: FragmentLoginOauthBinding) {
        // Missing credentials leave the labels blank instead of showing null.
        binding.profileName.text = viewModel.credentials?.name ?: ""
        binding.profileEmail.text = viewModel.credentials?.email ?: ""

        binding.profileAvatar.context?.let {
            // An exception thrown by Glide.with is logged rather than crashing the screen; the
            // placeholder stays until the avatar loads.
            runCatching { Glide.with(it) }
                .onSuccess { requestManager ->
                    requestManager
                        .load(viewModel.credentials?.avatar)
                        .placeholder(R.drawable.oauth_profile_placeholder)
                        .circleCrop()
                        .into(binding.profileAvatar)
                }
                .onFailure(Timber::e)
        } ?: Timber.e("Context is null.")
    }

    private fun setUpSignInButton(binding: FragmentLoginOauthBinding) {
        binding.oAuthButtonSignIn.bind(DetailButton.SignInButton())
        binding.oAuthButtonSignIn.setOnClickListener { signInOnClick() }
    }

    private fun signInOnClick() {
        clearFocus()
        viewModel.state.value = LoginState.LINKING
    }

    private fun setUpRegisterButton(binding: FragmentLoginOauthBinding) {
        with (binding.oAuthButtonRegister) {
            bind(DetailButton.RegisterButton())
            setOnClickListener {
                clearFocus()
                // Fills the URL format with the service string and auth token, each empty when
                // credentials are missing; the screen then closes without setting a fragment
                // result.
                val url = resources.getString(
                    R.string.oauth_callback_url,
                    viewModel.credentials?.service?.asString.orEmpty(),
                    viewModel.credentials?.authToken.orEmpty()
                )
                webPageOpenUiHelper.openWebPage(url, this@OAuthFragment)
                findNavController().navigateUp()
            }
        }
    }

    private fun setUpForgottenPassword(binding: FragmentLoginOauthBinding) {
        binding.oAuthButtonForgotten.forgottenPassword.setOnClickListener {
            val url = resources.getString(R.string.forgotten_password_url)
            webPageOpenUiHelper.openWebPage(url, this@OAuthFragment)
        }
    }

    private fun setUpMoreButton(binding: FragmentLoginOauthBinding) {
        binding.oAuthButtonMoreInfo.moreInfo.setOnClickListener {
            val url = resources.getString(R.string.service_info_url)
            webPageOpenUiHelper.openWebPage(url, this@OAuthFragment)
        }
    }

    /**
     * Both errors are cleared first and both checks always run, so two empty fields show two
     * errors at once; for example, email "a" and password "" set the password error and IDLE, and
     * because the password is empty no link starts.
     */
    private fun attemptLink(checkLimit: Boolean, binding: FragmentLoginOauthBinding) {
        binding.email.run {
            error = null
            val email = text?.toString() ?: ""

            binding.password.run {
                error = null
                val password = text?.toString() ?: ""

                if (password.isEmpty()) {
                    error = stringProvider.tr(Translation.PASSWORD_MUST_BE_FILLED)
                    viewModel.state.value = LoginState.IDLE
                }

                if (email.isEmpty()) {
                    binding.email.error = stringProvider.tr(Translation.LOGIN_MUST_BE_FILLED)
                    viewModel.state.value = LoginState.IDLE
                } else if (password.isNotEmpty()) {
                    // Only reached with both fields filled: the button shows the loading state
                    // until a response or an IDLE state resets it.
                    setLoginButtonState(true)
                    viewModel.linkAuth(email, password, checkLimit)
                }
            }

        }
    }
    /**
     * The session is removed and the button reset before the credentials are published and the
     * screen closes.
     */
    private fun handleLinkingResponse(response: DevicePairing) {
        viewModel.removeSession()
        setLoginButtonState()
        setFragmentResult(
            AUTH_LINKING_REQUEST_KEY,
            bundleOf(
                "email" to response.email,
                "password" to response.password,
                "deviceId" to response.deviceId
            )
        )
        findNavController().navigateUp()
    }

    /**
     * An empty bundle marks a cancel, as it carries none of the keys from handleLinkingResponse.
     */
    private fun onBackPressed() {
        setFragmentResult(
            requestKey = AUTH_LINKING_REQUEST_KEY,
            result = bundleOf()
        )
        findNavController().navigateUp()
    }

    private fun setLoginButtonState(isLoading: Boolean = false) {
        // While loading, the button has no title and is disabled, and the progress indicator takes
        // its place.
        val title = if(isLoading) "" else stringProvider.tr(Translation.SIGN_IN)
        val signInButton = DetailButton.SignInButton(text = title, isEnabled = !isLoading)
        binding?.oAuthButtonSignInProgress?.visibility =
            if (isLoading) View.VISIBLE
            else View.GONE
        binding?.oAuthButtonSignIn?.bind(signInButton)
    }

    /**
     * A null message or a missing binding shows nothing.
     */
    override fun showErrorMessage(errorMessage: String?) {
        binding?.root?.let { root ->
            if (errorMessage != null){
                Snackbar.make(root, errorMessage, Snackbar.LENGTH_SHORT).show()
            }
        }
    }

    private fun clearFocus(){
        // Hides the keyboard for whichever view holds focus, then takes focus off both fields;
        // used on taps on the content, on sign-in and on register.
        val manager = context?.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
        manager.hideSoftInputFromWindow(view?.findFocus()?.windowToken, 0)
        binding?.email?.clearFocus()
        binding?.password?.clearFocus()
    }
}

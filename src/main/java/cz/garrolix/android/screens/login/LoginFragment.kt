/*
 * Shows the login screen as a list of login methods, built from the option ids held by the
 * activity view model. On the primary screen it shows one method and, when more exist, an entry
 * that opens a secondary copy of the screen listing the rest. Observers on the activity and
 * fragment view models all rebuild the whole list through refreshItemsData. A credentials login
 * runs through the state LiveData: the click sets REGULAR_PAIRING_PROCESSING, and the state
 * observer validates the typed text and calls makeRegularPairing. Typed text lives in the adapter
 * and is copied to the view model on pause, so rebuilt items can restore it.
 */
package cz.garrolix.android.screens.login

import android.annotation.SuppressLint
import android.content.Context.INPUT_METHOD_SERVICE
import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.inputmethod.InputMethodManager
import android.widget.EditText
import androidx.core.content.ContextCompat
import androidx.core.view.isVisible
import androidx.fragment.app.setFragmentResultListener
import androidx.navigation.fragment.navArgs
import androidx.recyclerview.widget.LinearLayoutManager
import com.google.android.material.snackbar.Snackbar
import cz.garrolix.android.R
import cz.garrolix.android.activity.ApiUrlActivity
import cz.garrolix.android.common.error.ErrorManager
import cz.garrolix.android.common.translations.StringProvider
import cz.garrolix.android.common.translations.Translation
import cz.garrolix.android.common.translations.tr
import cz.garrolix.android.common.util.dpToPxInt
import cz.garrolix.android.common.util.safeNavigate
import cz.garrolix.android.databinding.FragmentLoginBinding
import cz.garrolix.android.entities.login.DevicePairing
import cz.garrolix.android.flavor.FlavorCustomizations
import cz.garrolix.android.screens.login.adapter.LoginInputType
import cz.garrolix.android.screens.login.adapter.LoginMethodWrapper
import cz.garrolix.android.screens.login.adapter.LoginMethodsAdapter
import cz.garrolix.android.screens.login.adapter.LoginOptions
import cz.garrolix.android.screens.login.adapter.LoginState
import cz.garrolix.android.screens.login.adapter.containsMoreLoginOptions
import cz.garrolix.android.screens.login.adapter.containsPairingCode
import cz.garrolix.android.screens.login.adapter.getPriorityOption
import cz.garrolix.android.screens.login.adapter.toLoginInputType
import cz.garrolix.android.screens.login.adapter.toLoginOption
import cz.garrolix.android.util.LongClickListener
import cz.garrolix.android.util.WebPageOpenUiHelper
import dagger.hilt.android.AndroidEntryPoint
import timber.log.Timber
import java.text.DecimalFormat
import javax.inject.Inject

@AndroidEntryPoint
class LoginFragment : Hilt_LoginFragment<LoginViewModel>() {

    @Inject
    override lateinit var errorManager: ErrorManager
    @Inject
    override lateinit var stringProvider: StringProvider
    @Inject
    lateinit var loginLongClickListener: LongClickListener
    @Inject
    lateinit var flavorCustomizations: FlavorCustomizations
    @Inject
    lateinit var webPageOpenUiHelper: WebPageOpenUiHelper

    /**
     * Set in onCreateView and cleared in onDestroyView, so code that can run outside the view's
     * lifetime reaches it through safe calls.
     */
    private var binding: FragmentLoginBinding? = null
    /**
     * Created in onCreateView by setLoginItemsAdapter, before onViewCreated registers any observer
     * that calls refreshItemsData or reads lastUserName and lastPassword.
     */
    private lateinit var loginMethodsAdapter: LoginMethodsAdapter
    private val args: LoginFragmentArgs by navArgs()
    /**
     * Pads to at least two digits: 5 becomes "05", while 125 stays "125".
     */
    private val formatter by lazy { DecimalFormat("00") }
    /**
     * Tells the base class which view model type backs this fragment.
     */
    override val vmClass = LoginViewModel::class.java

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        super.onCreateView(inflater, container, savedInstanceState)

        val binding = FragmentLoginBinding.inflate(inflater, container, false)
        this.binding = binding

        binding.toolbar.title = tr(stringProvider, Translation.LOGIN_TITLE)
        // The logo is shown only on the primary screen, but its size and long-press handler are
        // set either way.
        binding.logo.isVisible = args.isPrimary

        binding.logo.setImageResource(flavorCustomizations.loginLogo)
        val logoLayoutParams = binding.logo.layoutParams
        logoLayoutParams.height = getLogoHeight()
        binding.logo.layoutParams = logoLayoutParams

        // The touch listener turns a press held for LONG_CLICK_DURATION into opening
        // ApiUrlActivity.
        binding.logo.setOnTouchListener(getServerOptionTouchListener())
        binding.content.setOnClickListener { clearFocus() }

        setUpToolbar(isPrimary = args.isPrimary, toolbar = binding.toolbar)

        setCustomApiUrlIfNeeded(binding = binding)
        setLoginItemsAdapter()

        // An empty result means the linking was not completed
        setFragmentResultListener("auth.linking.request.key") { _, bundle ->
            val email = bundle.getString("email")
            val password = bundle.getString("password")
            val deviceId = bundle.getString("deviceId")

            // Each missing field becomes an empty string, so partial results still count as
            // completed linking.
            if (email == null && password == null && deviceId == null) {
                oAuthLogout()
            } else {
                viewModel.linkingCompletedCredentials = DevicePairing(
                    deviceId = deviceId ?: "",
                    password = password ?: "",
                    email = email ?: ""
                )
                // processLoginState takes no action for this state.
                viewModel.state.value = LoginState.PENDING_FINISH_LINKING
            }
        }

        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Every observer below replaces the adapter's whole list; none of them updates a single
        // item.
        activityViewModel.loginInitComplete.observe(viewLifecycleOwner) {
            refreshItemsData()
        }

        activityViewModel.loginMethodsInitLoading.observe(viewLifecycleOwner) { isLoading ->
            binding?.progress?.isVisible = isLoading
        }

        // Pairing updates rebuild the list only when the screen actually shows the pairing-code
        // option, so timer ticks do not redraw other screens.
        activityViewModel.pairingCode.observe(viewLifecycleOwner) {
            shouldRefreshPairingViews { refreshItemsData() }
        }

        activityViewModel.pairingCodeExpired.observe(viewLifecycleOwner) {
            shouldRefreshPairingViews {
                showErrorMessage(tr(stringProvider, Translation.PAIRING_CODE_EXPIRED_TITLE))
                refreshItemsData()
            }
        }

        activityViewModel.pairingRemainingTimeS.observe(viewLifecycleOwner) {
            shouldRefreshPairingViews { refreshItemsData() }
        }

        viewModel.isLoginButtonLoading.observe(viewLifecycleOwner) { refreshItemsData() }
        viewModel.usernameError.observe(viewLifecycleOwner) { refreshItemsData() }
        viewModel.passwordError.observe(viewLifecycleOwner) { refreshItemsData() }

        // Login attempts are started from here, not from the button click, so setting state to
        // REGULAR_PAIRING_PROCESSING or OVERWRITE from anywhere triggers one.
        viewModel.state.observe(viewLifecycleOwner) { processLoginState(it) }
        viewModel.error.observe(viewLifecycleOwner) { doOnError(it) }
    }

    override fun onPause() {
        // Copies the text typed so far into the view model, because createLoginItem seeds the
        // credentials item from usernameSavedState and passwordSavedState on the next rebuild.
        adapterOnSaveState()
        loginLongClickListener.pause()

        super.onPause()
    }

    override fun onDestroyView() {
        super.onDestroyView()
        binding = null
    }

    private fun adapterOnSaveState() {
        viewModel.usernameSavedState = loginMethodsAdapter.lastUserName
        viewModel.passwordSavedState = loginMethodsAdapter.lastPassword
    }

    private fun setLoginItemsAdapter() {
        loginMethodsAdapter = LoginMethodsAdapter(stringProvider)

        binding?.optionsList?.let {
            it.adapter = loginMethodsAdapter
            it.layoutManager = LinearLayoutManager(it.context)
            // Disabling the animator stops change animations from running on every full-list
            // rebuild.
            it.itemAnimator = null
        }
    }

    private fun shouldRefreshPairingViews(action: () -> Unit) {
        val loginOptions = getLoginOptionsOnScreen()

        if (loginOptions.containsPairingCode()) {
            action()
        }
    }

    private fun refreshItemsData() {
        Timber.d("refreshItemsData")
        loginMethodsAdapter.submitList(createLoginItems())
    }

    private fun createLoginItems(): List<LoginMethodWrapper> {
        val loginOptionsOnScreen = getLoginOptionsOnScreen()
        // When getPriorityOption yields nothing, a credentials item is shown.
        val priorityOption = loginOptionsOnScreen.getPriorityOption() ?: LoginOptions.CREDENTIALS
        val wrappedLoginItems = mutableListOf<LoginMethodWrapper>()

        // Primary screen: one item for the priority option plus, if the activity's options say
        // there are more, the entry that opens the secondary screen. Secondary screen: one item
        // per option on screen, in order.
        if (args.isPrimary) {
            wrappedLoginItems.add(createLoginItem(priorityOption))

            if (activityViewModel.loginOptions?.containsMoreLoginOptions() == true) {
                wrappedLoginItems.add(createMoreLoginOptionsItem())
            }
        } else {
            loginOptionsOnScreen.forEach { wrappedLoginItems.add(createLoginItem(it.toLoginOption())) }
        }

        return wrappedLoginItems
    }

    /**
     * With no options loaded, the credentials id stands in as the only option. Example: for
     * options [a, b, c] the primary screen gets [a] and the secondary gets [b, c]; with a single
     * option the secondary list is empty.
     */
    private fun getLoginOptionsOnScreen(): List<String> {
        val loginOptions = activityViewModel.loginOptions
            ?: listOf(LoginOptions.CREDENTIALS.id)

        return if (args.isPrimary) {
            listOf(loginOptions[0])
        } else {
            loginOptions.takeLast(loginOptions.size - 1)
        }
    }

    /**
     * Maps the option to an input type and builds the matching item; any input type without a
     * branch here, including MORE_LOGIN_OPTIONS, throws.
     */
    private fun createLoginItem(loginOptions: LoginOptions?): LoginMethodWrapper {
        val loginInputType = loginOptions.toLoginInputType()

        return when (loginInputType) {
            LoginInputType.CREDENTIALS -> {
                LoginMethodWrapper(
                    isPrimary = args.isPrimary,
                    type = loginInputType,
                    primaryOnClick = ::loginOnClick,
                    secondaryOnClick = ::forgottenPasswordOnClick,
                    isLoading = viewModel.isLoginButtonLoading.value,
                    lastUsername = viewModel.usernameSavedState,
                    lastPassword = viewModel.passwordSavedState,
                    hasUsernameError = viewModel.usernameError.value,
                    hasPasswordError = viewModel.passwordError.value
                )
            }

            LoginInputType.DEVICE_PAIRING_CODE -> {
                LoginMethodWrapper(
                    isPrimary = args.isPrimary,
                    type = loginInputType,
                    isLoading = activityViewModel.pairingCode.value
                        .isNullOrEmpty(),
                    timeLeft = getTimeLeftPairing(),
                    pairingCode = activityViewModel.pairingCode.value,
                    description = tr(
                        stringProvider,
                        Translation.FOR_PAIR_VISIT_ENTER_CODE,
                        viewModel.pairingSetupUrl
                    )
                )
            }

            LoginInputType.PAIRING_BOX -> {
                LoginMethodWrapper(
                    isPrimary = args.isPrimary,
                    type = loginInputType,
                    primaryOnClick = ::pairWithLinkOnClick
                )
            }

            LoginInputType.FACEBOOK -> {
                LoginMethodWrapper(
                    isPrimary = args.isPrimary,
                    type = loginInputType,
                    primaryOnClick = ::facebookOnClickListener
                )
            }

            LoginInputType.GOOGLE -> {
                LoginMethodWrapper(
                    isPrimary = args.isPrimary,
                    type = loginInputType,
                    primaryOnClick = ::googleOnClickListener
                )
            }

            else -> throw UnsupportedOperationException("Invalid loginInputType.")
        }
    }

    private fun getTimeLeftPairing(): String {
        // Splits seconds into minutes and seconds: 125 gives "02" and "05"; a missing value gives
        // "00" and "00".
        val secondsLeft = activityViewModel.pairingRemainingTimeS.value ?: 0L

        return tr(
            stringProvider,
            Translation.PAIRING_CODE_PLACEHOLDERS,
            formatter.format(secondsLeft / 60),
            formatter.format(secondsLeft % 60),
        )
    }

    private fun createMoreLoginOptionsItem(): LoginMethodWrapper {
        return LoginMethodWrapper(
            isPrimary = args.isPrimary,
            type = LoginInputType.MORE_LOGIN_OPTIONS,
            primaryOnClick = ::moreLoginOptionsOnClick
        )
    }

    private fun moreLoginOptionsOnClick() {
        clearFocus()
        // Opens this same screen again with false as its argument, which makes it the secondary
        // list of methods.
        val action = LoginFragmentDirections.actionLoginFragmentToLoginFragmentSecondaryScreen(false)
        safeNavigate(action)
    }

    // A long press opens the API URL settings
    @SuppressLint("ClickableViewAccessibility")
    private fun getServerOptionTouchListener() = loginLongClickListener.getCustomLongClickListener(
        LONG_CLICK_DURATION
    ) {
        startActivity(Intent(context, ApiUrlActivity::class.java))
    }

    private fun forgottenPasswordOnClick() {
        val url = getString(R.string.forgotten_password_url)
        webPageOpenUiHelper.openWebPage(url, this)
    }

    private fun loginOnClick() {
        clearFocus()
        // Only changes state; the state observer then calls regularLoginAttempt with the limit
        // check on.
        viewModel.state.value = LoginState.REGULAR_PAIRING_PROCESSING
    }

    private fun pairWithLinkOnClick() {
        // The pairing code is appended after "pair/" to the flavor's base link.
        val webPageUrl = flavorCustomizations.pairWithLinkUrl +
                "pair/${activityViewModel.pairingCode.value}"

        webPageOpenUiHelper.openWebPage(webPageUrl, this)
    }

    private fun processLoginState(loginState: LoginState) {
        when (loginState) {
            LoginState.REGULAR_PAIRING_PROCESSING -> regularLoginAttempt(checkLimit = true)
            // OVERWRITE repeats the attempt with the limit check turned off.
            LoginState.OVERWRITE -> regularLoginAttempt(checkLimit = false)
            else -> Unit
        }
    }

    private fun regularLoginAttempt(checkLimit: Boolean) {
        // Clearing both errors first removes old messages; every error change triggers a list
        // rebuild through the observers.
        viewModel.usernameError.value = ""
        viewModel.passwordError.value = ""

        val textPassword = loginMethodsAdapter.lastPassword ?: ""

        // Both fields are checked one after the other, so both errors can show at once; any empty
        // field resets state to IDLE.
        if (textPassword.isEmpty()) {
            viewModel.passwordError.value = tr(stringProvider, Translation.PASSWORD_MUST_BE_FILLED)
            viewModel.state.value = LoginState.IDLE
        }

        val textUsername = loginMethodsAdapter.lastUserName ?: ""

        if (textUsername.isEmpty()) {
            viewModel.usernameError.value = tr(stringProvider, Translation.LOGIN_MUST_BE_FILLED)
            viewModel.state.value = LoginState.IDLE
        } else if (textPassword.isNotEmpty()) {
            // Reached only when username and password are both non-empty.
            viewModel.makeRegularPairing(textUsername, textPassword, checkLimit)
        }
    }

    override fun showErrorMessage(errorMessage: String?) {
        // Does nothing when the view is gone or there is no message.
        val view = binding?.root ?: return
        errorMessage ?: return

        Snackbar.make(view, errorMessage, Snackbar.LENGTH_SHORT).show()
    }

    private fun getLoginInput(): EditText? {
        val credentialsItem = getCredentialsViewHolder()
        return credentialsItem?.binding?.loginInput
    }

    private fun getPasswordInput(): EditText? {
        val credentialsItem = getCredentialsViewHolder()

        return credentialsItem?.binding?.passwordInput
    }

    private fun getCredentialsViewHolder(): LoginMethodsAdapter.CredentialsViewHolder? {
        // The option's index on screen is used as the adapter position of the credentials item.
        val credentialsIndex = getLoginOptionsOnScreen().indexOf(
            LoginOptions.CREDENTIALS.id
        )
        // Returns null when credentials are not on screen, or when the holder at that position is
        // not laid out or is not a CredentialsViewHolder.
        return if (credentialsIndex == -1) {
            null
        } else {
            binding?.optionsList?.findViewHolderForAdapterPosition(credentialsIndex)
                    as? LoginMethodsAdapter.CredentialsViewHolder
        }
    }

    private fun setCustomApiUrlIfNeeded(binding: FragmentLoginBinding) {
        val apiText = "${viewModel.apiUrl} (unit: ${viewModel.apiUnit})"

        // The label is shown only when a custom API URL or unit is set, though its text is always
        // filled.
        binding.apiUrl.isVisible = viewModel.hasCustomApiUrlOrApiUnit
        binding.apiUrl.text = apiText
    }

    // Wide logos get a lower height
    private fun getLogoHeight(): Int {
        val logo = ContextCompat.getDrawable(requireContext(), flavorCustomizations.loginLogo)
        val imageWidth = logo?.intrinsicWidth?.toFloat() ?: 0f
        val imageHeight = logo?.intrinsicHeight?.toFloat() ?: 1f

        // Width-to-height ratio below 3 gives 90 dp, otherwise 48 dp: a 200×100 logo (ratio 2)
        // gets 90 dp, a 300×100 one (ratio 3) gets 48 dp. A missing drawable gives 0/1 = 0, so 90
        // dp.
        return if (imageWidth / imageHeight < 3f) 90.dpToPxInt
        else 48.dpToPxInt
    }

    private fun clearFocus() {
        // Hides the soft keyboard of whatever view holds focus, then clears focus from both
        // credential fields, if their holder is on screen.
        val inputMethodManager = context?.getSystemService(INPUT_METHOD_SERVICE) as InputMethodManager

        inputMethodManager.hideSoftInputFromWindow(
            view?.findFocus()?.windowToken,
            0
        )

        getLoginInput()?.clearFocus()
        getPasswordInput()?.clearFocus()
    }
}

/**
 * Hold time in milliseconds before a press on the logo opens the API URL screen.
 */
private const val LONG_CLICK_DURATION = 2000L

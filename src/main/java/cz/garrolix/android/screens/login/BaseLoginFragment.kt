/*
 * Runs the shared login-screen flow: it starts Google and Facebook sign-in, shows a progress
 * dialog while it runs, and turns errors into messages, dialogs or navigation. onCreate fetches
 * the subclass's view model. onViewCreated builds the dialog and both sign-in clients, then
 * observes activity-level and fragment-level LiveData. The click handlers set state to
 * OAUTH_SIGNING_IN_PROCESSING, sign out of both providers and open the provider UI. Results come
 * back through onActivityResult, which handles Google directly and forwards Facebook to its
 * CallbackManager, and reach the view model as OAuthAuthenticationResponse. The view model's state
 * then drives the dialog and pairing calls, and finishLogin passes credentials to LoginActivity.
 */
package cz.garrolix.android.screens.login

import android.content.Intent
import android.os.Bundle
import android.view.View
import android.widget.TextView

import androidx.annotation.CallSuper
import androidx.appcompat.app.AlertDialog
import androidx.appcompat.widget.Toolbar
import androidx.core.content.ContextCompat
import androidx.fragment.app.Fragment
import androidx.fragment.app.activityViewModels
import androidx.lifecycle.ViewModelProvider
import androidx.navigation.fragment.findNavController

import com.facebook.CallbackManager
import com.facebook.FacebookCallback
import com.facebook.FacebookException
import com.facebook.login.LoginManager
import com.facebook.login.LoginResult
import com.google.android.gms.auth.api.signin.GoogleSignIn
import com.google.android.gms.auth.api.signin.GoogleSignInClient
import com.google.android.gms.auth.api.signin.GoogleSignInOptions
import com.google.android.gms.common.api.ApiException

import cz.garrolix.android.R
import cz.garrolix.android.activity.LoginActivity
import cz.garrolix.android.activity.LoginActivityViewModel
import cz.garrolix.android.auth.OAuthAuthenticationException
import cz.garrolix.android.auth.OAuthAuthenticationResponse
import cz.garrolix.android.auth.OAuthCredentials
import cz.garrolix.android.auth.OAuthService
import cz.garrolix.android.common.error.ErrorManager
import cz.garrolix.android.common.error.LoginErrorType
import cz.garrolix.android.common.translations.StringProvider
import cz.garrolix.android.common.translations.Translation
import cz.garrolix.android.common.translations.tr
import cz.garrolix.android.common.util.safeNavigate
import cz.garrolix.android.fragment.ConfirmUnpairDialogFragment
import cz.garrolix.android.fragment.DeviceLimitReachedDialog
import cz.garrolix.android.screens.login.adapter.LoginState
import cz.garrolix.androidapi.exception.DeviceLimitReachedException

abstract class BaseLoginFragment<T : BaseLoginViewModel> : Fragment() {

    companion object {
        const val KEY_EMAIL = "email"
        const val KEY_PASSWORD = "password"
        const val KEY_DEVICE_ID = "deviceId"
    }
    /**
     * Used only in onCreate to pick which view model class to create for this fragment.
     */
    protected abstract val vmClass: Class<T>

    /**
     * Assigned in onCreate, so any use before then throws UninitializedPropertyAccessException.
     */
    protected lateinit var viewModel: T

    /**
     * Must be ready by onViewCreated, because the progress dialog reads its title and text from it
     * there.
     */
    abstract var stringProvider : StringProvider
    abstract var errorManager: ErrorManager

    /**
     * Stays null until onViewCreated, so a Facebook result that arrives earlier is dropped by
     * onActivityResult.
     */
    private var callbackManager: CallbackManager? = null
    private var googleSignInClient: GoogleSignInClient? = null
    private val facebookPermissions by lazy { listOf("email", "public_profile") }
    private var socialProgressDialog: AlertDialog? = null
    /**
     * Scoped to the host activity, so its error and translation state is shared with other
     * fragments of that activity.
     */
    protected val activityViewModel by activityViewModels<LoginActivityViewModel>()

    /**
     * Does nothing by default; doOnError shows messages only through this hook, so subclasses must
     * override it to display anything.
     */
    open fun showErrorMessage(errorMessage: String?) {}

    @CallSuper
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Scoping the provider to this fragment keeps the view model across configuration changes
        // but not across fragments.
        viewModel = ViewModelProvider(this).get(vmClass)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The dialog and clients are created before the observers below, whose callbacks use them.
        initSocialProgressDialog()
        initGoogleSignIn()
        initFacebookSignIn()

        // Errors from the activity and from the fragment view model both go to doOnError, which
        // resets the state to IDLE.
        activityViewModel.error.observe(viewLifecycleOwner, { error -> doOnError(error) })
        activityViewModel.translationsState.observe(viewLifecycleOwner, { syncFailedOnStart ->
            if (syncFailedOnStart)  showErrorMessage(getString(R.string.translations_sync_failed))
        })

        viewModel.oAuthLogout.observe(viewLifecycleOwner, { oAuthLogout() })

        viewModel.state.observe(viewLifecycleOwner, { processLoginState(it) })
        viewModel.error.observe(viewLifecycleOwner, { error -> doOnError(error) })
        viewModel.finishLogin.observe(viewLifecycleOwner, { finishLogin ->
            (activity as? LoginActivity)?.finishLogin(
                finishLogin.userName,
                finishLogin.password,
                finishLogin.deviceId
            )
        })
    }

    @CallSuper
    override fun onResume() {
        super.onResume()
        // Linking finishes only once the fragment is resumed: PENDING_FINISH_LINKING becomes
        // FINISH_LINKING here, and the state observer then calls onUserLogged.
        if (viewModel.state.value == LoginState.PENDING_FINISH_LINKING)
            viewModel.state.value = LoginState.FINISH_LINKING
    }

    @CallSuper
    override fun onDestroyView() {
        // Dismisses the dialog before the view goes, so it does not outlive the view it was built
        // for.
        showOrHideSocialDialog(false)
        super.onDestroyView()
    }

    @Deprecated("Deprecated in Java")
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Request codes from OAuthService tell the providers apart; any other code is ignored
        // here.
        when (requestCode) {
            OAuthService.FACEBOOK.requestCode -> callbackManager?.onActivityResult(
                requestCode,
                resultCode,
                data
            ) // Facebook callback
            OAuthService.GOOGLE.requestCode -> processGoogleLoginResponse(data) // Google callback
        }
    }

    fun setUpToolbar(
        isPrimary : Boolean,
        toolbar : Toolbar,
        title: String = "",
        backAction: (() -> Unit)? = { findNavController().navigateUp() }
    ) {
        // A primary toolbar is left unchanged: no back arrow, title or click listener.
        if (isPrimary) return

        toolbar.navigationIcon = ContextCompat.getDrawable(requireContext(),R.drawable.back_arrow)
        // If backAction is null, the arrow is still shown but tapping it does nothing.
        toolbar.setNavigationOnClickListener { backAction?.invoke() }
        toolbar.title = title
    }

    /**
     * Checks are tried in order, so a disconnected device always shows the network message, even
     * when the error type is known. A null throwable gives a null errorType and falls through to
     * the generic ERROR text. The dialog and navigation branches leave errorMsg null, so no
     * message is shown for them.
     */
    fun doOnError(throwable: Throwable?) {
        viewModel.state.value = LoginState.IDLE
        var errorMsg: String? = null
        val errorType = throwable?.let { errorManager.resolveErrorLogin(it.message) }
        when {
            viewModel.isDeviceDisconnected ->
                errorMsg = stringProvider.tr(Translation.NETWORK_IS_NOT_AVAILABLE)
            throwable is OAuthAuthenticationException ->
                errorMsg = stringProvider.tr(Translation.ERROR_DURING_LOGIN)
            errorType == LoginErrorType.NOT_LOGGED ->
                errorMsg = stringProvider.tr(Translation.AUTH_NOT_LOGGED)
            errorType == LoginErrorType.BAD_LOGIN ->
                errorMsg = stringProvider.tr(Translation.INCORRECT_USER_CREDENTIALS)
            errorType == LoginErrorType.INACTIVE ->
                errorMsg = stringProvider.tr(Translation.USER_ACCOUNT_IS_NOT_ACTIVATED)
            errorType == LoginErrorType.DEVICE_LIMIT_REACHED -> {
                // Uses the exception's own message when the throwable is a
                // DeviceLimitReachedException, and the generic ERROR text otherwise.
                val error = (throwable as? DeviceLimitReachedException)?.errorMsg ?: stringProvider.tr(Translation.ERROR)
                DeviceLimitReachedDialog.newInstance(error).show(childFragmentManager, null)
            }
            errorType == LoginErrorType.PAIRING_LIMIT_REACHED -> {
                // The unpair confirmation calls back into the view model's
                // doAfterUnPairDialogConfirmed.
                ConfirmUnpairDialogFragment(viewModel::doAfterUnPairDialogConfirmed).show(childFragmentManager, null)
            }
            errorType == LoginErrorType.INVALID_TOKEN ->
                errorMsg =
                    stringProvider.tr(Translation.ERROR_DURING_LOGIN) + " " + stringProvider.tr(Translation.INVALID_TOKEN)
            errorType == LoginErrorType.OVER_LIMIT ->
                errorMsg = stringProvider.tr(Translation.LOGIN_ACCOUNT_ASSIGNED_DIFFERENT)
            errorType == LoginErrorType.NOT_LINKED ->
                safeNavigate(LoginFragmentDirections.actionLoginFragmentToOAuthFragment(viewModel.credentials))
            errorType == LoginErrorType.BAD_TYPE ->
                errorMsg = stringProvider.tr(Translation.ERROR) + " " + stringProvider.tr(Translation.ATTEMPT_TO_SIGN_IN_FROM_BAD_DEVICE_TYPE)
            else -> errorMsg = stringProvider.tr(Translation.ERROR)
        }
        errorMsg?.let(::showErrorMessage)
    }

    /**
     * Called for every state emission. Pairing states keep the dialog shown and start a new login
     * attempt: true for OAUTH_PAIRING_PROCESSING, false for the OVERWRITE variant.
     */
    private fun processLoginState(loginState: LoginState) {
        when (loginState) {
            LoginState.IDLE -> showOrHideSocialDialog(false)
            LoginState.OAUTH_SIGNING_IN_PROCESSING -> showOrHideSocialDialog(true)
            LoginState.OAUTH_PAIRING_PROCESSING -> {
                showOrHideSocialDialog(true)
                viewModel.oAuthLoginAttempt(true)
            }
            LoginState.OAUTH_PAIRING_PROCESSING_OVERWRITE -> {
                showOrHideSocialDialog(true)
                viewModel.oAuthLoginAttempt(false)
            }
            LoginState.FINISH_LINKING -> {
                // If no linking credentials are stored, FINISH_LINKING does nothing.
                viewModel.linkingCompletedCredentials?.let {
                    viewModel.onUserLogged(
                        it.email,
                        it.password,
                        it.deviceId,
                    )
                }
            }
            else -> {}
        }
    }

    private fun showOrHideSocialDialog(show: Boolean) {
        // Skips show when the dialog is already visible; hiding always calls dismiss.
        if (socialProgressDialog?.isShowing == true && show)
            return
        when {
            show -> socialProgressDialog?.show()
            !show -> socialProgressDialog?.dismiss()
        }
    }

    private fun initSocialProgressDialog() {
        val view = layoutInflater.inflate(R.layout.dialog_login_auth, null)
        // Non-cancelable, so the user cannot close it; only a state change to IDLE or
        // onDestroyView hides it.
        socialProgressDialog = AlertDialog.Builder(requireContext(), R.style.DialogTheme)
            .setTitle(stringProvider.tr(Translation.PLEASE_WAIT))
            .setCancelable(false)
            .setView(view)
            .create()
        view.findViewById<TextView>(R.id.dialogLoginAuthSignInText)?.text =
            stringProvider.tr(Translation.SIGNING_IN)
    }

    private fun initGoogleSignIn() {
        // Requesting a server auth code with the backend client id fills account.serverAuthCode,
        // which is put into OAuthCredentials later.
        val gso = GoogleSignInOptions.Builder(GoogleSignInOptions.DEFAULT_SIGN_IN)
            .requestEmail()
            .requestServerAuthCode(resources.getString(R.string.google_oauth_backend_client_id))
            .build()

        googleSignInClient = GoogleSignIn.getClient(requireContext(), gso)
    }

    protected fun googleOnClickListener() {
        viewModel.state.value = LoginState.OAUTH_SIGNING_IN_PROCESSING
        // Clears any earlier session of both providers before the new sign-in starts.
        oAuthLogout()
        googleSignInClient?.signInIntent?.let { signInIntent ->
            this.startActivityForResult(
                signInIntent,
                OAuthService.GOOGLE.requestCode
            )
        }
    }

    protected fun facebookOnClickListener() {
        viewModel.state.value = LoginState.OAUTH_SIGNING_IN_PROCESSING
        oAuthLogout()
        LoginManager
            .getInstance()
            .logInWithReadPermissions(this, facebookPermissions)
    }

    /**
     * Facebook is always logged out. Google is signed out only if an account is signed in, and the
     * whole step returns early when the fragment is detached.
     */
    protected fun oAuthLogout() {
        LoginManager.getInstance().logOut()
        val context = activity ?: return
        if (GoogleSignIn.getLastSignedInAccount(context) != null) {
            googleSignInClient?.signOut()
        }
    }

    private fun processGoogleLoginResponse(data: Intent?) {
        try {
            val task = GoogleSignIn.getSignedInAccountFromIntent(data)
            // Throws ApiException on failure, which the first catch maps to AUTHENTICATION_ERROR.
            task.getResult(ApiException::class.java)
            // Missing account fields become empty strings; only the photo URL may stay null.
            task.result?.let { account ->
                val credentials = OAuthCredentials(
                    OAuthService.GOOGLE,
                    account.id ?: "",
                    account.serverAuthCode ?: "",
                    account.displayName ?: "",
                    account.email ?: "",
                    account.photoUrl?.toString()
                )
                viewModel.handleOAuthResponse(
                    OAuthAuthenticationResponse(
                        OAuthAuthenticationResponse.Status.SUCCESS,
                        credentials
                    )
                )
            }
        } catch (e: ApiException) {
            viewModel.handleOAuthResponse(
                OAuthAuthenticationResponse(OAuthAuthenticationResponse.Status.AUTHENTICATION_ERROR)
            )
        } catch (e: IllegalArgumentException) {
            // An IllegalArgumentException here is reported as PERMISSIONS_ERROR.
            viewModel.handleOAuthResponse(
                OAuthAuthenticationResponse(OAuthAuthenticationResponse.Status.PERMISSIONS_ERROR)
            )
        }
    }

    private fun initFacebookSignIn() {
        // This manager receives the Facebook results that onActivityResult forwards. The callback
        // is registered on the LoginManager singleton again each time the view is created.
        callbackManager = CallbackManager.Factory.create()
        LoginManager.getInstance()
            .registerCallback(callbackManager, object : FacebookCallback<LoginResult> {
                override fun onSuccess(result: LoginResult) {
                    // A successful result goes to facebookRequest rather than straight to
                    // handleOAuthResponse like the other outcomes.
                    viewModel.facebookRequest(result)
                }

                override fun onCancel() {
                    // Cancelling sends a CANCELLED response instead of an authentication error.
                    viewModel.handleOAuthResponse(
                        OAuthAuthenticationResponse(OAuthAuthenticationResponse.Status.CANCELLED)
                    )
                }

                override fun onError(error: FacebookException) {
                    viewModel.handleOAuthResponse(
                        OAuthAuthenticationResponse(OAuthAuthenticationResponse.Status.AUTHENTICATION_ERROR)
                    )
                }
            })
    }
}

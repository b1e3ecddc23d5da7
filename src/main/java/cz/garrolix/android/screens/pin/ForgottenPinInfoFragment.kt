/*
 * Shows the forgotten-PIN screen in one of two modes picked by the navigation argument: the title
 * and message from the response, or a password form. In password mode, text edits and the loading
 * state together set whether the confirm button is enabled, and both the confirm button and the
 * keyboard's Done action send the typed text to the view model's password check. Results come back
 * through observed view-model events. Success hides the keyboard, posts a go-home event and, when
 * a success menu id is found, posts a child-lock success event; errors show a snackbar. Keyboard
 * open and close notifications store timing in the view model, which decides whether closing the
 * keyboard leaves the screen or reopens it.
 */
package cz.garrolix.android.screens.pin

import android.app.Activity
import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.inputmethod.EditorInfo
import android.view.inputmethod.InputMethodManager
import androidx.core.view.isVisible
import cz.garrolix.android.common.extensions.requireAncestorFragment
import androidx.fragment.app.viewModels
import androidx.navigation.fragment.findNavController
import androidx.navigation.fragment.navArgs
import cz.garrolix.android.common.translations.StringProvider
import cz.garrolix.android.common.translations.Translation
import cz.garrolix.android.databinding.FragmentForgottenPinInfoBinding
import cz.garrolix.android.entities.profile.ForgottenPinMethod
import cz.garrolix.android.mobile.core.util.MainRxBus
import cz.garrolix.android.util.extensions.showMessage
import cz.garrolix.android.util.showKeyboard
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject

@AndroidEntryPoint
class ForgottenPinInfoFragment : Hilt_ForgottenPinInfoFragment() {

    /**
     * Set in onCreateView and cleared in onDestroyView, so later uses go through safe calls and do
     * nothing once the view is gone.
     */
    private var binding: FragmentForgottenPinInfoBinding? = null

    @Inject
    lateinit var mainRxBus: MainRxBus

    @Inject
    lateinit var stringProvider: StringProvider

    private val viewModel by viewModels<ForgottenPinInfoViewModel>()

    private val args by navArgs<ForgottenPinInfoFragmentArgs>()

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val binding = FragmentForgottenPinInfoBinding.inflate(inflater, container, false).also {
            this.binding = it
            rootView = it.root
            setTranslations(it)
            it.cancel.setOnClickListener {
                goBack()
            }
            // Only the password method gets a confirm button; in info mode, cancel is the only
            // action.
            it.confirm.isVisible = isPasswordMethodActive()
            it.confirm.setOnClickListener { validatePassword() }

            setForgottenPinLayout(it, args)
            observeData()
        }

        return binding.root
    }

    override fun onDestroyView() {
        binding = null
        super.onDestroyView()
    }

    override fun onResume() {
        super.onResume()

        // Keyboard tracking is started only in password mode, since info mode has no input field.
        if(isPasswordMethodActive())
            setKeyboardHandling()
    }

    override fun onPause() {
        super.onPause()
        // Drops the stored keyboard-open time so a time from before the pause is not carried over
        // after resuming.
        viewModel.resetKeyboardLastOpenedTime()
    }

    override fun keyboardStateChanged(isKeyboardOpened: Boolean) {
        if (isKeyboardOpened)
            viewModel.setKeyboardLastOpenedTime()
        else {
            // When the keyboard closes, the view model either sends the user back or the keyboard
            // is reopened on the password field.
            if (viewModel.shouldGoBack()) {
                goBack()
            } else showKeyboard(binding?.passwordInput, this.activity)
        }
    }

    private fun observeData() {
        viewModel.passwordMethodSuccessEvent.observe(viewLifecycleOwner) {
            clearFocus()
            // getInt returns 0 when the key is absent, so a bundle without it still posts 0. The
            // result is null only when the root fragment has no arguments, and then only go-home
            // is posted.
            val success = getMenuItemIdSuccessPath()
            mainRxBus.goHomeEvent.post()
            success?.let { mainRxBus.onChildLockSuccessEvent.post(it) }
        }
        viewModel.errorEvent.observe(viewLifecycleOwner) { binding?.snackBarRoot?.showMessage(it) }
        viewModel.loadingState.observe(viewLifecycleOwner) {
            // While a check is running, the confirm button is disabled even if text is entered, so
            // a second check cannot start.
            if(isPasswordMethodActive())
                toggleConfirmButtonEnabled()
            if (it) showLoading() else hideLoading()
        }
    }

    private fun setTranslations(binding: FragmentForgottenPinInfoBinding) {
        with(binding) {
            cancel.text = stringProvider.translate(Translation.BACK)
            toolbarTitle.text = stringProvider.translate(Translation.FORGOTTEN_PIN_TITLE)
            confirm.text = stringProvider.translate(Translation.CONFIRM)
            titlePassword.text = stringProvider.translate(Translation.ENTER_THE_PASSWORD_TITLE)
        }
    }

    private fun setForgottenPinLayout(
        binding: FragmentForgottenPinInfoBinding,
        args: ForgottenPinInfoFragmentArgs,
    ) {
        with(binding) {
            val isPasswordMethodActive = isPasswordMethodActive()
            title.isVisible = !isPasswordMethodActive
            description.isVisible = !isPasswordMethodActive
            titlePassword.isVisible = isPasswordMethodActive
            passwordInputLayout.isVisible = isPasswordMethodActive

            val data = args.forgottenPinResponse

            if (isPasswordMethodActive) {
                // The post defers opening the keyboard until the input layout has been processed
                // by the view's message queue.
                binding.passwordInputLayout.post { showKeyboard(binding.passwordInput, this@ForgottenPinInfoFragment.activity) }
                binding.passwordInput.setOnEditorActionListener { _, actionId, _ ->
                    when (actionId) {
                        EditorInfo.IME_ACTION_DONE -> {
                            validatePassword()
                            // Returning true consumes Done so no default editor action follows;
                            // other actions return false and keep their default handling.
                            true
                        }
                        else -> false
                    }
                }
                binding.passwordInput.addTextChangedListener(object: TextWatcher {
                    override fun afterTextChanged(s: Editable?) {
                        toggleConfirmButtonEnabled()
                    }

                    override fun beforeTextChanged(text: CharSequence?, start: Int, count: Int, after: Int) = Unit
                    override fun onTextChanged(text: CharSequence?, start: Int, before: Int, count: Int) = Unit
                })
            } else if (data != null) {
                title.text = data.title
                description.text = data.formatMessage()
            }
        }
    }

    private fun isPasswordMethodActive() =
        args.selectedForgottenPinMethod == ForgottenPinMethod.PASSWORD

    private fun validatePassword() {
        // Null text becomes an empty string, so the view model always receives a string.
        viewModel.checkPasswordMethod(binding?.passwordInput?.text?.toString().orEmpty())
    }

    private fun toggleConfirmButtonEnabled() {
        val isLoading = viewModel.loadingState.value ?: false
        // For example, empty text or a loading value of true disables the button; a null loading
        // value counts as not loading.
        binding?.confirm?.isEnabled = !isLoading && !binding?.passwordInput?.text.isNullOrEmpty()
    }

    private fun getMenuItemIdSuccessPath() =
        requireAncestorFragment<PinCheckRootFragment>().arguments?.getInt("arg.id.menu_item.success")

    private fun goBack() {
        // The observer is removed before clearFocus hides the keyboard, so that closing is not
        // handled again by keyboardStateChanged.
        removeKeyboardChangesObserver()
        clearFocus()
        findNavController().popBackStack()
    }

    private fun clearFocus() {
        val imm = context?.getSystemService(Activity.INPUT_METHOD_SERVICE) as InputMethodManager
        // Hides the keyboard for whichever view currently has focus, then clears focus from the
        // password field.
        imm.hideSoftInputFromWindow(view?.findFocus()?.windowToken, 0)
        binding?.passwordInput?.clearFocus()
    }
}

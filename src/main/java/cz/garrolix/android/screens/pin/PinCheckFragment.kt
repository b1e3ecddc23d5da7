/*
 * Asks for a four-digit parental PIN through a hidden text field shown as four tinted dots, and
 * leaves the screen once the view model reports the PIN as verified. Typed text goes from the text
 * watcher into viewModel.pinInputState, whose observer tints the dots. The Done button and the
 * keyboard's done action both call checkPin. The pinVerificationEvent observer then either goes
 * back and posts a menu id on the bus, or clears the field and shows the error. Keyboard open and
 * close callbacks record timing in the view model, and a close either leaves the screen or reopens
 * the keyboard.
 */
package cz.garrolix.android.screens.pin

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.inputmethod.EditorInfo
import android.view.inputmethod.InputMethodManager
import androidx.core.content.ContextCompat
import androidx.core.widget.doAfterTextChanged
import androidx.fragment.app.Fragment
import androidx.fragment.app.viewModels
import cz.garrolix.android.R
import cz.garrolix.android.common.extensions.setGone
import cz.garrolix.android.common.translations.StringProvider
import cz.garrolix.android.common.translations.Translation
import cz.garrolix.android.common.util.safeNavigate
import cz.garrolix.android.databinding.FragmentPinCheckBinding
import cz.garrolix.android.mobile.core.util.MainRxBus
import cz.garrolix.android.util.extensions.showMessage
import cz.garrolix.android.util.showKeyboard
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject

@AndroidEntryPoint
class PinCheckFragment : Hilt_PinCheckFragment() {
    internal val viewModel: PinCheckViewModel by viewModels()
    /**
     * Nulled in onDestroyView, so callbacks that use binding?. do nothing once the view is gone.
     */
    private var binding: FragmentPinCheckBinding? = null
    /**
     * Dot views in digit order; the dot at index i is tinted as filled when the PIN is longer than
     * i.
     */
    private var inputs: List<View> = listOf()

    @Inject
    lateinit var mainRxBus: MainRxBus

    @Inject
    lateinit var stringProvider: StringProvider

    /**
     * Resolved on first tint, which happens only from main-thread observers while the fragment is
     * attached, so no locking is needed.
     */
    private val filledPinDotColor: Int by lazy(LazyThreadSafetyMode.NONE) {
        ContextCompat.getColor(requireContext(), R.color.brand)
    }

    private val notFilledPinDotColor: Int by lazy(LazyThreadSafetyMode.NONE) {
        ContextCompat.getColor(requireContext(), R.color.gray900)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View {
        val binding = FragmentPinCheckBinding.inflate(inflater, container, false)
        this.binding = binding
        rootView = binding.root
        binding.apply {
            setTranslations(this)
            inputs = listOf(pinDot1, pinDot2, pinDot3, pinDot4)
            cancel.setOnClickListener { goBack() }
            done.setOnClickListener { viewModel.checkPin() }
            fakePinInput.setOnEditorActionListener { _, actionId, _ ->
                return@setOnEditorActionListener when (actionId) {
                    EditorInfo.IME_ACTION_DONE -> {
                        viewModel.checkPin()
                        true
                    }
                    else -> false
                }
            }
            // Pasting "12345" calls setText("1234"), which runs this callback again with four
            // characters; the early return keeps the five-character value out of the view model.
            fakePinInput.doAfterTextChanged {
                error.setGone()
                val inputState = it.toString()
                // The PIN has at most four digits; longer input is cut back
                if (inputState.length > 4) {
                    fakePinInput.setText(inputState.take(4))
                    return@doAfterTextChanged
                }
                // Keeps the cursor at the end so the next digit is appended.
                fakePinInput.setSelection(inputState.length)
                viewModel.pinInputState.value = it.toString()
            }
            forgottenPin.setOnClickListener {
                // The keyboard observer is removed before clearFocus hides the keyboard.
                removeKeyboardChangesObserver()
                clearFocus()
                this@PinCheckFragment.safeNavigate(PinCheckFragmentDirections.actionPinCheckFragmentToForgottenPinFragment(viewModel.getForgottenPinMethods()))
            }
        }
        observeData()
        return binding.root
    }

    override fun onDestroyView() {
        // Drops the dot views so they are not held after the view is destroyed.
        inputs = listOf()
        binding = null
        super.onDestroyView()
    }

    override fun onResume() {
        super.onResume()
        setKeyboardHandling()
    }

    override fun onPause() {
        super.onPause()
        // Paired with setKeyboardHandling in onResume, so each visit starts without a stored
        // keyboard-open time.
        viewModel.resetKeyboardLastOpenedTime()
    }

    /**
     * A close of the keyboard either leaves the screen, when shouldGoBack agrees, or reopens it,
     * so the PIN field keeps input while the screen is shown.
     */
    override fun keyboardStateChanged(isKeyboardOpened: Boolean) {
        if (isKeyboardOpened) {
            viewModel.setKeyboardLastOpenedTime()
            return
        }
        if (viewModel.shouldGoBack()) {
            goBack()
            return
        }
        showKeyboard(binding?.fakePinInput, activity)
    }

    private fun observeData() {
        viewModel.errorEvent.observe(viewLifecycleOwner) { error ->
            binding?.snackBarRoot?.showMessage(error)
        }
        viewModel.pinVerificationEvent.observe(viewLifecycleOwner) { verified ->
            if (verified) {
                // Walks this fragment and its parents up to the first PinCheckRootFragment and
                // throws if none exists; id is null when that fragment has no arguments.
                val id = (generateSequence<Fragment>(this) { it.parentFragment }
                    .filter { fragment -> fragment is PinCheckRootFragment }
                    .firstOrNull()
                    ?: throw IllegalStateException("Parent PinCheckRootFragment of ${javaClass.simpleName} does not exist"))
                    .arguments?.getInt("arg.id.menu_item.success")

                goBack()
                // The id is posted only after goBack has started leaving the screen.
                id?.let { mainRxBus.onChildLockSuccessEvent.post(it) }
            } else {
                // Clearing the field runs the text watcher, which resets pinInputState to empty
                // and hides the error.
                binding?.fakePinInput?.setText("")
            }
            // Runs after the clear above, so the error stays visible after a wrong PIN until the
            // next keystroke hides it.
            binding?.error?.visibility = if (verified) View.GONE else View.VISIBLE
        }
        viewModel.pinInputState.observe(viewLifecycleOwner) { state ->
            val filledDots = state.length
            inputs.forEachIndexed { index, view ->
                view.background.setTint(
                    if (index < filledDots) {
                        filledPinDotColor
                    } else {
                        notFilledPinDotColor
                    }
                )
            }
        }
        viewModel.loadingState.observe(viewLifecycleOwner) { state ->
            if (state) {
                showLoading()
            } else {
                hideLoading()
            }
        }
    }

    private fun setTranslations(binding: FragmentPinCheckBinding) {
        binding.apply {
            error.text = stringProvider.translate(Translation.WRONG_PIN)
            cancel.text = stringProvider.translate(Translation.CANCEL)
            toolbarTitle.text = stringProvider.translate(Translation.ENTER_PIN)
            done.text = stringProvider.translate(Translation.DONE)
            forgottenPin.text = stringProvider.translate(Translation.FORGOTTEN_PIN_QUESTION)
            title.text = stringProvider.translate(Translation.YOU_HAVE_TO_ENTER_PARENTAL_PIN_TITLE)
            pinLabel.text = stringProvider.translate(Translation.YOU_HAVE_TO_ENTER_PARENTAL_PIN_DESCRIPTION)
        }
    }

    private fun goBack() {
        removeKeyboardChangesObserver()
        clearFocus()
        activity?.onBackPressed()
    }

    private fun clearFocus() {
        val imm = context?.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
        // Hides the soft keyboard for the window of whichever view has focus, then drops focus
        // from the PIN field.
        imm.hideSoftInputFromWindow(view?.findFocus()?.windowToken, 0)
        binding?.fakePinInput?.clearFocus()
    }
}

/*
 * Shows a screen where a parent enters a child PIN, one character in each of four inputs, and
 * submits it through SetChildPinViewModel. onCreateView wires the inputs. Each text change keeps
 * one character, moves focus forward and submits once the last input is filled. Backspace moves
 * focus back. The fragment observes the view model's error, success and loading data: success
 * posts a fragment result and pops the back stack. When the keyboard closes, the view model
 * decides between leaving the screen and reopening the keyboard.
 */
package cz.garrolix.android.screens.profiles

import android.content.Context
import android.os.Bundle
import android.view.KeyEvent
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.inputmethod.InputMethodManager
import android.widget.EditText
import androidx.core.os.bundleOf
import androidx.core.widget.doAfterTextChanged
import androidx.fragment.app.setFragmentResult
import androidx.fragment.app.viewModels
import androidx.navigation.fragment.findNavController
import cz.garrolix.android.common.translations.StringProvider
import cz.garrolix.android.common.translations.Translation
import cz.garrolix.android.databinding.FragmentSetChildPinBinding
import cz.garrolix.android.util.extensions.showMessage
import cz.garrolix.android.util.showKeyboard as showKeyboardOnView
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject

@AndroidEntryPoint
class SetChildPinFragment : Hilt_SetChildPinFragment() {

    companion object {
        /**
         * Key in the result bundle whose true value reports that the PIN was set.
         */
        const val SET_PIN_KEY = "profiles.key.set_pin"
        const val SET_PIN_RESULT = "profiles.result.set_pin"
    }

    private val viewModel by viewModels<SetChildPinViewModel>()

    /**
     * Nulled in onDestroyView so no view is held after the view is destroyed; callbacks use the
     * safe call to tolerate that.
     */
    private var binding: FragmentSetChildPinBinding? = null

    /**
     * List order sets the PIN's character order and the indexes used for focus moves.
     */
    private var inputs: List<EditText> = emptyList()

    @Inject
    lateinit var stringProvider: StringProvider

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {

        val binding = FragmentSetChildPinBinding.inflate(inflater, container, false)
        this.binding = binding
        rootView = binding.root

        setTranslations(binding)

        inputs = listOf(binding.pinInput1, binding.pinInput2, binding.pinInput3, binding.pinInput4)

        binding.cancel.setOnClickListener { goBack() }
        binding.setPin.setOnClickListener { viewModel.setPin(getPinFromInputs()) }

        setUpPinInputs()
        observeData()

        return binding.root

    }

    override fun onDestroyView() {
        inputs = emptyList()
        binding = null
        super.onDestroyView()
    }

    override fun onResume() {
        super.onResume()
        setKeyboardHandling()
    }

    override fun onPause() {
        super.onPause()
        // Clears the recorded keyboard-open time while the screen is paused.
        viewModel.resetKeyboardLastOpenedTime()
    }

    /**
     * An open keyboard records its time; a closed one asks shouldGoBack whether to leave or to
     * reopen the keyboard.
     */
    override fun keyboardStateChanged(isKeyboardOpened: Boolean) {
        when {
            isKeyboardOpened ->
                viewModel.setKeyboardLastOpenedTime()
            viewModel.shouldGoBack() ->
                goBack()
            else ->
                showKeyboard()
        }
    }

    private fun observeData() {
        viewModel.errorEvent.observe(viewLifecycleOwner) { message ->
            binding?.root?.showMessage(message)
        }
        viewModel.pinSetSuccessEvent.observe(viewLifecycleOwner) {
            // The result is set before popping so the previous screen can read it.
            setFragmentResult(SET_PIN_RESULT, bundleOf(SET_PIN_KEY to true))
            goBack()
        }
        viewModel.loadingState.observe(viewLifecycleOwner) {
            // Recomputed on each loading change because the button also depends on loading.
            toggleSetPinButtonEnabled()
            if (it) showLoading() else hideLoading()
        }
    }

    private fun setTranslations(binding: FragmentSetChildPinBinding) {
        binding.cancel.text = stringProvider.translate(Translation.CANCEL)
        binding.toolbarTitle.text = stringProvider.translate(Translation.SET_PIN_TITLE)
        binding.setPin.text = stringProvider.translate(Translation.CONFIRM)
        binding.title.text = stringProvider.translate(Translation.SET_PARENTAL_PIN_TITLE)
        binding.description.text = stringProvider.translate(Translation.SET_PARENTAL_PIN_DESCRIPTION)
        binding.pinLabel.text = stringProvider.translate(Translation.CHOOSE_YOUR_CHILD_PIN)
    }

    private fun setUpPinInputs() {
        inputs.forEachIndexed { index, view ->
            setPinInputDoAfterTextChanged(view,index)
            setPinInputOnKeyListener(view, index)
        }
        showKeyboard()
    }

    private fun setPinInputDoAfterTextChanged(editText: EditText, index: Int) {
        editText.doAfterTextChanged {
            when {
                it == null -> return@doAfterTextChanged
                // With "5" present and "7" typed after it, the text is "57" and selectionStart is
                // 2, so "7" is kept; if "7" is typed before it, selectionStart is 1 and "7" is
                // kept. setText then runs this listener again with one character, which advances
                // focus.
                it.isNotEmpty() && it.length > 1 -> { // a second char was typed into the input
                    val newText = if (editText.selectionStart == 1) it.firstOrNull()?.toString()
                    else it.lastOrNull()?.toString() // get typed char, but ignore old one
                    editText.setText(newText)
                    return@doAfterTextChanged
                }
                it.isNotEmpty() -> {
                    setNextFocus(inputs, index + 1)
                }
            }
            // Index 3 is the last input, so filling it submits without pressing the button.
            if (index == 3 && editText.text.length > 0) {
                viewModel.setPin(getPinFromInputs())
            }
            toggleSetPinButtonEnabled()
        }
    }

    private fun setPinInputOnKeyListener(editText: EditText, index: Int) {
        //handle backspace input in a pin input
        editText.setOnKeyListener { _, keyCode, event ->
            if (editText.isFocused && event.action == KeyEvent.ACTION_UP &&
                keyCode == KeyEvent.KEYCODE_DEL) {
                // On the first input this returns false, leaving the key to default handling.
                if (index != 0) {
                    // Clearing runs the text listener with empty text, which only re-checks the
                    // button.
                    editText.setText("")
                    inputs.getOrNull(index - 1)?.requestFocus()
                    return@setOnKeyListener true
                }
            }
            return@setOnKeyListener false
        }
    }

    fun setNextFocus(views: List<EditText>, from: Int) {
        // With from=1, takeLast(3) starts at index 1; with from=4, takeLast(0) is empty, so
        // nothing gets focus.
        val toFocus = views.takeLast(4 - from).firstOrNull()
        toFocus?.requestFocus()
    }

    private fun showKeyboard() {
        binding?.run {
            // Posted to run after pending view work; the binding is read again at run time and may
            // be null by then.
            pinInput1.post { showKeyboardOnView(this@SetChildPinFragment.binding?.pinInput1, activity) }
        }
    }

    fun toggleSetPinButtonEnabled() {
        // True when not loading; a null loading value counts as not loading.
        val loading = !(viewModel.loadingState.value ?: false)
        val allFilled = inputs.all { it.text.isNotEmpty() }
        binding?.setPin?.isEnabled = loading && allFilled
    }

    fun getPinFromInputs() : String {
        // An empty input contributes nothing, so a partly filled form gives a shorter string.
        return inputs.joinToString(separator = "") { it.text }
    }

    private fun goBack() {
        // The observer is removed first, so hiding the keyboard in clearFocus does not reach
        // keyboardStateChanged.
        removeKeyboardChangesObserver()
        clearFocus()
        findNavController().popBackStack()
    }

    private fun clearFocus() {
        val imm = context?.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
        // Hides the soft keyboard through the window token of the currently focused view.
        imm.hideSoftInputFromWindow(view?.findFocus()?.windowToken, 0)
        inputs.forEach { it.clearFocus() }
    }

}

/*
 * Debug settings screen that reuses the settings layout and OptionsAdapter, showing options from
 * DebugOptionsViewModel. After the view is created it installs the list touch handler, observes
 * messages and option lists, then asks the view model to load the options. Each edit from the
 * adapter first clears input focus and then goes to the view model, with a confirmation dialog
 * first for options that need a restart.
 */
package cz.garrolix.android.screens.debug

import android.content.Context
import android.os.Bundle
import android.view.MotionEvent
import android.view.View
import android.view.inputmethod.InputMethodManager
import androidx.appcompat.widget.Toolbar
import androidx.fragment.app.viewModels
import cz.garrolix.android.databinding.FragmentSettingsBinding
import cz.garrolix.android.screens.settings.adapter.OptionsAdapter
import dagger.hilt.android.AndroidEntryPoint

@AndroidEntryPoint
class DebugOptionsFragment : Hilt_DebugOptionsFragment() {

    private val viewModel: DebugOptionsViewModel by viewModels()

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        setListFocusHandling()
        observeData()
        // Observers are registered before loading so the first results reach the adapter.
        viewModel.loadOptions()
    }

    private fun observeData() {
        viewModel.messageEvent.observe(viewLifecycleOwner) { showMessage(it) }
        viewModel.options.observe(viewLifecycleOwner) { optionsAdapter.submitList(it) }
    }

    override fun setToolbar(toolbar: Toolbar) {
        toolbar.title = "Debug"
        toolbar.setNavigationOnClickListener { viewModel.onBackPressed() }
    }

    override fun setListAdapter(binding: FragmentSettingsBinding) {
        super.setListAdapter(binding)
        // refreshSingleOptionsRestart runs only when the dialog invokes its callback, while
        // options without a restart flag are refreshed at once.
        optionsAdapter.onItemChanged = { id, value, isRestartRequired ->
            clearFocus(binding)
            if (isRestartRequired) {
                showOptionConfirmationDialog {
                    viewModel.refreshSingleOptionsRestart(id, value)
                }
            } else {
                viewModel.refreshSingleOptions(id, value)
            }
        }
    }

    private fun setListFocusHandling() {
        binding?.let { binding ->
            binding.list.setOnTouchListener { _, event ->
                if (event.action == MotionEvent.ACTION_UP && ((event.eventTime - event.downTime) < 100)) {
                    clearFocus(binding)
                }

                // Returning false leaves the event to the list, so scrolling and row clicks still
                // work.
                return@setOnTouchListener false
            }
        }
    }

    private fun clearFocus(binding: FragmentSettingsBinding) {
        // The input is cleared only if the holder at this position is laid out and is a
        // SettingsInputViewHolder.
        val lastFocusedIndex = optionsAdapter.lastFocusedIndex
        val imm = context?.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
        imm.hideSoftInputFromWindow(view?.findFocus()?.windowToken, 0)

        lastFocusedIndex?.let { lastFocused ->
            (binding.list.findViewHolderForAdapterPosition(lastFocused) as? OptionsAdapter.SettingsInputViewHolder)?.let { viewHolder ->
                viewHolder.binding?.input?.clearFocus()
            }
        }
    }

    override fun hideBottomSheetIfEmpty() {
        // Intentionally left empty
    }

    override fun triggerHideBottomSheet() {
        // Intentionally left empty
    }
}

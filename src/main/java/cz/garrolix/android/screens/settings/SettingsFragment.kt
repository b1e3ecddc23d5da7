/*
 * Shows a settings screen whose option list and bottom sheet are fed by SettingsViewModel's live
 * data. Adapter callbacks send each edit back to the view model, through a confirmation dialog
 * first when the item asks for it. The bottom sheet follows bottomSheetOptions: a multi-option
 * there fills and shows it, and an empty Optional clears and hides it.
 */
package cz.garrolix.android.screens.settings

import android.os.Bundle
import android.view.View
import androidx.appcompat.widget.Toolbar
import androidx.fragment.app.viewModels
import cz.garrolix.android.common.extensions.onNextLayoutChange
import cz.garrolix.android.common.model.optional.Optional
import cz.garrolix.android.common.model.optional.toOptional
import cz.garrolix.android.common.translations.Translation
import cz.garrolix.android.common.translations.tr
import cz.garrolix.android.databinding.FragmentSettingsBinding
import cz.garrolix.android.screens.settings.data.OptionWrapper
import dagger.hilt.android.AndroidEntryPoint

@AndroidEntryPoint
class SettingsFragment : Hilt_SettingsFragment() {

    private val viewModel by viewModels<SettingsViewModel>()

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        observeData()
        viewModel.loadOptions()
    }

    private fun observeData() {
        // Observers are bound to viewLifecycleOwner, so they stop firing once the fragment's view
        // is destroyed.
        viewModel.messageEvent.observe(viewLifecycleOwner) { showMessage(it) }

        viewModel.options.observe(viewLifecycleOwner) {
            optionsAdapter.submitList(it)
        }

        viewModel.bottomSheetOptions.observe(viewLifecycleOwner) {
            // The empty state is Optional.None, not null; a null value here would throw.
            setBottomSheetData(it!!)
        }
    }

    override fun setToolbar(toolbar: Toolbar) {
        toolbar.title = tr(stringProvider, Translation.SETTINGS)
        toolbar.setNavigationOnClickListener { viewModel.onBackPressed() }
    }

    override fun setListAdapter(binding: FragmentSettingsBinding) {
        super.setListAdapter(binding)

        // When confirmation is needed, the restart variant of the refresh runs only after the
        // dialog is confirmed; otherwise the refresh runs at once.
        optionsAdapter.onItemChanged = { id, value, showConfirmation ->
            if (showConfirmation) {
                showOptionConfirmationDialog {
                    viewModel.refreshSingleOptionsRestart(id, value)
                }
            } else {
                viewModel.refreshSingleOptions(id, value)
            }
        }
        // This write reaches setBottomSheetData through the bottomSheetOptions observer.
        optionsAdapter.showMoreOptions = {
            viewModel.bottomSheetOptions.value = it.toOptional()
        }
    }

    private fun setBottomSheetData(data: Optional<OptionWrapper.MultiOption>) {
        val multiOption = data.getOrNull()
        val multiOptionItems = multiOption?.options ?: listOf()
        // A missing multi-option and one with no items both end here: the sheet hides and the
        // adapter is emptied.
        if (multiOptionItems.isEmpty()) {
            hideBottomSheet()
            multiOptionsAdapter.submitList(multiOptionItems)
            return
        }

        binding?.bottomSheetOptions?.title?.text = multiOption?.title

        // Any selection first clears bottomSheetOptions, closing the sheet through the observer,
        // before the value is applied.
        multiOptionsAdapter.setAction(multiOption?.id ?: "") { id, value, restart ->
            triggerHideBottomSheet()
            if (restart) {
                showOptionConfirmationDialog {
                    viewModel.onMultiOptionDialogConfirmed(id, value)
                }
            } else {
                viewModel.refreshMultiOptions(id, value)
            }
        }
        multiOptionsAdapter.submitList(multiOptionItems)

        // Showing waits for the list's next layout change, so the sheet opens after the submitted
        // items are laid out.
        binding?.bottomSheetOptions?.list?.onNextLayoutChange {
            showBottomSheet()
        }
    }

    override fun hideBottomSheetIfEmpty() {
        // no option is selected for the bottom sheet
        if (viewModel.bottomSheetOptions.value?.getOrNull() == null) {
            triggerHideBottomSheet()
        }
    }

    override fun triggerHideBottomSheet() {
        // Setting None rather than hiding directly routes through the observer, which also empties
        // the adapter.
        viewModel.bottomSheetOptions.value = Optional.None()
    }
}

/*
 * Builds an options screen from one inflated binding: a main list driven by the injected
 * single-option adapter, and a bottom sheet with its own list on the multi-option adapter that
 * starts hidden. A tap on the scrim and the sheet reaching the hidden state both go to the
 * subclass's triggerHideBottomSheet. showBottomSheet and hideBottomSheet switch scrim visibility
 * and sheet state together. The injected fields must be set before onCreateView runs. Binding and
 * sheet are cleared in onDestroyView, so later helper calls do nothing through their safe calls.
 */
package cz.garrolix.android.base

import android.app.AlertDialog
import android.content.res.Configuration
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.appcompat.widget.Toolbar
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.LinearLayoutManager
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.snackbar.Snackbar
import cz.garrolix.android.R
import cz.garrolix.android.common.extensions.setGone
import cz.garrolix.android.common.extensions.setVisible
import cz.garrolix.android.common.translations.StringProvider
import cz.garrolix.android.common.translations.Translation
import cz.garrolix.android.common.translations.tr
import cz.garrolix.android.databinding.FragmentSettingsBinding
import cz.garrolix.android.screens.settings.adapter.MultiOptionsAdapter
import cz.garrolix.android.screens.settings.adapter.OptionsAdapter
import javax.inject.Inject

/**
 * Base class for fragments presenting a list of options which can be edited
 * via a bottom sheet.
 */
abstract class BaseOptionsFragment : Fragment() {
    @Inject
    lateinit var multiOptionsAdapter: MultiOptionsAdapter

    @Inject
    lateinit var optionsAdapter: OptionsAdapter

    @Inject
    lateinit var stringProvider: StringProvider

    /**
     * Non-null only from setUpOptionsBottomSheet until onDestroyView.
     */
    private var bottomSheet: BottomSheetBehavior<View>? = null
    protected var binding: FragmentSettingsBinding? = null

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?,
                              savedInstanceState: Bundle?): View {
        // The adapters are attached here, so injection must already have happened or the lateinit
        // reads throw.
        binding = FragmentSettingsBinding.inflate(inflater, container, false).apply {
            scrim.setOnClickListener {
                triggerHideBottomSheet()
            }

            setToolbar(toolbar)
            setListAdapter(this)
            setUpOptionsBottomSheet(this)
        }

        return binding!!.root
    }

    /**
     * Rotation and similar changes land here; whether the sheet should close is left to the
     * subclass.
     */
    override fun onConfigurationChanged(newConfig: Configuration) {
        super.onConfigurationChanged(newConfig)
        hideBottomSheetIfEmpty()
    }

    /**
     * References are dropped before super so the fragment, which can outlive its view, keeps no
     * views alive.
     */
    override fun onDestroyView() {
        bottomSheet = null
        binding = null
        super.onDestroyView()
    }

    abstract fun setToolbar(toolbar: Toolbar)

    abstract fun triggerHideBottomSheet()

    abstract fun hideBottomSheetIfEmpty()

    protected open fun setListAdapter(binding: FragmentSettingsBinding) {
        binding.list.apply {
            adapter = optionsAdapter
            layoutManager = LinearLayoutManager(context)
            // With no item animator, list updates replace rows without change animations.
            itemAnimator = null
        }
    }

    private fun setUpOptionsBottomSheet(binding: FragmentSettingsBinding) {
        bottomSheet = BottomSheetBehavior.from(binding.bottomSheetOptions.root)
        if (bottomSheet != null) {
            bottomSheet!!.apply {
                // Hideable with skipCollapsed leaves only expanded and hidden, so a swipe down
                // goes straight to STATE_HIDDEN.
                isHideable = true
                skipCollapsed = true
                state = BottomSheetBehavior.STATE_HIDDEN
            }

            bottomSheet!!.addBottomSheetCallback(object : BottomSheetBehavior.BottomSheetCallback() {
                override fun onStateChanged(bottomSheet: View, newState: Int) {
                    // Fires both for user drags and for hideBottomSheet setting STATE_HIDDEN, so
                    // the subclass hide handling can run after either.
                    if (newState == BottomSheetBehavior.STATE_HIDDEN) {
                        triggerHideBottomSheet()
                    }
                }

                override fun onSlide(bottomSheet: View, slideOffset: Float) {}
            })
        }

        binding.bottomSheetOptions.list.apply {
            layoutManager = LinearLayoutManager(context)
            adapter = multiOptionsAdapter
        }
    }

    protected fun showBottomSheet() {
        binding?.scrim?.setVisible()
        bottomSheet?.state = BottomSheetBehavior.STATE_EXPANDED
    }

    protected fun hideBottomSheet() {
        binding?.scrim?.setGone()
        bottomSheet?.state = BottomSheetBehavior.STATE_HIDDEN
    }

    protected fun showMessage(message: String) {
        binding?.root?.let {
            val snackbar = Snackbar.make(it, message, Snackbar.LENGTH_LONG)
            // Lets longer messages wrap to three lines; the lookup is null-safe if that id is not
            // found.
            snackbar.view.findViewById<TextView>(R.id.snackbar_text)?.maxLines = 3
            snackbar.show()
        }
    }

    protected fun showOptionConfirmationDialog(onConfirm: () -> Unit) {
        val dialog = AlertDialog.Builder(requireContext(), R.style.DialogTheme).apply {
            setCancelable(true)
            setTitle(stringProvider.tr(Translation.RESTART_REQUIRED))
            setMessage(stringProvider.tr(Translation.THE_APP_WILL_BE_RESTARTED))
            // onConfirm runs only from this button; cancelling the dialog skips it.
            setPositiveButton(android.R.string.ok) { _, _ -> onConfirm() }
        }

        dialog.create().show()
    }
}

/*
 * Controls the rate-app bottom sheet and its scrim together. init stores the views and starts the
 * sheet hidden. showSheet and hideSheet switch both views. reload hides the sheet, and the state
 * callback then reopens it. clear drops every view reference, so later calls do nothing until init
 * runs again.
 */
package cz.garrolix.android.screens.rate_app

import android.view.View
import com.google.android.material.bottomsheet.BottomSheetBehavior
import cz.garrolix.android.common.extensions.setGone
import cz.garrolix.android.common.extensions.setVisible
import cz.garrolix.android.databinding.BottomSheetRateAppBinding
import cz.garrolix.android.ui.SheetManager
import javax.inject.Inject

class RatingSheetManager @Inject constructor() : SheetManager {

    private var binding: BottomSheetRateAppBinding? = null
    private var scrim: View? = null
    private var rateAppBottomSheet: BottomSheetBehavior<View>? = null
    /**
     * Set only by reload and cleared on the next STATE_HIDDEN, so several reloads before a hide
     * still cause one reopen.
     */
    private var ratingDialogStatePending = false

    fun init(
        binding: BottomSheetRateAppBinding,
        scrim: View,
    ) {
        this.binding = binding
        this.scrim = scrim
        initRatingAppBottomSheet()
    }

    fun showSheet() {
        scrim?.setVisible()
        rateAppBottomSheet?.state = BottomSheetBehavior.STATE_EXPANDED
    }

    override fun hideSheet() {
        scrim?.setGone()
        rateAppBottomSheet?.state = BottomSheetBehavior.STATE_HIDDEN
    }

    private fun initRatingAppBottomSheet() {
        binding?.let {
            rateAppBottomSheet = BottomSheetBehavior.from(it.bottomSheetRateAppRoot)
            rateAppBottomSheet?.apply {
                isHideable = true
                // Hiding from expanded goes straight to STATE_HIDDEN, which the callback below
                // listens for.
                skipCollapsed = true
                state = BottomSheetBehavior.STATE_HIDDEN
            }

            rateAppBottomSheet?.addBottomSheetCallback(object : BottomSheetBehavior.BottomSheetCallback() {
                override fun onStateChanged(bottomSheet: View, newState: Int) {
                    if (newState == BottomSheetBehavior.STATE_HIDDEN) {
                        // A pending reload reopens the sheet once it has been hidden.
                        if (ratingDialogStatePending) {
                            ratingDialogStatePending = false
                            showSheet()
                        } else {
                            // Also reached when the user swipes the sheet away, so the scrim is
                            // hidden along with it.
                            hideSheet()
                        }
                    }
                }

                override fun onSlide(bottomSheet: View, slideOffset: Float) {
                    // empty
                }
            })
        }
    }

    /**
     * Hides the sheet so the callback sees STATE_HIDDEN and reopens it with the current content.
     */
    fun reload() {
        ratingDialogStatePending = true
        hideSheet()
    }

    override fun clear() {
        binding = null
        scrim = null
        rateAppBottomSheet = null
    }
}

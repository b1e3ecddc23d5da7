/*
 * Controls a Material bottom sheet for the permission prompt together with a scrim view that dims
 * the content behind it. init must run first with the inflated binding and scrim; before that, and
 * after clear, showSheet and hideSheet do nothing because every reference is null-checked. The
 * sheet starts hidden and expands straight from hidden. A callback hides the scrim whenever the
 * sheet reaches the hidden state, including a user swipe.
 */
package cz.garrolix.android.screens.permission

import android.view.View
import com.google.android.material.bottomsheet.BottomSheetBehavior
import cz.garrolix.android.common.extensions.setGone
import cz.garrolix.android.common.extensions.setVisible
import cz.garrolix.android.databinding.BottomSheetPermissionBinding
import cz.garrolix.android.ui.SheetManager
import javax.inject.Inject

class PermissionSheetManager @Inject constructor() : SheetManager {

    /**
     * Held only between init and clear, so clear can release the views.
     */
    private var binding: BottomSheetPermissionBinding? = null
    private var scrim: View? = null
    private var permissionBottomSheet: BottomSheetBehavior<View>? = null

    fun init(binding: BottomSheetPermissionBinding, scrim: View) {
        this.binding = binding
        this.scrim = scrim

        initPermissionBottomSheet()
    }

    fun showSheet() {
        scrim?.setVisible()
        // With skipCollapsed set, the sheet opens straight to full height with no collapsed stop.
        permissionBottomSheet?.state = BottomSheetBehavior.STATE_EXPANDED
    }

    override fun hideSheet() {
        scrim?.setGone()
        permissionBottomSheet?.state = BottomSheetBehavior.STATE_HIDDEN
    }

    private fun initPermissionBottomSheet() {
        // Without a binding no behavior is created, and the manager stays inert.
        val binding = binding ?: return
        // from throws unless this root view has a BottomSheetBehavior attached inside a
        // CoordinatorLayout.
        permissionBottomSheet = BottomSheetBehavior.from(binding.bottomSheetPermissionRoot)

        permissionBottomSheet?.apply {
            // Required for the STATE_HIDDEN assignments here and in hideSheet to take effect.
            isHideable = true
            // Dragging down from expanded hides the sheet instead of stopping at a collapsed
            // height.
            skipCollapsed = true
            state = BottomSheetBehavior.STATE_HIDDEN
            addBottomSheetCallback(object : BottomSheetBehavior.BottomSheetCallback() {
                override fun onStateChanged(bottomSheet: View, newState: Int) {
                    // Keep the scrim in sync when the sheet is dismissed by the user
                    if (newState == BottomSheetBehavior.STATE_HIDDEN) {
                        hideSheet()
                    }
                }

                // Slide progress is ignored; the scrim only switches between visible and gone.
                override fun onSlide(bottomSheet: View, slideOffset: Float) {}
            })
        }
    }

    override fun clear() {
        binding = null
        scrim = null
        permissionBottomSheet = null
    }
}

/*
 * Host fragment for the PIN check flow, which inflates a layout holding a child NavHostFragment.
 * Back presses are passed to that child nav controller, but only while the fragment is at least
 * STARTED. newInstance stores the menu item id to use on success in the arguments.
 */
package cz.garrolix.android.screens.pin

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.annotation.IdRes
import androidx.core.os.bundleOf
import androidx.lifecycle.Lifecycle
import androidx.navigation.NavController
import androidx.navigation.fragment.NavHostFragment

import cz.garrolix.android.R
import cz.garrolix.android.databinding.FragmentPinCheckRootBinding

import dagger.hilt.android.AndroidEntryPoint

@AndroidEntryPoint
class PinCheckRootFragment : Hilt_PinCheckRootFragment () {

    /**
     * Lazy, so the child nav host is looked up on first use, after the view has been inflated. The
     * cast fails if that id is not a NavHostFragment.
     */
    private val navController: NavController by lazy {
        (childFragmentManager.findFragmentById(R.id.pinCheckNavHostFragment) as NavHostFragment).navController
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        val binding = FragmentPinCheckRootBinding.inflate(inflater, container, false)
        return binding.root
    }

    fun onBackPressed(): Boolean {
        // It returns false when the fragment is not started, or when popBackStack finds nothing to
        // pop, so the caller can handle the back press itself.
        return if (lifecycle.currentState.isAtLeast(Lifecycle.State.STARTED)) {
            navController.popBackStack()
        } else {
            false
        }
    }

    companion object {

        const val ARG_SUCCESS_MENU_ITEM_ID = "arg.id.menu_item.success"

        /**
         * The menu item id is stored under ARG_SUCCESS_MENU_ITEM_ID so it is kept across
         * recreation.
         */
        fun newInstance(@IdRes onSuccessMenuItemId: Int) = PinCheckRootFragment().apply {
            arguments = bundleOf(
                ARG_SUCCESS_MENU_ITEM_ID to onSuccessMenuItemId
            )
        }
    }

}

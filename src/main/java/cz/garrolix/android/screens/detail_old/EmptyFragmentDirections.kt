/*
 * Exposes the argument-free navigation action from EmptyFragment to the content detail screen; the
 * private constructor leaves the companion as the only entry point.
 */
package cz.garrolix.android.screens.detail_old

import androidx.navigation.ActionOnlyNavDirections
import androidx.navigation.NavDirections
import cz.garrolix.android.R

class EmptyFragmentDirections private constructor() {
    companion object {
        fun actionEmptyFragmentToContentDetailFragment(): NavDirections = ActionOnlyNavDirections(R.id.action_emptyFragment_to_contentDetailFragment)
    }
}

/*
 * Navigation helpers that log a warning instead of navigating when the controller cannot reach the
 * target from where it is.
 */
package cz.garrolix.android.common.util

import androidx.fragment.app.Fragment
import androidx.navigation.NavController
import androidx.navigation.NavOptions
import androidx.navigation.NavDirections
import androidx.navigation.fragment.findNavController

import timber.log.Timber

fun Fragment.safeNavigate(
    directions: NavDirections
) {
    findNavController().safeNavigate(directions)
}

fun NavController.safeNavigate(
    directions: NavDirections
) {
    // The action must be declared on the current destination; a null current destination also
    // lands in the warning branch.
    if (currentDestination?.getAction(directions.actionId) != null) {
        navigate(directions)
    } else {
        Timber.w("Destination is not accessible from ${currentDestination?.label}")
    }
}

fun NavController.safeNavigate(route: String, navOptions: NavOptions? = null) {
    runCatching {
        navigate(route, navOptions)
    }.onFailure {
        Timber.w("Route $route is not accessible.")
    }
}

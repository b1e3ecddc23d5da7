@file:JvmName("NavigationExtensionsKt")

package cz.garrolix.android.ui.compose

import androidx.navigation.NavBackStackEntry

/**
 * Navigation has already undone the encoding in createStringArgRoute, so the argument is returned
 * as it was given. A null entry or a missing argument yields null.
 */
fun NavBackStackEntry?.getStringNavArg(argId: String) = this
    ?.arguments
    ?.getString(argId)

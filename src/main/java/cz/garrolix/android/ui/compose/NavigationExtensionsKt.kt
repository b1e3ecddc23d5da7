@file:JvmName("NavigationExtensionsKt")

package cz.garrolix.android.ui.compose

import androidx.navigation.NavBackStackEntry
import java.net.URLDecoder

/**
 * This decoding undoes the encoding in createStringArgRoute. A null entry or a missing argument
 * yields null.
 */
fun NavBackStackEntry?.getStringNavArg(argId: String) = this
    ?.arguments
    ?.getString(argId)
    ?.let {
        URLDecoder.decode(it, Charsets.UTF_8.name())
    }

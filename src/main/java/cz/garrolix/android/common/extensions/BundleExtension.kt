/*
 * Reads a Serializable from a Bundle: the class-checked lookup on API 33 and above, an unchecked
 * cast on older versions.
 */
package cz.garrolix.android.common.extensions

import android.os.Build
import android.os.Bundle
import java.io.Serializable

inline fun <reified T : Serializable> Bundle.serializable(key: String): T? = when {
    Build.VERSION.SDK_INT >= 33 -> getSerializable(key, T::class.java)
    else -> @Suppress("DEPRECATION") getSerializable(key) as T?
}

/*
 * Returns where a placeholder sits in a string or in a string resource.
 */
package cz.garrolix.android.common.util

import android.content.Context

import androidx.annotation.StringRes

import dagger.hilt.android.qualifiers.ApplicationContext

import javax.inject.Inject

class StringResUtil @Inject constructor(@ApplicationContext private val context: Context) {

    fun getStringParameterPosition(@StringRes resId: Int): Int? {
        return getStringParameterPosition(context.getString(resId))
    }

    fun getStringParameterPosition(str: String): Int? {
        // Patterns are tried in this order, not by earliest index: "a %1$s b %s" gives 9, and no
        // match gives null.
        return listOf(
                str.indexOf("%s"),
                str.indexOf("%1\$s"),
                str.indexOf("{s")
        ).firstOrNull { it >= 0 }
    }
}

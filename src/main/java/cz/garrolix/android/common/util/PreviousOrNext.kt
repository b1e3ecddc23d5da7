/*
 * Direction enum; fromIsNext maps true to NEXT and false to PREVIOUS.
 */
package cz.garrolix.android.common.util

import kotlin.jvm.JvmStatic

enum class PreviousOrNext {
    PREVIOUS,
    NEXT;

    companion object {
        @JvmStatic
        fun fromIsNext(isNext: Boolean) = if (isNext) NEXT else PREVIOUS
    }
}

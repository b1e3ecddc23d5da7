/*
 * Holds one parameter's type, range, index and text; StringPart.Parameter wraps it.
 */
package cz.garrolix.android.common.stringprocessors

import kotlin.ranges.IntRange

internal data class ParameterInfo(
        val type: ParameterType,
        val intRange: IntRange,
        val index: Int,
        val parameterStr: String,
)

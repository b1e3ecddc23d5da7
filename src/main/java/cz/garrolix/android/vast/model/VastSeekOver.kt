/*
 * Holds seek-over rules: an allowed flag, an auto-skip flag and three optional DateTime values.
 */
package cz.garrolix.android.vast.model

import org.joda.time.DateTime

data class VastSeekOver(
    val isAllowed: Boolean,
    val expires: DateTime?,
    val skipTo: DateTime?,
    val autoSkip: Boolean,
    val playTo: DateTime?
)

/*
 * Groups an ad's skip-to or play-to time, its text marker and its skip offset.
 */
package cz.garrolix.android.vast.provider

import org.joda.time.DateTime
import org.joda.time.Duration

internal data class SkippabilityData(
    val skipTo: DateTime?,
    val playTo: DateTime?,
    val skippableInfo: String,
    val skipOffset: Duration?
)

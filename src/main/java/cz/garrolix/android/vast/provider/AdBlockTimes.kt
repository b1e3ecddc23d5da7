/*
 * Holds one ad block: its id, start and end times, skippability and optional tag URI.
 */
package cz.garrolix.android.vast.provider

import org.joda.time.DateTime

data class AdBlockTimes(
        val id: String,
        val startTime: DateTime,
        val endTime: DateTime,
        val isSkippable: Boolean,
        val vastAdTagUri: String?)

/*
 * Holds one event's fetched ads as a list and as a start-time-sorted map, plus an optional
 * context.
 */
package cz.garrolix.android.vast

import cz.garrolix.android.vast.model.VastAd
import cz.garrolix.android.vast.model.VastContext

import java.util.TreeMap

import org.joda.time.DateTime

internal data class EventAdData(
        val adList: List<VastAd>,
        val adMap: TreeMap<DateTime, VastAd>,
        val context: VastContext? = null
)

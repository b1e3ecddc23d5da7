/*
 * Keeps timed entries sorted by key and merges newer snapshots into them.
 */
package cz.garrolix.android.entities.timeddata

import java.util.TreeMap

class TimedData {

    var prefixUrl: String? = null
    var refreshInterval: Int? = null
    var startTime: Double? = null
    val entries: TreeMap<TimedDataKey, TimedDataEntry> = TreeMap()

    /**
     * Overwrites startTime and refreshInterval, even with null, and leaves prefixUrl as it is.
     * Entries are added or replaced by key, and keys missing from newTimedData are kept.
     */
    fun updateWith(newTimedData: TimedData) {
        startTime = newTimedData.startTime
        refreshInterval = newTimedData.refreshInterval

        val changedEntries = TreeMap<TimedDataKey, TimedDataEntry>()
        newTimedData.entries.forEach { (key, newEntry) ->
            if (entries.containsKey(key)) {
                if (entries[key] != newEntry) {
                    entries[key] = newEntry
                    changedEntries[key] = newEntry
                }
            } else {
                entries[key] = newEntry
            }
        }
    }
}

/*
 * Key prefix and five-minute cache lifetime for MDB title entries.
 */
package cz.garrolix.android.repository

import org.joda.time.Duration

internal const val KEY_PREFIX_MDB = "mdb"

internal val TTL_MDB = Duration.standardMinutes(5)

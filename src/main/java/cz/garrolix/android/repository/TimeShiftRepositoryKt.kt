/*
 * Sets how long cached time-shift responses stay valid: fifteen minutes.
 */
package cz.garrolix.android.repository

import org.joda.time.Duration

internal val TTL_TIMESHIFT = Duration.standardMinutes(15)

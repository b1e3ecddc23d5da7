/*
 * Sets how long cached timed data stays valid: thirty minutes.
 */
package cz.garrolix.android.repository

import org.joda.time.Duration

internal val TTL_TIMED_DATA = Duration.standardMinutes(30)

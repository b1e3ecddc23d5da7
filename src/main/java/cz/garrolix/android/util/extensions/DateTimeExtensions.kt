/*
 * Gives whole epoch seconds, truncating the milliseconds toward zero.
 */
package cz.garrolix.android.util.extensions

import org.joda.time.DateTime

val DateTime.seconds: Long
    get() = this.millis / 1000

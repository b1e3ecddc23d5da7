/*
 * Shared UI constants: a drawer hide delay and two rating-message count thresholds.
 */
package cz.garrolix.android.constants

const val DRAWER_CLICK_HIDE_DELAY: Long = 1000
const val STARTS_TO_RATE_MSG: Int = 10
const val STOP_TO_RATE_MSG: Int = 30

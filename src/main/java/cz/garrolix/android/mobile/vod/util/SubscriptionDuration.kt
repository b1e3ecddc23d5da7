/*
 * Value pairing a count with a unit: day, month or year.
 */
package cz.garrolix.android.mobile.vod.util

data class SubscriptionDuration(
        val howMany: Int,
        val period: Period
) {
    enum class Period {
        DAY,
        MONTH,
        YEAR
    }
}

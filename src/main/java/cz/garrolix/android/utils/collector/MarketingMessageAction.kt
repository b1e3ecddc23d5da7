/*
 * Two outcomes of a marketing message, each with a lowercase id.
 */
package cz.garrolix.android.utils.collector

enum class MarketingMessageAction(val id: String) {
    READ("read"),
    DISCARDED("discarded")
}

/*
 * Pairs a marketing message with a mutable read flag that starts out false.
 */
package cz.garrolix.android.screens.marketing_messages.list

import cz.garrolix.android.entities.marketing_messages.MarketingMessage

data class MarketingMessageWrapper(
    val message: MarketingMessage,
    var read: Boolean = false
)

/*
 * Sends a marketing message action to CollectorApi inside a marketing/message_action Flow.
 */
package cz.garrolix.android.collector.reporter

import cz.garrolix.android.collector.CollectorApi
import cz.garrolix.android.collector.model.Flow
import cz.garrolix.android.collector.model.flowType.MarketingMessageAction
import javax.inject.Inject

class MarketingMessageActionReporter @Inject constructor(private val collectorApi: CollectorApi) {

    fun report(marketingMessageAction: MarketingMessageAction, onMessageSent: (() -> Unit)? = null) {
        val flow = Flow("marketing/message_action", marketingMessageAction)
        // A lambda is always passed here; when no onMessageSent is given, it does nothing.
        collectorApi.processMessage(flow) {
            onMessageSent?.invoke()
        }
    }
}

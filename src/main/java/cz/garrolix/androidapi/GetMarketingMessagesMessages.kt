/*
 * Unwraps a MarketingMessagesResponse into its messages, a list of MarketingMessage entries, with
 * nothing filtered or reordered.
 */
package cz.garrolix.androidapi

import cz.garrolix.android.entities.marketing_messages.MarketingMessage
import cz.garrolix.androidapi.model.MarketingMessagesResponse

internal object GetMarketingMessagesMessages : Function1<MarketingMessagesResponse, List<MarketingMessage>> {
    override fun invoke(it: MarketingMessagesResponse) = it.messages
}

/*
 * Wraps the list of MarketingMessage items carried by the messages JSON key.
 */
package cz.garrolix.androidapi.model

import com.squareup.moshi.JsonClass

import cz.garrolix.android.entities.marketing_messages.MarketingMessage

@JsonClass(generateAdapter = true)
class MarketingMessagesResponse (
  val messages: List<MarketingMessage>
)

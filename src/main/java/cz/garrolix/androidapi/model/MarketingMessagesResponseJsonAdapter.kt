/*
 * Converts MarketingMessagesResponse to and from a JSON object holding a messages array. The list
 * adapter is resolved from Moshi once, for List<MarketingMessage>. Each element therefore goes
 * through whatever adapter Moshi has for MarketingMessage, in both directions. fromJson requires
 * the key to be present with a non-null value. An empty array is accepted and yields an empty
 * list.
 */
package cz.garrolix.androidapi.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util

import cz.garrolix.android.entities.marketing_messages.MarketingMessage

class MarketingMessagesResponseJsonAdapter(moshi: Moshi) :
    JsonAdapter<MarketingMessagesResponse>() {
  private val options: JsonReader.Options = JsonReader.Options.of("messages")

  /**
   * Types.newParameterizedType keeps the element type, which List::class.java alone would lose to
   * erasure.
   */
  private val listOfMarketingMessageAdapter: JsonAdapter<List<MarketingMessage>> =
      moshi.adapter(Types.newParameterizedType(List::class.java, MarketingMessage::class.java),
      emptySet(), "messages")

  override fun fromJson(reader: JsonReader): MarketingMessagesResponse {
    var messages: List<MarketingMessage>? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> {
          messages = listOfMarketingMessageAdapter.fromJson(reader)
          if (messages == null) {
            throw Util.unexpectedNull("messages", "messages", reader)
          }
        }
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          // skipValue discards a whole nested value, so an unknown array or object is passed over
          // in one call.
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    if (messages == null) {
      throw Util.missingProperty("messages", "messages", reader)
    }
    return MarketingMessagesResponse(
        messages = messages
    )
  }

  override fun toJson(writer: JsonWriter, value_: MarketingMessagesResponse?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("messages")
    listOfMarketingMessageAdapter.toJson(writer, value_.messages)
    writer.endObject()
  }

  override fun toString(): String = buildString(47) {
      append("GeneratedJsonAdapter").append('(').append("MarketingMessagesResponse").append(')')
    }
}

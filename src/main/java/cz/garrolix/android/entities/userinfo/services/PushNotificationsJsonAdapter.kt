/*
 * Converts PushNotifications to and from a JSON object with a single known key, longpoll, whose
 * value goes to the Moshi adapter for PushNotificationsLongPoll. The nested adapter is looked up
 * once in the constructor and reused for every read and write.
 */
package cz.garrolix.android.entities.userinfo.services

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

class PushNotificationsJsonAdapter(moshi: Moshi) : JsonAdapter<PushNotifications>() {
  private val options: JsonReader.Options = JsonReader.Options.of("longpoll")

  private val nullablePushNotificationsLongPollAdapter:
      JsonAdapter<PushNotificationsLongPoll?> =
      moshi.adapter(PushNotificationsLongPoll::class.java, emptySet(), "longpoll")

  override fun toString(): String = "GeneratedJsonAdapter(PushNotifications)"

  override fun fromJson(reader: JsonReader): PushNotifications {
    // longpoll remains null when the key is missing from the object.
    var longpoll: PushNotificationsLongPoll? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> longpoll = nullablePushNotificationsLongPollAdapter.fromJson(reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          // Any other key is skipped along with its whole value, including nested objects or
          // arrays.
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    return PushNotifications(
        longpoll = longpoll
    )
  }

  override fun toJson(writer: JsonWriter, value_: PushNotifications?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("longpoll")
    nullablePushNotificationsLongPollAdapter.toJson(writer, value_.longpoll)
    writer.endObject()
  }
}

/*
 * Reads a JSON number as a joda Duration, scaling it by the TimeUnit fixed at construction, and
 * reads a JSON null as null.
 */
package cz.garrolix.android.entities.adapter.moshi

import com.squareup.moshi.FromJson
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.ToJson
import java.util.concurrent.TimeUnit
import org.joda.time.Duration
import org.json.JSONException

/**
 * Adapter for parsing a Duration from long value for specific time unit
 */
class DurationJsonAdapter(private val timeUnit: TimeUnit): JsonAdapter<Duration>() {
    @FromJson
    override fun fromJson(reader: JsonReader): Duration? {
        return when (reader.peek() ?: JsonReader.Token.NULL) {
            JsonReader.Token.NUMBER -> {
                val value = reader.nextLong()
                // joda time Duration doesn't have a method .days(), so we are using .standardDays()
                when (timeUnit) {
                    // For example, with SECONDS a value of 90 becomes standardSeconds(90), which
                    // is 90,000 ms. NANOSECONDS and MICROSECONDS fall to the else branch and throw
                    // JSONException.
                    TimeUnit.MILLISECONDS -> Duration.millis(value)
                    TimeUnit.SECONDS -> Duration.standardSeconds(value)
                    TimeUnit.MINUTES -> Duration.standardMinutes(value)
                    TimeUnit.HOURS -> Duration.standardHours(value)
                    TimeUnit.DAYS -> Duration.standardDays(value)
                    else -> throw JSONException("${timeUnit.name} is not supported")
                }
            }
            else -> {
                // nextNull throws for any token other than NULL, so a string, boolean, array or
                // object fails the read here instead of becoming null.
                reader.nextNull<Duration>()
            }
        }
    }

    @ToJson
    override fun toJson(writer: JsonWriter, value: Duration?) {
        TODO("Not yet implemented")
    }
}

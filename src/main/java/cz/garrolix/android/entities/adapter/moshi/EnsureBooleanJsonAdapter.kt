/*
 * Reads a JSON boolean, the strings "true" or "false", or the numbers 1 or 0 as a Boolean. Any
 * other value throws JSONException.
 */
package cz.garrolix.android.entities.adapter.moshi

import com.squareup.moshi.FromJson
import com.squareup.moshi.JsonReader
import com.squareup.moshi.ToJson
import org.json.JSONException

/**
 * It is used to support gateway responses with 1 or 0 instead of true or false
 */
class EnsureBooleanJsonAdapter {

    @FromJson
    @AsBoolean
    fun fromJson(reader: JsonReader) : Boolean {
        // A JSON null reaches the last branch and throws; EnsureNullableBooleanJsonAdapter checks
        // for null before it calls this method.
        return when (reader.peek() ?: JsonReader.Token.NULL) {
            JsonReader.Token.BOOLEAN -> reader.nextBoolean()
            JsonReader.Token.STRING -> when (reader.nextString()) {
                "true" -> true
                "false" -> false
                else -> throw JSONException("@AsBoolean accepts only true and false")
            }
            // nextInt throws on a number that is not a whole int, such as 1.5, before any match is
            // tried; 2 reaches the else branch.
            JsonReader.Token.NUMBER -> when (reader.nextInt()) {
                1 -> true
                0 -> false
                else -> throw JSONException("@AsBoolean accepts only 0 and 1")
            }
            else -> throw JSONException("@AsBoolean can be made only from Boolean/String/Number")
        }
    }

    @ToJson
    fun toJson(@AsBoolean value: Boolean): Boolean {
        throw JSONException("Not implemented")
    }
}

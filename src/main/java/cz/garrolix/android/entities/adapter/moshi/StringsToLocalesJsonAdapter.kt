/*
 * Turns a comma-separated string of language codes into Locale objects, mapping cze to cs and slo
 * to sk. A JSON null becomes an empty list, and any other token throws JSONException.
 */
package cz.garrolix.android.entities.adapter.moshi

import com.squareup.moshi.FromJson
import com.squareup.moshi.JsonReader
import com.squareup.moshi.ToJson
import java.util.Locale
import org.json.JSONException

/**
 * Moshi adapter for parsing a comma separated string of language codes into a list of locales
 */
internal class StringsToLocalesJsonAdapter {

    @FromJson
    @StringsToLocales
    fun fromJson(reader: JsonReader): List<Locale> {
        return when (reader.peek() ?: JsonReader.Token.NULL) {
            // For example, "cze,en" gives [Locale("cs"), Locale("en")]. The split is on commas
            // only, so any spaces around a code stay in it and are passed to Locale as they are.
            JsonReader.Token.STRING -> reader.nextString()
                .split(",")
                .map { when (it) {
                    "cze" -> "cs"
                    "slo" -> "sk"
                    else -> it
                } }
                .map { Locale(it) }
            // skipValue consumes the null so that the reader moves past it.
            JsonReader.Token.NULL -> {
                reader.skipValue()
                listOf()
            }
            else -> throw JSONException("@StringsToLocales can be made only from string")
        }
    }

    @ToJson
    fun toJson(@StringsToLocales locales: List<Locale>): String {
        throw JSONException("Not implemented")
    }
}

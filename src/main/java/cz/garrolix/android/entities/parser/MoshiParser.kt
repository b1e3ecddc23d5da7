/*
 * Holds one Moshi instance set up with the app's custom adapters and uses it to turn JSON strings
 * into model objects and back. createMoshi builds the instance once per MoshiParser, and both
 * parse overloads and parseMap look their adapters up from it. The keyed parse first narrows the
 * body to one nested object through org.json, and it wraps every failure, including a null result,
 * in JsonDataException.
 */
package cz.garrolix.android.entities.parser

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonDataException
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.kotlin.reflect.KotlinJsonAdapterFactory

import cz.garrolix.android.entities.adapter.moshi.ChannelJsonAdapter
import cz.garrolix.android.entities.adapter.moshi.DateTimeJsonAdapter
import cz.garrolix.android.entities.adapter.moshi.DurationJsonAdapterFactory
import cz.garrolix.android.entities.adapter.moshi.EnsureBooleanJsonAdapter
import cz.garrolix.android.entities.adapter.moshi.EnsureNullableBooleanJsonAdapter
import cz.garrolix.android.entities.adapter.moshi.FallbackEnum
import cz.garrolix.android.entities.adapter.moshi.GenreJsonAdapter
import cz.garrolix.android.entities.adapter.moshi.NullToEmptyListJsonAdapter
import cz.garrolix.android.entities.adapter.moshi.ProgramJsonAdapter
import cz.garrolix.android.entities.adapter.moshi.StringsToLocalesJsonAdapter

import java.io.IOException

import javax.inject.Inject

import org.json.JSONException
import org.json.JSONObject

class MoshiParser @Inject constructor() {
    private val moshi: Moshi = createMoshi()

    private fun createMoshi(): Moshi {
        var moshi = Moshi.Builder()
                .add(EnsureBooleanJsonAdapter())
                .add(EnsureNullableBooleanJsonAdapter())
                .add(DateTimeJsonAdapter())
                .add(StringsToLocalesJsonAdapter())
                .add(NullToEmptyListJsonAdapter.FACTORY)
                .add(FallbackEnum.ADAPTER_FACTORY)
                .add(DurationJsonAdapterFactory())
                // Classes without a generated adapter are read through Kotlin reflection.
                .add(KotlinJsonAdapterFactory())
                .build()

        // The Genre, Program and Channel adapters receive the first-stage instance, which already
        // holds every adapter and factory added above. They are then added to a copy of that
        // instance.
        moshi = moshi.newBuilder()
                .add(GenreJsonAdapter(moshi))
                .add(ProgramJsonAdapter(moshi))
                .add(ChannelJsonAdapter(moshi))
                .build()
        return moshi
    }

    @JvmOverloads
    fun <T> parse(responseBody: String, modelClass: Class<T>, key: String? = null): T {
        try {
            var body = responseBody
            if (key != null) {
                // The value under key must itself be an object. For key "data", {"data":{...}}
                // works, while {"data":[...]} or a missing key makes getJSONObject throw.
                body = JSONObject(body).getJSONObject(key).toString()
            }

            val adapter = moshi.adapter(modelClass)
            return adapter.fromJson(body) ?: throw JSONException("#Api Parsing result is null")
        } catch (throwable: Throwable) {
            throw JsonDataException("#Api Could not parse ${modelClass.simpleName} object", throwable)
        }
    }

    /**
     * Serializes through the same Moshi. Unlike the parse above, failures here are not wrapped.
     */
    fun <T> parse(data: T, modelClass: Class<T>): String {
        return moshi.adapter<T>(modelClass).toJson(data)
    }

    @Throws(IOException::class)
    fun <T> parseMap(jsonData: String, modelClass: Class<T>): Map<String, T>? {

        val moshiAdapter: JsonAdapter<Map<String, T>> = moshi.adapter<Map<String, T>>(
            Types.newParameterizedType(
                Map::class.java,
                String::class.java,
                modelClass
            )
        )

        return moshiAdapter.fromJson(jsonData)

    }
}

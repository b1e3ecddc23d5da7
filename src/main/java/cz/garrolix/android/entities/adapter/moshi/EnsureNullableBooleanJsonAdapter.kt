package cz.garrolix.android.entities.adapter.moshi

import com.squareup.moshi.FromJson
import com.squareup.moshi.JsonReader
import com.squareup.moshi.ToJson

/**
 * It needs to be separate because when used for nonnull Boolean we can not handle null.
 */
class EnsureNullableBooleanJsonAdapter {
    private val ensureBooleanJsonAdapter = EnsureBooleanJsonAdapter()

    @FromJson
    @AsBoolean
    fun fromJson(reader: JsonReader) : Boolean? {
        // Null is consumed here because EnsureBooleanJsonAdapter rejects it for non-null fields.
        return if (reader.peek() == JsonReader.Token.NULL) {
            reader.nextNull()
        } else {
            // Every non-null value follows the same 0/1 and true/false rules as the non-null
            // adapter.
            ensureBooleanJsonAdapter.fromJson(reader)
        }
    }

    @ToJson
    fun toJson(@AsBoolean value: Boolean?): Boolean? {
        return value?.let { ensureBooleanJsonAdapter.toJson(it) }
    }
}

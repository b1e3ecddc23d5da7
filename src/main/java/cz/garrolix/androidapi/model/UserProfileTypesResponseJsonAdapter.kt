/*
 * Converts between UserProfileTypesResponse and a JSON object whose only key is types, handing the
 * array to a List<ProfileType> adapter from Moshi. fromJson scans every name, ignores the rest,
 * and checks after endObject that types was seen and non-null. toJson writes the single key from
 * the types property.
 */
package cz.garrolix.androidapi.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util
import cz.garrolix.android.entities.profile.ProfileType

class UserProfileTypesResponseJsonAdapter(
    moshi: Moshi,
) : JsonAdapter<UserProfileTypesResponse>() {
    private val options: JsonReader.Options = JsonReader.Options.of("types")

    private val listOfProfileTypeAdapter: JsonAdapter<List<ProfileType>> = moshi.adapter<List<ProfileType>>(Types.newParameterizedType(List::class.java, ProfileType::class.java), emptySet(), "types")

    override fun toString(): String = StringBuilder(46)
            .append("GeneratedJsonAdapter(").append("UserProfileTypesResponse").append(')')
            .toString()

    override fun fromJson(reader: JsonReader): UserProfileTypesResponse {
        // The underscore suffix is also the property name given in error messages, paired with
        // JSON name types.
        var types_: List<ProfileType>? = null
        reader.beginObject()
        while (reader.hasNext()) {
            // With a repeated types key, the last occurrence wins.
            when (reader.selectName(options)) {
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
                // A null array throws unexpectedNull; an empty array is accepted as an empty list.
                0 -> types_ = listOfProfileTypeAdapter.fromJson(reader) ?: throw Util.unexpectedNull("types_", "types", reader)
            }
        }
        reader.endObject()
        // The missingProperty error is raised only when types never appeared in the object.
        return UserProfileTypesResponse(
            types = types_ ?: throw Util.missingProperty("types_", "types", reader)
        )
    }

    /**
     * A null value throws; wrap with nullSafe to allow it.
     */
    override fun toJson(writer: JsonWriter, value_: UserProfileTypesResponse?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("types")
        listOfProfileTypeAdapter.toJson(writer, value_.types)
        writer.endObject()
    }
}

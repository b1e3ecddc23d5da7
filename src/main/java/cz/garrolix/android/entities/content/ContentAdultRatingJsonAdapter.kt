/*
 * Reads and writes ContentAdultRating as a JSON object through Moshi, with one delegate adapter
 * per field type fetched at construction. The string adapter is shared by title and description.
 * fromJson matches each name against the option table and keeps the decoded value in a local, then
 * builds the rating from whatever it found. Missing keys stay null and unknown keys are skipped.
 * toJson writes all five names in fixed order and rejects a null rating.
 */
package cz.garrolix.android.entities.content

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

class ContentAdultRatingJsonAdapter(moshi: Moshi) : JsonAdapter<ContentAdultRating>() {
    /**
     * Positions 0 to 4 correspond to the when branches in fromJson, so changing the order here
     * requires changing both places.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("title", "description", "age",
            "icon", "obsolete_forAdult")

    private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter<String?>(String::class.java,
            emptySet(), "title")

    /**
     * Boxed Integer lets a JSON null decode to null for age.
     */
    private val nullableIntAdapter: JsonAdapter<Int?> = moshi.adapter<Int?>(Int::class.javaObjectType, emptySet(),
            "age")

    private val nullableContentPictureAdapter: JsonAdapter<ContentPicture?> =
            moshi.adapter<ContentPicture?>(ContentPicture::class.java, emptySet(), "icon")

    private val nullableBooleanAdapter: JsonAdapter<Boolean?> =
            moshi.adapter<Boolean?>(Boolean::class.javaObjectType, emptySet(), "obsolete_forAdult")

    override fun fromJson(reader: JsonReader): ContentAdultRating? {
        reader.beginObject()
        var title: String? = null
        var description: String? = null
        var age: Int? = null
        var icon: ContentPicture? = null
        var obsolete_forAdult: Boolean? = null
        while (reader.hasNext()) {
            // A repeated key overwrites the earlier value, so the last occurrence wins.
            when (reader.selectName(options)) {
                0 -> title = nullableStringAdapter.fromJson(reader)
                1 -> description = nullableStringAdapter.fromJson(reader)
                2 -> age = nullableIntAdapter.fromJson(reader)
                3 -> icon = nullableContentPictureAdapter.fromJson(reader)
                4 -> obsolete_forAdult = nullableBooleanAdapter.fromJson(reader)
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    // Skipping both the name and its value keeps the reader positioned at the next
                    // name.
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // For example, {"age":18,"extra":1} yields age 18 with every other field null, and the key
        // extra is skipped.
        return ContentAdultRating(
                title = title,
                description = description,
                age = age,
                icon = icon,
                obsolete_forAdult = obsolete_forAdult
        )
    }

    override fun toJson(writer: JsonWriter, value_: ContentAdultRating?) {
        if (value_ == null) {
            // Only non-null ratings are written; to write a null rating, wrap this adapter with
            // nullSafe.
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("title")
        nullableStringAdapter.toJson(writer, value_.title)
        writer.name("description")
        nullableStringAdapter.toJson(writer, value_.description)
        writer.name("age")
        nullableIntAdapter.toJson(writer, value_.age)
        writer.name("icon")
        nullableContentPictureAdapter.toJson(writer, value_.icon)
        writer.name("obsolete_forAdult")
        nullableBooleanAdapter.toJson(writer, value_.obsolete_forAdult)
        writer.endObject()
    }

    override fun toString(): String {
        // Returns a fixed label naming the target type; 40 is only the builder's initial capacity.
        return buildString(40) {
            append("GeneratedJsonAdapter").append('(').append("ContentAdultRating").append(')') }
    }
}

/*
 * Reads and writes a Category JSON object with the fields id and title. fromJson collects the
 * known names into locals and skips unknown ones. If title was present, it builds the object
 * directly. If not, it calls the synthetic default-argument constructor with a bitmask, so title
 * takes its declared default. That reflected constructor is looked up once and cached in a
 * volatile field.
 */
package cz.garrolix.android.entities.homescreen

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class CategoryJsonAdapter(moshi: Moshi) : JsonAdapter<Category>() {
    private val options: JsonReader.Options = JsonReader.Options.of("id", "title")

    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(), "id")

    private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java, emptySet(), "title")

    /**
     * Set on the first parse that lacks title; concurrent first calls may each look the
     * constructor up and store it.
     */
    @Volatile
    private var constructorRef: Constructor<Category>? = null

    override fun toString(): String = buildString(30) { append("GeneratedJsonAdapter(Category)") }

    override fun fromJson(reader: JsonReader): Category {
        var id: String? = null
        var title: String? = null
        // Bit 1 cleared when "title" was present, so the default is not applied
        var mask = -1
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                // A JSON null for id fails at once instead of reaching the non-null constructor
                // parameter.
                0 -> id = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("id", "id", reader)
                1 -> {
                    title = nullableStringAdapter.fromJson(reader)
                    mask = mask and 2.inv()
                }
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // -1 with bit 1 cleared is -3, meaning title was read; if id never appeared,
        // missingProperty is thrown instead.
        if (mask == -3) {
            return Category(
                id ?: throw Util.missingProperty("id", "id", reader),
                title
            )
        }
        val localConstructor: Constructor<Category> = this.constructorRef
            ?: Category::class.java.getDeclaredConstructor(
                String::class.java,
                String::class.java,
                Int::class.javaPrimitiveType,
                Util.DEFAULT_CONSTRUCTOR_MARKER
            ).also { this.constructorRef = it }
        // Here the mask is still -1, and its set bit 1 tells the constructor to apply title's
        // default of null; the trailing null fills the marker parameter.
        return localConstructor.newInstance(
            id ?: throw Util.missingProperty("id", "id", reader),
            title,
            mask,
            null
        )
    }

    /**
     * Nulls are rejected unless the adapter is wrapped with nullSafe, as the message says; a null
     * title is passed to the nullable adapter.
     */
    override fun toJson(writer: JsonWriter, value_: Category?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("id")
        stringAdapter.toJson(writer, value_.id)
        writer.name("title")
        nullableStringAdapter.toJson(writer, value_.title)
        writer.endObject()
    }
}

/*
 * Reads and writes VastDescription with Moshi. fromJson matches each key of the object against the
 * two known names, skipping any others, and records in a bitmask which fields were present. When
 * both were present it calls the constructor directly. Otherwise it goes through Kotlin's
 * default-arguments constructor, so absent fields take their declared defaults. toJson writes both
 * fields and rejects a null value.
 */
package cz.garrolix.android.vast.xml

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class VastDescriptionJsonAdapter(
    moshi: Moshi
) : JsonAdapter<VastDescription>() {
    private val options: JsonReader.Options = JsonReader.Options.of("akaCode", "adCategory")

    private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java, emptySet(), "akaCode")

    private val nullableIntAdapter: JsonAdapter<Int?> = moshi.adapter(Int::class.javaObjectType, emptySet(), "adCategory")

    @Volatile
    private var constructorRef: Constructor<VastDescription>? = null

    override fun toString(): String = buildString(37) {
        append("GeneratedJsonAdapter(").append("VastDescription").append(')')
    }

    override fun fromJson(reader: JsonReader): VastDescription {
        var akaCode: String? = null
        var adCategory: Int? = null

        // All bits start set, and reading a field clears its bit; a bit still set later means that
        // parameter takes its default. A key with a JSON null value still counts as present.
        var mask0 = -1
        reader.beginObject()
        while (reader.hasNext()) {
            // -1 means a name outside the options; both the name and its value are skipped so the
            // reader stays on the next key.
            when (reader.selectName(options)) {
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
                0 -> {
                    akaCode = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and 0x0000001.inv()
                }
                1 -> {
                    adCategory = nullableIntAdapter.fromJson(reader)
                    mask0 = mask0 and 0x0000002.inv()
                }
            }
        }
        reader.endObject()

        // ~3 means bits 0 and 1 are both cleared. Example: with only akaCode present the mask is
        // -1 and ~1 = -2, bit 1 is still set, and adCategory takes its default.
        if (mask0 == 0x0000003.inv()) {
            return VastDescription(
                akaCode = akaCode,
                adCategory = adCategory
            )
        }

        // Looked up by reflection the first time a field is missing and then stored; two threads
        // racing here each look up the same constructor. The trailing marker type picks the
        // default-arguments constructor.
        @Suppress("UNCHECKED_CAST")
        val constructor = this.constructorRef ?:
                VastDescription::class.java.getDeclaredConstructor(
                    String::class.java,
                    Int::class.javaObjectType,
                    Int::class.java,
                    Util.DEFAULT_CONSTRUCTOR_MARKER
                ).also { this.constructorRef = it }
        // The mask tells that constructor which arguments to replace by defaults; the marker
        // argument is passed as null.
        return constructor.newInstance(
            akaCode,
            adCategory,
            mask0,
            null
        )
    }

    override fun toJson(writer: JsonWriter, value: VastDescription?) {
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }

        writer.beginObject()
        writer.name("akaCode")
        nullableStringAdapter.toJson(writer, value.akaCode)

        writer.name("adCategory")
        nullableIntAdapter.toJson(writer, value.adCategory)

        writer.endObject()
    }
}

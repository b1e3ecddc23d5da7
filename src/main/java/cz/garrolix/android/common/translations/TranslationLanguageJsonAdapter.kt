/*
 * Converts TranslationLanguage to and from JSON objects with Moshi. fromJson reads the known keys
 * into locals and tracks which defaulted fields were present in a bitmask. It then calls the
 * primary constructor when all of them were present, or the defaults constructor, found by
 * reflection, when any was missing. toJson always writes all four keys in a fixed order.
 */
package cz.garrolix.android.common.translations

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class TranslationLanguageJsonAdapter(
    moshi: Moshi
) : JsonAdapter<TranslationLanguage>() {
    /**
     * The key order here sets the indices returned by selectName: 0=code, 1=name, 2=pluralForms,
     * 3=pluralFormula.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("code",
        "name", "pluralForms", "pluralFormula")

    /**
     * The code, name and pluralFormula fields all share this adapter.
     */
    private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java,
        emptySet(), "code")

    private val nullableIntAdapter: JsonAdapter<Int?> = moshi.adapter(Int::class.javaObjectType,
        emptySet(), "pluralForms")

    /**
     * Lazily cached defaults constructor; two threads racing can at most both look it up.
     */
    @Volatile
    private var constructorRef: Constructor<TranslationLanguage>? = null

    override fun toString(): String = buildString(41) {
            append("GeneratedJsonAdapter(").append("TranslationLanguage").append(')') }

    override fun fromJson(reader: JsonReader): TranslationLanguage {
        var code: String? = null
        var name: String? = null
        var pluralForms: Int? = null
        var pluralFormula: String? = null
        // All bits start set, and bit 1, 2 or 3 is cleared when name, pluralForms or pluralFormula
        // is read, so a set bit means "use the default".
        var mask0 = -1
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                // code has no default value, so it gets no mask bit and stays null when absent.
                0 -> code = nullableStringAdapter.fromJson(reader)
                1 -> {
                    name = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and 0x00000002.inv()
                }

                2 -> {
                    pluralForms = nullableIntAdapter.fromJson(reader)
                    mask0 = mask0 and 0x00000004.inv()
                }

                3 -> {
                    pluralFormula = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and 0x00000008.inv()
                }

                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // 0xfffffff1 means bits 1–3 are all cleared. For example, JSON with only code and name
        // leaves the mask at 0xfffffffd, which takes the reflective path.
        return if (mask0 == 0xfffffff1.toInt()) {
            // All parameters with defaults are set, invoke the constructor directly
            TranslationLanguage(
                code = code,
                name = name,
                pluralForms = pluralForms,
                pluralFormula = pluralFormula
            )
        } else {
            // Reflectively invoke the synthetic defaults constructor
            @Suppress("UNCHECKED_CAST", "RedundantNullableReturnType")
            var localConstructor = this.constructorRef
            // The lookup targets the defaults constructor: the four fields, then an int mask, then
            // the marker type.
            if (localConstructor == null) {
                @Suppress("RedundantNullableReturnType")
                localConstructor = TranslationLanguage::class.java.getDeclaredConstructor(
                    String::class.java,
                    String::class.java,
                    Int::class.javaObjectType,
                    String::class.java,
                    Int::class.javaPrimitiveType,
                    Util.DEFAULT_CONSTRUCTOR_MARKER)!!
                this.constructorRef = localConstructor
            }
            // The mask tells the constructor which parameters to replace with their defaults, and
            // the trailing null fills the marker parameter.
            localConstructor.newInstance(
                code,
                name,
                pluralForms,
                pluralFormula,
                mask0,
                null
            )
        }
    }

    override fun toJson(writer: JsonWriter, value_: TranslationLanguage?) {
        if (value_ == null) {
            // This adapter rejects a null value itself, so callers needing nulls must use
            // nullSafe().
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("code")
        nullableStringAdapter.toJson(writer, value_.code)
        writer.name("name")
        nullableStringAdapter.toJson(writer, value_.name)
        writer.name("pluralForms")
        nullableIntAdapter.toJson(writer, value_.pluralForms)
        writer.name("pluralFormula")
        nullableStringAdapter.toJson(writer, value_.pluralFormula)
        writer.endObject()
    }
}

/*
 * Converts EnumFilter to and from a JSON object with "label" and "list". fromJson reads the fields
 * in any order into locals and uses a bit mask to record whether "list" appeared. It then calls
 * the public constructor, or, when "list" was absent, a reflected default-arguments constructor so
 * EnumFilter supplies its empty-map default. toJson writes both fields every time.
 */
package cz.garrolix.android.entities.vod.filter

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util

import java.lang.reflect.Constructor

class VodMetadataFilter_EnumFilterJsonAdapter(moshi: Moshi) :
        JsonAdapter<VodMetadataFilter.EnumFilter>() {
    /**
     * The indexes returned by selectName follow this order: 0 for "label", 1 for "list".
     */
    private val options: JsonReader.Options = JsonReader.Options.of("label", "list")

    private val stringAdapter: JsonAdapter<String> = moshi.adapter<String>(String::class.java,
            emptySet(), "label")

    private val mapOfStringStringAdapter: JsonAdapter<Map<String, String>> =
            moshi.adapter<Map<String, String>>(Types.newParameterizedType(Map::class.java,
            String::class.java, String::class.java), emptySet(), "list")

    @Volatile
    private var constructorRef: Constructor<VodMetadataFilter.EnumFilter>? = null

    override fun toString(): String {
        return StringBuilder(50).append("GeneratedJsonAdapter(VodMetadataFilter.EnumFilter)").toString()
    }

    override fun fromJson(reader: JsonReader): VodMetadataFilter.EnumFilter  {
		var label:String? = null
        var list:Map<String, String>? = null 
		// All bits set means every defaulted parameter still needs its default; only bit 1, for
		// list, is used here.
		var mask0:Int = -1 
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> {
                    // label was null but cannot be null
                    label = stringAdapter.fromJson(reader) ?:
                            throw Util.unexpectedNull("label", "label", reader)
                }
                1 -> {
                    list = mapOfStringStringAdapter.fromJson(reader) ?:
                            throw Util.unexpectedNull("list", "list", reader)
                    // Clears bit 1: -1 and inv(2) gives -3, which marks list as supplied. A
                    // repeated "list" key overwrites the earlier value and leaves the mask at -3.
                    mask0 = mask0 and 2.inv();
                }
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }

        reader.endObject()
        // -3 means list was read, so the public constructor can take both values directly.
        if (mask0 == -3) {
            // label was null but cannot be null
            label ?: throw Util.missingProperty("label", "label", reader)
            @Suppress("UNCHECKED_CAST") // list is implicitly a Map<String, String>
            list as Map<String, String>
            return VodMetadataFilter.EnumFilter(
                label,
                list
            )
        } else {
            var localConstructorRef = constructorRef
            if (localConstructorRef == null) {
                // The signature is the two properties, the Int mask and the marker type. With bit
                // 1 still set, EnumFilter ignores the null list passed below and uses its emptyMap
                // default.
                localConstructorRef = VodMetadataFilter.EnumFilter::class.java.getDeclaredConstructor(
                        String::class.java, Map::class.java, Int::class.javaPrimitiveType,
                        Util.DEFAULT_CONSTRUCTOR_MARKER)
                constructorRef = localConstructorRef
            }
            // label was null but cannot be null
            label ?: throw Util.missingProperty("label", "label", reader)
            return localConstructorRef.newInstance(
                label,
                list,
                mask0,
                null
            )
        }
    }

    override fun toJson(writer: JsonWriter, value_: VodMetadataFilter.EnumFilter?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("label")
        stringAdapter.toJson(writer, value_.label)
        writer.name("list")
        mapOfStringStringAdapter.toJson(writer, value_.list)
        writer.endObject()
    }
}

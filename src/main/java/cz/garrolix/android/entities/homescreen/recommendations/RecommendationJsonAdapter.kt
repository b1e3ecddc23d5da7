/*
 * Converts Recommendation to and from JSON with Moshi. info is a single RecommendationInfo, and
 * subcategories and days are both lists of RecommendationInfo handled by one shared list adapter.
 * fromJson reads fields by name and records in a bit mask which lists were present. It uses the
 * plain constructor when both lists were present, and otherwise a cached reflective constructor
 * that fills the missing lists with defaults.
 */
package cz.garrolix.android.entities.homescreen.recommendations

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util
import com.squareup.moshi.internal.Util.missingProperty
import com.squareup.moshi.internal.Util.unexpectedNull
import java.lang.reflect.Constructor

class RecommendationJsonAdapter(
    moshi: Moshi
) : JsonAdapter<Recommendation>() {

    /**
     * Indices 0, 1 and 2 here are the branch numbers used in fromJson.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("info", "subcategories", "days")

    private val recommendationInfoAdapter: JsonAdapter<RecommendationInfo> =
            moshi.adapter(RecommendationInfo::class.java, emptySet(), "info")

    private val listOfRecommendationInfoAdapter: JsonAdapter<List<RecommendationInfo>> =
            moshi.adapter(Types.newParameterizedType(List::class.java, RecommendationInfo::class.java),
            emptySet(), "subcategories")

    override fun toString(): String = buildString(36) {
        append("GeneratedJsonAdapter(").append("Recommendation").append(')')
    }

    /**
     * Caches the reflective constructor after its first lookup, and a race between threads only
     * repeats that lookup.
     */
    @Volatile
    private var constructorRef: Constructor<Recommendation>? = null

    override fun fromJson(reader: JsonReader): Recommendation {
        var info: RecommendationInfo? = null
        var subcategories: List<RecommendationInfo>? = null
        var days: List<RecommendationInfo>? = null
        // All bits start set. Reading subcategories clears bit 1 (0x2) and reading days clears bit
        // 2 (0x4), which are their parameter indices.
        var mask = -1
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                // info has no mask bit because it is required: a JSON null fails here, and an
                // absent info fails after the loop.
                0 -> info = recommendationInfoAdapter.fromJson(reader) ?:
                        throw unexpectedNull("info", "info", reader)
                1 -> {
                    subcategories = listOfRecommendationInfoAdapter.fromJson(reader) ?:
                            throw unexpectedNull("subcategories", "subcategories", reader)
                    mask = mask and 0xfffffffd.toInt()
                }
                2 -> {
                    days = listOfRecommendationInfoAdapter.fromJson(reader) ?:
                            throw unexpectedNull("days", "days", reader)
                    mask = mask and 0xfffffffb.toInt()
                }
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // 0xfffffff9 is -1 with bits 1 and 2 cleared, so it is reached only when both lists were
        // read. For example, an object with only info and days gives mask 0xfffffffb, which leaves
        // bit 1 set, so the reflective path defaults subcategories.
        if (mask == 0xfffffff9.toInt()) {
            // All parameters with defaults are set, invoke the constructor directly
            @Suppress("UNCHECKED_CAST")
            return Recommendation(
                info = info ?: throw missingProperty("info", "info", reader),
                subcategories = subcategories!!,
                days = days!!)
        } else {
            // Reflectively invoke the synthetic defaults constructor
            @Suppress("UNCHECKED_CAST")
            val localConstructor = constructorRef ?: Recommendation::class.java.getDeclaredConstructor(RecommendationInfo::class.java, List::class.java, List::class.java, Int::class.javaPrimitiveType, Util.DEFAULT_CONSTRUCTOR_MARKER).also { constructorRef = it }
            // The mask tells the synthetic constructor which of subcategories and days to replace
            // with defaults, and the trailing null fills the marker parameter.
            return localConstructor.newInstance(
                info ?: throw missingProperty("info", "info", reader),
                subcategories,
                days,
                mask,
                /* DefaultConstructorMarker */ null)
        }
    }

    /**
     * Writes info, subcategories and days in that order. A null value throws instead of being
     * written as JSON null.
     */
    override fun toJson(writer: JsonWriter, value: Recommendation?) {
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("info")
        recommendationInfoAdapter.toJson(writer, value.info)
        writer.name("subcategories")
        listOfRecommendationInfoAdapter.toJson(writer, value.subcategories)
        writer.name("days")
        listOfRecommendationInfoAdapter.toJson(writer, value.days)
        writer.endObject()
    }
}

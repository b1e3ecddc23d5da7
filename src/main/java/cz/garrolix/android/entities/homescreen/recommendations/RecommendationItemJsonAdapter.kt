/*
 * Converts RecommendationItem to and from JSON objects with Moshi, giving each field to a child
 * adapter that the constructor obtains once from the Moshi instance. fromJson reads fields by name
 * into local variables and keeps a bit mask that records whether events and genres were read. It
 * then builds the item either with the plain constructor or with a cached reflective constructor,
 * which lets a missing events or genres take its default. toJson writes every field in a fixed
 * order.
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
import cz.garrolix.android.entities.playbase.IpGenre
import java.lang.reflect.Constructor

class RecommendationItemJsonAdapter(
    moshi: Moshi
) : JsonAdapter<RecommendationItem>() {

    /**
     * The order of these names sets the indices that selectName returns in fromJson, so inserting
     * or reordering a name means renumbering the when branches to match.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("id", "type", "title",
            "description", "subtitle", "isSeries", "poster", "backdrop", "events", "ratingAge",
            "score", "genres")

    /**
     * Shared by id and title, which are both required, so fromJson rejects a JSON null in either
     * one.
     */
    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
            "id")

    private val typeAdapter: JsonAdapter<RecommendationItem.Type> =
            moshi.adapter(RecommendationItem.Type::class.java, emptySet(), "type")

    /**
     * Shared by description, subtitle, poster and backdrop, which may be null or absent.
     */
    private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java,
            emptySet(), "description")

    private val booleanAdapter: JsonAdapter<Boolean> = moshi.adapter(Boolean::class.java,
            emptySet(), "isSeries")

    private val listOfRecommendationItemEventAdapter: JsonAdapter<List<RecommendationItemEvent>> =
            moshi.adapter(Types.newParameterizedType(List::class.java,
            RecommendationItemEvent::class.java), emptySet(), "events")

    /**
     * The boxed Int type here, and the boxed Double type below, let a JSON null come back as null
     * instead of failing.
     */
    private val nullableIntAdapter: JsonAdapter<Int?> = moshi.adapter(Int::class.javaObjectType,
            emptySet(), "ratingAge")

    private val nullableDoubleAdapter: JsonAdapter<Double?> = moshi.adapter(Double::class.javaObjectType,
            emptySet(), "score")

    private val listOfIpGenreAdapter: JsonAdapter<List<IpGenre>> =
            moshi.adapter(Types.newParameterizedType(List::class.java, IpGenre::class.java),
            emptySet(), "genres")

    override fun toString(): String = buildString(40) {
        append("GeneratedJsonAdapter(").append("RecommendationItem").append(')')
    }

    @Volatile
    private var constructorRef: Constructor<RecommendationItem>? = null

    override fun fromJson(reader: JsonReader): RecommendationItem {
        var id: String? = null
        var type: RecommendationItem.Type? = null
        var title: String? = null
        var description: String? = null
        var subtitle: String? = null
        var isSeries: Boolean? = null
        var poster: String? = null
        var backdrop: String? = null
        var events: List<RecommendationItemEvent>? = null
        var ratingAge: Int? = null
        var score: Double? = null
        var genres: List<IpGenre>? = null
        // All bits start set. Reading events clears bit 8 and reading genres clears bit 11, which
        // are their parameter positions. A bit that is still set tells the synthetic constructor
        // to use that parameter's default.
        var mask = -1
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> {
                    // An explicit null for a required field fails at once here, while an absent
                    // field fails later in missingProperty.
                    id = stringAdapter.fromJson(reader) ?: throw unexpectedNull("id", "id", reader)
                }
                1 -> {
                    type = typeAdapter.fromJson(reader) ?: throw unexpectedNull("type", "type",
                            reader)
                }
                2 -> title = stringAdapter.fromJson(reader) ?: throw unexpectedNull("title",
                        "title", reader)
                3 -> description = nullableStringAdapter.fromJson(reader)
                4 -> {
                    subtitle = nullableStringAdapter.fromJson(reader)
                    continue
                }
                5 -> isSeries = booleanAdapter.fromJson(reader) ?: throw unexpectedNull("isSeries",
                        "isSeries", reader)
                6 -> poster = nullableStringAdapter.fromJson(reader)
                7 -> backdrop = nullableStringAdapter.fromJson(reader)
                8 -> {
                    events = listOfRecommendationItemEventAdapter.fromJson(reader) ?:
                            throw unexpectedNull("events", "events", reader)
                    // Clears bit 8 (0x100), because events is the ninth parameter, at index 8.
                    mask = mask and 0xfffffeff.toInt()
                }
                9 -> ratingAge = nullableIntAdapter.fromJson(reader)
                10 -> score = nullableDoubleAdapter.fromJson(reader)
                11 -> {
                    genres = listOfIpGenreAdapter.fromJson(reader) ?:
                            throw unexpectedNull("genres", "genres", reader)
                    // Clears bit 11 (0x800), because genres is at index 11.
                    mask = mask and 0xfffff7ff.toInt()
                }
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    // Keys that are not in options are skipped along with their whole value. A
                    // repeated known key overwrites the earlier value.
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // 0xfffff6ff is -1 with bits 8 and 11 cleared, so this branch runs only when both events
        // and genres were assigned, and that is why the !! below cannot throw. For example, an
        // object with events but no genres leaves mask at 0xfffffeff and takes the reflective
        // branch.
        if (mask == 0xfffff6ff.toInt()) {
            // All parameters with defaults are set, invoke the constructor directly
            @Suppress("UNCHECKED_CAST")
            return RecommendationItem(
                id = id ?: throw missingProperty("id", "id", reader),
                type = type ?: throw missingProperty("type", "type", reader),
                title = title ?: throw missingProperty("title", "title", reader),
                description = description,
                subtitle = subtitle,
                isSeries = isSeries ?: throw missingProperty("isSeries", "isSeries", reader),
                poster = poster,
                backdrop = backdrop,
                events = events!!,
                ratingAge = ratingAge,
                score = score,
                genres = genres!!)
        } else {
            // Reflectively invoke the synthetic defaults constructor
            @Suppress("UNCHECKED_CAST")
            val localConstructor = constructorRef ?: RecommendationItem::class.java.getDeclaredConstructor(String::class.java, RecommendationItem.Type::class.java, String::class.java, String::class.java, String::class.java, Boolean::class.javaPrimitiveType, String::class.java, String::class.java, List::class.java, Int::class.javaObjectType, Double::class.javaObjectType, List::class.java, Int::class.javaPrimitiveType, Util.DEFAULT_CONSTRUCTOR_MARKER).also { constructorRef = it }
            // The mask goes with the arguments, so the constructor puts in defaults for events or
            // genres wherever their bits are still set. The trailing null fills the marker
            // parameter.
            return localConstructor.newInstance(
                id ?: throw missingProperty("id", "id", reader),
                type ?: throw missingProperty("type", "type", reader),
                title ?: throw missingProperty("title", "title", reader),
                description,
                subtitle,
                isSeries ?: throw missingProperty("isSeries", "isSeries", reader),
                poster,
                backdrop,
                events,
                ratingAge,
                score,
                genres,
                mask,
                /* DefaultConstructorMarker */ null)
        }
    }

    /**
     * Writes all twelve names in a fixed order, each through the same adapter that fromJson reads
     * it with. events and genres are always written, so output fed back into fromJson takes the
     * direct-constructor branch.
     */
    override fun toJson(writer: JsonWriter, value: RecommendationItem?) {
        // A null item is refused rather than written as JSON null; callers who need null wrap this
        // adapter with nullSafe().
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("id")
        stringAdapter.toJson(writer, value.id)
        writer.name("type")
        typeAdapter.toJson(writer, value.type)
        writer.name("title")
        stringAdapter.toJson(writer, value.title)
        writer.name("description")
        nullableStringAdapter.toJson(writer, value.description)
        writer.name("subtitle")
        nullableStringAdapter.toJson(writer, value.subtitle)
        writer.name("isSeries")
        booleanAdapter.toJson(writer, value.isSeries)
        writer.name("poster")
        nullableStringAdapter.toJson(writer, value.poster)
        writer.name("backdrop")
        nullableStringAdapter.toJson(writer, value.backdrop)
        writer.name("events")
        listOfRecommendationItemEventAdapter.toJson(writer, value.events)
        writer.name("ratingAge")
        nullableIntAdapter.toJson(writer, value.ratingAge)
        writer.name("score")
        nullableDoubleAdapter.toJson(writer, value.score)
        writer.name("genres")
        listOfIpGenreAdapter.toJson(writer, value.genres)
        writer.endObject()
    }
}

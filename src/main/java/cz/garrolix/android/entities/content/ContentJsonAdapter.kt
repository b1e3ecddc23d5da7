/*
 * Converts Content to and from JSON with Moshi, handing each property to a per-type adapter that
 * is obtained from the Moshi instance once, at construction. fromJson matches each key against a
 * fixed name table, stores the value in a local and clears that property's bit in an Int mask.
 * After the object ends, the mask chooses between the plain constructor and Kotlin's
 * default-arguments constructor; the latter is found reflectively on first need and then cached.
 * toJson writes every property under its key, in the same order as the table.
 */
package cz.garrolix.android.entities.content

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

/**
 * Generated Moshi adapter for [Content].
 */
@Suppress("unused", "UNCHECKED_CAST")
internal class ContentJsonAdapter(moshi: Moshi) : JsonAdapter<Content>() {

    /**
     * Key table for selectName. A key's position here is both its case number in fromJson and the
     * mask bit it clears, so reordering the table means renumbering both.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("id", "type", "view", "title", "epgTitle", "description", "poster", "backdrop", "availability", "adultRating", "actions", "shortActions", "subItems", "recommendationMeta", "events", "start", "end", "stream", "showMeta", "channel", "recordingMeta", "watched")

    /**
     * Shared by id, type, title, epgTitle and description; the last argument names the property
     * for error reporting.
     */
    private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(
            String::class.java, emptySet(), "id")

    /**
     * Enum values are read and written through the adapter Moshi supplies for ContentViewEnum.
     */
    private val nullableContentViewEnumAdapter: JsonAdapter<ContentViewEnum?> = moshi.adapter(
            ContentViewEnum::class.java, emptySet(), "view")

    /**
     * One adapter serves both poster and backdrop.
     */
    private val nullableContentPictureAdapter: JsonAdapter<ContentPicture?> =
            moshi.adapter(ContentPicture::class.java, emptySet(), "poster")

    private val nullableContentAvailabilityAdapter: JsonAdapter<ContentAvailability?> =
            moshi.adapter(ContentAvailability::class.java, emptySet(), "availability")

    private val nullableContentAdultRatingAdapter: JsonAdapter<ContentAdultRating?> =
            moshi.adapter(ContentAdultRating::class.java, emptySet(), "adultRating")

    /**
     * Parameterized List<ContentAction> type, shared by actions and shortActions.
     */
    private val nullableListOfContentActionAdapter: JsonAdapter<List<ContentAction>?> =
            moshi.adapter(Types.newParameterizedType(List::class.java, ContentAction::class.java),
            emptySet(), "actions")

    /**
     * Shared by subItems and events.
     */
    private val nullableContentListAdapter: JsonAdapter<ContentList?> =
            moshi.adapter(ContentList::class.java, emptySet(), "subItems")

    private val nullableContentRecommendationMetaAdapter: JsonAdapter<ContentRecommendationMeta?> =
            moshi.adapter(ContentRecommendationMeta::class.java, emptySet(), "recommendationMeta")

    /**
     * Boxed Double type, so a JSON null reads as null and start and end can stay unset.
     */
    private val nullableDoubleAdapter: JsonAdapter<Double?> = moshi.adapter(Double::class.javaObjectType,
            emptySet(), "start")

    private val nullableContentPlayableAdapter: JsonAdapter<ContentPlayable?> =
            moshi.adapter(ContentPlayable::class.java, emptySet(), "stream")

    private val nullableContentShowMetaAdapter: JsonAdapter<ContentShowMeta?> =
            moshi.adapter(ContentShowMeta::class.java, emptySet(), "showMeta")

    /**
     * The nested channel is itself a Content, so parsing it goes back through an adapter for this
     * same type.
     */
    private val nullableContentAdapter: JsonAdapter<Content?> =
            moshi.adapter(Content::class.java, emptySet(), "channel")

    private val nullableContentRecordingMetaAdapter: JsonAdapter<ContentRecordingMeta?> =
            moshi.adapter(ContentRecordingMeta::class.java, emptySet(), "recordingMeta")

    private val nullableContentWatchedAdapter: JsonAdapter<ContentWatched?> =
            moshi.adapter(ContentWatched::class.java, emptySet(), "watched")

    /**
     * Caches the reflective constructor lookup. It is volatile so other threads see the value once
     * set; a race only repeats the lookup.
     */
    @Volatile
    private var constructorRef: Constructor<Content>? = null

    /**
     * Gives the adapter a readable name when printed.
     */
    override fun toString(): String = buildString(29) {
        append("GeneratedJsonAdapter(").append("Content").append(')') }

    /**
     * Keys may arrive in any order. A repeated key overwrites the earlier value, and its bit is
     * simply cleared again.
     */
    override fun fromJson(reader: JsonReader): Content {
        // All 32 bits start set, meaning every parameter still takes its default. Bits 0 to 21
        // belong to the 22 keys in options.
        var mask0 = -1
        reader.beginObject()
        var id: String? = null
        var type: String? = null
        var view: ContentViewEnum? = null
        var title: String? = null
        var epgTitle: String? = null
        var description: String? = null
        var poster: ContentPicture? = null
        var backdrop: ContentPicture? = null
        var availability: ContentAvailability? = null
        var adultRating: ContentAdultRating? = null
        var actions: List<ContentAction>? = null
        var shortActions: List<ContentAction>? = null
        var subItems: ContentList? = null
        var recommendationMeta: ContentRecommendationMeta? = null
        var events: ContentList? = null
        var start: Double? = null
        var end: Double? = null
        var stream: ContentPlayable? = null
        var showMeta: ContentShowMeta? = null
        var channel: Content? = null
        var recordingMeta: ContentRecordingMeta? = null
        var watched: ContentWatched? = null
        while (reader.hasNext()) {
            // Returns the key's index in options, or -1 for a name not in the table.
            when (reader.selectName(this.options)) {
                -1 -> {
                    // Skips unknown keys together with their values, including whole nested
                    // objects or arrays, so extra API fields do not fail parsing.
                    reader.skipName()
                    reader.skipValue()
                }
                0 -> {
                    id = this.nullableStringAdapter.fromJson(reader)
                    // Clears bit 0, marking id as supplied, so -1 becomes 0xfffffffe. A key
                    // present with a JSON null value still counts as supplied.
                    mask0 = mask0 and 0xfffffffe.toInt()
                }
                1 -> {
                    type = this.nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and 0xfffffffd.toInt()
                }
                2 -> {
                    view = this.nullableContentViewEnumAdapter.fromJson(reader)
                    mask0 = mask0 and 0xfffffffb.toInt()
                }
                3 -> {
                    title = this.nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and 0xfffffff7.toInt()
                }
                4 -> {
                    epgTitle = this.nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and 0xffffffef.toInt()
                }
                5 -> {
                    description = this.nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and 0xffffffdf.toInt()
                }
                6 -> {
                    poster = this.nullableContentPictureAdapter.fromJson(reader)
                    mask0 = mask0 and 0xffffffbf.toInt()
                }
                7 -> {
                    backdrop = this.nullableContentPictureAdapter.fromJson(reader)
                    mask0 = mask0 and 0xffffff7f.toInt()
                }
                8 -> {
                    availability = this.nullableContentAvailabilityAdapter.fromJson(reader)
                    mask0 = mask0 and 0xfffffeff.toInt()
                }
                9 -> {
                    adultRating = this.nullableContentAdultRatingAdapter.fromJson(reader)
                    // Case 9 clears bit 9 (value 512), the same position adultRating holds in the
                    // constructor's parameter list.
                    mask0 = mask0 and 0xfffffdff.toInt()
                }
                10 -> {
                    actions = this.nullableListOfContentActionAdapter.fromJson(reader)
                    mask0 = mask0 and 0xfffffbff.toInt()
                }
                11 -> {
                    shortActions = this.nullableListOfContentActionAdapter.fromJson(reader)
                    mask0 = mask0 and 0xfffff7ff.toInt()
                }
                12 -> {
                    subItems = nullableContentListAdapter.fromJson(reader)
                    mask0 = mask0 and 0xffffefff.toInt()
                }
                13 -> {
                    recommendationMeta =
                            this.nullableContentRecommendationMetaAdapter.fromJson(reader)
                    mask0 = mask0 and 0xffffdfff.toInt()
                }
                14 -> {
                    events = nullableContentListAdapter.fromJson(reader)
                    mask0 = mask0 and 0xffffbfff.toInt()
                }
                15 -> {
                    // start and end stay raw doubles here; Content converts them to milliseconds
                    // only when its getters are read.
                    start = this.nullableDoubleAdapter.fromJson(reader)
                    mask0 = mask0 and 0xffff7fff.toInt()
                }
                16 -> {
                    end = this.nullableDoubleAdapter.fromJson(reader)
                    mask0 = mask0 and 0xfffeffff.toInt()
                }
                17 -> {
                    stream = this.nullableContentPlayableAdapter.fromJson(reader)
                    mask0 = mask0 and 0xfffdffff.toInt()
                }
                18 -> {
                    showMeta = this.nullableContentShowMetaAdapter.fromJson(reader)
                    mask0 = mask0 and 0xfffbffff.toInt()
                }
                19 -> {
                    // Parses the nested channel object as a full Content, recursively.
                    channel = this.nullableContentAdapter.fromJson(reader)
                    mask0 = mask0 and 0xfff7ffff.toInt()
                }
                20 -> {
                    recordingMeta = this.nullableContentRecordingMetaAdapter.fromJson(reader)
                    mask0 = mask0 and 0xffefffff.toInt()
                }
                21 -> {
                    watched = this.nullableContentWatchedAdapter.fromJson(reader)
                    // Last key, bit 21. Once all 22 keys have been read, the mask is 0xffc00000.
                    mask0 = mask0 and 0xffdfffff.toInt()
                }
            }
        }
        // Consumes the closing brace; the reader throws if it is not at the end of this object.
        reader.endObject()
        // Only bits 22 to 31 remain set when every key was present, so all values go straight to
        // the constructor. Because every default is null, a missing key only changes which
        // constructor runs, not the resulting values.
        if (mask0 == 0xffc00000.toInt()) {
            // All parameters with defaults are set, invoke the constructor directly
            return Content(
                    id = id,
                    type = type,
                    view = view,
                    title = title,
                    epgTitle = epgTitle,
                    description = description,
                    poster = poster,
                    backdrop = backdrop,
                    availability = availability,
                    adultRating = adultRating,
                    actions = actions,
                    shortActions = shortActions,
                    subItems = subItems,
                    recommendationMeta = recommendationMeta,
                    events = events,
                    start = start,
                    end = end,
                    stream = stream,
                    showMeta = showMeta,
                    channel = channel,
                    recordingMeta = recordingMeta,
                    watched = watched)
        } else {
            // Reflectively invoke the synthetic defaults constructor (includes default-applying
            // mask parameters), using the cached value or reflectively looking up the synthetic
            // constructor on first invocation.
            // This code should only be hit if the constructor has default values
            @Suppress("DEPRECATION")
            val localConstructor: Constructor<Content> = this.constructorRef
                    ?: Content::class.java.getDeclaredConstructor(String::class.java,
                            String::class.java, ContentViewEnum::class.java, String::class.java,
                            String::class.java, String::class.java, ContentPicture::class.java,
                            ContentPicture::class.java, ContentAvailability::class.java,
                            ContentAdultRating::class.java, List::class.java, List::class.java,
                            ContentList::class.java, ContentRecommendationMeta::class.java,
                            ContentList::class.java, Double::class.javaObjectType,
                            Double::class.javaObjectType, ContentPlayable::class.java,
                            ContentShowMeta::class.java, Content::class.java,
                            ContentRecordingMeta::class.java, ContentWatched::class.java,
                            Int::class.javaPrimitiveType, Util.DEFAULT_CONSTRUCTOR_MARKER)
                    .also { this.constructorRef = it }
            // Passes the 22 values, then the mask, then null for the marker parameter. The mask's
            // set bits tell the defaults constructor which arguments to replace. For example, a
            // document with only id and title leaves -1 with bits 0 and 3 cleared, so the other 20
            // take their null defaults.
            return localConstructor.newInstance(id, type, view, title, epgTitle, description, poster,
                    backdrop, availability, adultRating, actions, shortActions, subItems,
                    recommendationMeta, events, start, end, stream, showMeta, channel, recordingMeta,
                    watched, mask0, null)
        }
    }

    /**
     * Writes all 22 keys in table order. Null values are emitted or dropped according to the
     * writer's serializeNulls setting.
     */
    override fun toJson(writer: JsonWriter, value_: Content?) {
        if (value_ == null) {
            // A null Content cannot be written directly; callers wrap the adapter with nullSafe
            // for that.
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("id")
        this.nullableStringAdapter.toJson(writer, value_.id)
        writer.name("type")
        this.nullableStringAdapter.toJson(writer, value_.type)
        writer.name("view")
        this.nullableContentViewEnumAdapter.toJson(writer, value_.view)
        writer.name("title")
        this.nullableStringAdapter.toJson(writer, value_.title)
        writer.name("epgTitle")
        this.nullableStringAdapter.toJson(writer, value_.epgTitle)
        writer.name("description")
        this.nullableStringAdapter.toJson(writer, value_.description)
        writer.name("poster")
        this.nullableContentPictureAdapter.toJson(writer, value_.poster)
        writer.name("backdrop")
        this.nullableContentPictureAdapter.toJson(writer, value_.backdrop)
        writer.name("availability")
        this.nullableContentAvailabilityAdapter.toJson(writer, value_.availability)
        writer.name("adultRating")
        this.nullableContentAdultRatingAdapter.toJson(writer, value_.adultRating)
        writer.name("actions")
        this.nullableListOfContentActionAdapter.toJson(writer, value_.actions)
        writer.name("shortActions")
        this.nullableListOfContentActionAdapter.toJson(writer, value_.shortActions)
        writer.name("subItems")
        this.nullableContentListAdapter.toJson(writer, value_.subItems)
        writer.name("recommendationMeta")
        this.nullableContentRecommendationMetaAdapter.toJson(writer, value_.recommendationMeta)
        writer.name("events")
        this.nullableContentListAdapter.toJson(writer, value_.events)
        writer.name("start")
        this.nullableDoubleAdapter.toJson(writer, value_.start)
        writer.name("end")
        this.nullableDoubleAdapter.toJson(writer, value_.end)
        writer.name("stream")
        this.nullableContentPlayableAdapter.toJson(writer, value_.stream)
        writer.name("showMeta")
        this.nullableContentShowMetaAdapter.toJson(writer, value_.showMeta)
        writer.name("channel")
        this.nullableContentAdapter.toJson(writer, value_.channel)
        writer.name("recordingMeta")
        this.nullableContentRecordingMetaAdapter.toJson(writer, value_.recordingMeta)
        writer.name("watched")
        this.nullableContentWatchedAdapter.toJson(writer, value_.watched)
        writer.endObject()
    }
}

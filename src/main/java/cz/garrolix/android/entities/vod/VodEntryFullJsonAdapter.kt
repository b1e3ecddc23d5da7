/*
 * Converts VodEntryFull to and from JSON with Moshi, handing each property to a per-type adapter
 * built once when the adapter is constructed. Reading walks the object's keys, fills local
 * variables and records in a bit mask which defaultable lists appeared. It then picks a
 * constructor: the plain one when all three lists were present, otherwise Kotlin's
 * default-argument constructor, found by reflection and cached for later calls. Writing always
 * emits all four keys in a fixed order.
 */
package cz.garrolix.android.entities.vod

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class VodEntryFullJsonAdapter(moshi: Moshi) : JsonAdapter<VodEntryFull>() {
    /**
     * The position of each name here is the index selectName returns, so the when branches 0 to 3
     * depend on this order.
     */
    private val options: JsonReader.Options =
        JsonReader.Options.of("entry", "events", "related", "categories")

    private val vodEntryAdapter: JsonAdapter<VodEntry> = moshi.adapter<VodEntry>(
        VodEntry::class.java, emptySet(),
        "vodEntry"
    )

    private val listOfVodEventAdapter: JsonAdapter<List<VodEvent>> =
        moshi.adapter<List<VodEvent>>(
            Types.newParameterizedType(List::class.java, VodEvent::class.java),
            emptySet(), "events"
        )

    private val listOfVodEntryAdapter: JsonAdapter<List<VodEntry>> =
        moshi.adapter<List<VodEntry>>(
            Types.newParameterizedType(List::class.java, VodEntry::class.java),
            emptySet(), "relatedEntries"
        )

    private val listOfVodCategoryAdapter: JsonAdapter<List<VodCategory>> =
        moshi.adapter<List<VodCategory>>(
            Types.newParameterizedType(List::class.java, VodCategory::class.java),
            emptySet(), "categories"
        )

    /**
     * Holds the reflective constructor used when some list was absent; volatile makes the stored
     * reference visible across threads, and concurrent first calls simply look it up more than
     * once.
     */
    @Volatile
    private var constructorRef: Constructor<VodEntryFull>? = null

    override fun toString(): String {
        return "GeneratedJsonAdapter(VodEntryFull)"
    }

    @Suppress("NAME_SHADOWING")
    override fun fromJson(reader: JsonReader): VodEntryFull? {
        var vodEntry: VodEntry? = null
        var events: List<VodEvent>? = null
        var relatedEntries: List<VodEntry>? = null
        var categories: List<VodCategory>? = null

        // Each bit cleared marks a defaulted parameter that was present in the JSON
        var mask = -1
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
                0 -> {
                    vodEntry = vodEntryAdapter.fromJson(reader)
                    // An explicit JSON null throws here instead of falling back to a default, and
                    // the same holds for the three lists below.
                    if (vodEntry == null) {
                        throw Util.unexpectedNull(
                            "vodEntry", "entry",
                            reader
                        )
                    }
                }
                1 -> {
                    events = listOfVodEventAdapter.fromJson(reader)
                    if (events == null) {
                        throw Util.unexpectedNull(
                            "events", "events",
                            reader
                        )
                    }
                    // Clearing bit 1 marks events as supplied, and bits 2 and 3 do the same for
                    // related and categories; bit 0, for entry, is never cleared because that
                    // parameter has no default.
                    mask = mask and 0x00000002.inv()
                }
                2 -> {
                    relatedEntries = listOfVodEntryAdapter.fromJson(reader)
                    if (relatedEntries == null) {
                        throw Util.unexpectedNull(
                            "relatedEntries", "related",
                            reader
                        )
                    }
                    mask = mask and 0x00000004.inv()
                }
                3 -> {
                    categories = listOfVodCategoryAdapter.fromJson(reader)
                    if (categories == null) {
                        throw Util.unexpectedNull(
                            "categories", "categories",
                            reader
                        )
                    }
                    mask = mask and 0x00000008.inv()
                }
            }
        }
        reader.endObject()
        // 0xfffffff1 is -1 with bits 1 to 3 cleared, meaning every list key appeared. For example,
        // JSON with only entry and events leaves mask at 0xfffffffd, so the else branch runs and
        // related and categories get their empty defaults.
        return if (mask == 0xfffffff1.toInt()) {
            VodEntryFull.CREATOR
            VodEntryFull(
                vodEntry
                        ?: throw Util.missingProperty("vodEntry", "entry", reader),
                events as List<VodEvent>,
                relatedEntries as List<VodEntry>,
                categories as List<VodCategory>
            )
        } else {
            val localConstructor = constructorRef
                ?: VodEntryFull::class.java.getDeclaredConstructor(
                    VodEntry::class.java, List::class.java,
                    List::class.java, List::class.java,
                    Int::class.javaPrimitiveType, Util.DEFAULT_CONSTRUCTOR_MARKER
                )
                    .also { constructorRef = it }
            // The default-argument constructor replaces each parameter whose mask bit is still set
            // with its default, so lists left null here are never used; the trailing null fills
            // the marker parameter.
            localConstructor.newInstance(
                vodEntry
                        ?: throw Util.missingProperty("vodEntry", "entry", reader),
                events,
                relatedEntries,
                categories,
                mask,
                null
            )
        }
    }

    override fun toJson(writer: JsonWriter, value_: VodEntryFull?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        // Every key is written even when its list is empty, so the output always contains all four
        // keys.
        writer.beginObject()
        writer.name("entry")
        vodEntryAdapter.toJson(writer, value_.vodEntry)
        writer.name("events")
        listOfVodEventAdapter.toJson(writer, value_.events)
        writer.name("related")
        listOfVodEntryAdapter.toJson(writer, value_.relatedEntries)
        writer.name("categories")
        listOfVodCategoryAdapter.toJson(writer, value_.categories)
        writer.endObject()
    }
}

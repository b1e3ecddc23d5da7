/*
 * Converts VodCategory to and from JSON with Moshi, handing each field to a typed adapter built
 * once in the constructor. fromJson accepts fields in any order and skips unknown names. It
 * rejects JSON nulls for id, name, entries and database, and records in a bit mask which defaulted
 * parameters appeared. If all of them appeared it calls the plain constructor; otherwise it calls
 * Kotlin's defaults constructor through reflection, so absent fields take their declared defaults.
 * toJson writes all seven keys.
 */
package cz.garrolix.android.entities.vod

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class VodCategoryJsonAdapter(moshi: Moshi) : JsonAdapter<VodCategory>() {
    /**
     * A name's position in this list is the index selectName returns, so the when branches 0 to 6
     * must stay in the same order as these names.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("id", "name", "logo", "entryCount",
	    "entries", "poster", "database")

    /**
     * Shared by id and name; fromJson treats a null result from it as an error.
     */
    private val stringAdapter: JsonAdapter<String> =
            moshi.adapter<String>(String::class.java, emptySet(), "id")

    private val nullableStringAdapter: JsonAdapter<String?> =
	    moshi.adapter<String?>(String::class.java, emptySet(), "logo")

    private val nullableIntAdapter: JsonAdapter<Int?> =
	    moshi.adapter<Int?>(Int::class.javaObjectType, emptySet(), "entryCount")

    private val listOfLongAdapter: JsonAdapter<List<Long>> =
        moshi.adapter<List<Long>>(Types.newParameterizedType(List::class.java, Long::class.javaObjectType),
		emptySet(), "entries")

    private val vodDatabaseAdapter: JsonAdapter<VodDatabase> = moshi.adapter<VodDatabase>(VodDatabase::class.java, emptySet(), "database")

    /**
     * Holds the reflected defaults constructor after its first lookup; it is volatile so a value
     * set by one thread is seen by others.
     */
    @Volatile
    private var constructorRef: Constructor<VodCategory>? = null
    override fun toString(): kotlin.String {
        return StringBuilder(33).apply {
            append("GeneratedJsonAdapter(").append("VodCategory").append(')')
        }.toString()
    }

    override fun fromJson(reader: JsonReader): VodCategory {
        var id: String? = null
        var name: String? = null
        var logo: String? = null
        var entryCount: Int? = null
        var entries: List<Long>? = null
        var poster: String? = null
        var database: VodDatabase? = null
        // Each cleared bit marks a defaulted constructor parameter that was present in the JSON
        var constructorMaxMasks: Int = -1
 
        reader.beginObject()
        while (reader.hasNext()){
            // Returns the matching index in options, or -1 for a name not in the list, whose value
            // is then skipped.
            when(reader.selectName(options)){
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
                0 -> {
                    id = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("id", "id", reader)
                }
                1 -> {
                    name = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("name", "name", reader)
                }
                2 -> {
                    // logo clears no mask bit, so its value is passed as read, or as null when the
                    // key is absent.
                    logo = nullableStringAdapter.fromJson(reader)
                }
                3 -> {
                    entryCount = nullableIntAdapter.fromJson(reader)
                    // Bit 3 matches entryCount's parameter position. It is cleared even when the
                    // value read is null, so an explicit null replaces the default.
                    constructorMaxMasks = constructorMaxMasks and 8.inv()
                }
                4 -> {
                    entries = listOfLongAdapter.fromJson(reader) ?: throw Util.unexpectedNull("entries", "entries", reader)
                    constructorMaxMasks = constructorMaxMasks and 16.inv()
                }
                5 -> {
                    poster = nullableStringAdapter.fromJson(reader)
                    constructorMaxMasks = constructorMaxMasks and 32.inv()
                }
                6 -> {
                    database = vodDatabaseAdapter.fromJson(reader) ?: throw Util.unexpectedNull("database", "database", reader)
                    constructorMaxMasks = constructorMaxMasks and 64.inv()
                }
            }
        }

        reader.endObject()

        // -121 is -1 with bits 8, 16, 32 and 64 cleared (-1 - 120). It holds only when entryCount,
        // entries, poster and database were all present, so the casts never meet a missing entries
        // or database.
        if (constructorMaxMasks == -121) {
            return VodCategory(id ?: throw Util.missingProperty("id", "id", reader),
		    name ?: throw Util.missingProperty("name", "name", reader),
		    logo, entryCount, entries as List<Long>, poster, database as VodDatabase)
        }
        // The parameter types are VodCategory's seven properties, then the Int mask and the marker
        // type of Kotlin's synthetic defaults constructor; the lookup runs once and is then
        // reused.
        val localConstructor: Constructor<VodCategory> = this.constructorRef ?: VodCategory::class.java.getDeclaredConstructor(String::class.java, String::class.java, String::class.java, Int::class.javaObjectType, List::class.java, String::class.java, VodDatabase::class.java, Int::class.javaPrimitiveType, Util.DEFAULT_CONSTRUCTOR_MARKER).also {
            this.constructorRef = it
        }
	    // Parameters whose mask bit is still set receive their declared defaults, so the nulls
	    // passed for absent fields are not kept; a missing id or name still throws.
	    return localConstructor.newInstance(id ?: throw Util.missingProperty("id", "id", reader),
            name ?: throw Util.missingProperty("name", "name", reader),
            logo,
            entryCount,
            entries,
            poster,
            database,
            constructorMaxMasks,
            null
        )
    }

    override fun toJson(writer: JsonWriter, value: VodCategory?) {
        // Rejects null; to write a nullable category, use this adapter wrapped with nullSafe().
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }

        // Keys are written in the same order as options, one for each property.
        writer.beginObject()
        writer.name("id")
        stringAdapter.toJson(writer, value.id)

        writer.name("name")
        stringAdapter.toJson(writer, value.name)

        writer.name("logo")
        nullableStringAdapter.toJson(writer, value.logo)
        writer.name("entryCount")
	    nullableIntAdapter.toJson(writer, value.entryCount)
        writer.name("entries")
        listOfLongAdapter.toJson(writer, value.entries)
        writer.name("poster")
        nullableStringAdapter.toJson(writer, value.poster)
        writer.name("database")
        vodDatabaseAdapter.toJson(writer, value.database)
        writer.endObject()
    }
}

/*
 * Converts ContentShowMeta objects to and from JSON with Moshi. Construction fetches one child
 * adapter per distinct field type from the given Moshi. fromJson matches each incoming name
 * against the options table, passes the value to the matching child adapter and builds the result.
 * toJson walks the properties in a fixed order and passes each back to the same adapters. seasonId
 * is handled apart: it is not a constructor argument, so it is assigned after construction and
 * only when its key appeared. The adapter keeps no state between calls, so one instance can serve
 * repeated reads and writes.
 */
package cz.garrolix.android.entities.content

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

class ContentShowMetaJsonAdapter(
        moshi: Moshi
) : JsonAdapter<ContentShowMeta>() {
    /**
     * The position of each name here is the index selectName returns, so it must stay aligned with
     * the when branches in fromJson; for example "seasonId" sits at index 20 and reaches the
     * branch that also sets seasonIdPresent. A new field means appending a name here and adding a
     * branch with the next index.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("watched", "year",
            "ratingStars", "duration", "shortTitle", "episodeNo", "seasonNo"
    , "externalLinks", "origins", "genres", "actors", "directors", "screenwriters",
            "cameramen", "music", "keywords", "trailer", "series", "bundleID", "mdbTitleID",
            "seasonId")

    /**
     * Each child adapter is requested once, at construction, and the third argument is the
     * property name passed to Moshi with that lookup. The adapter itself is reused for every field
     * of the same type.
     */
    private val nullableContentWatchedAdapter: JsonAdapter<ContentWatched?> =
            moshi.adapter(ContentWatched::class.java, emptySet(), "watched")

    /**
     * Serves both year and shortTitle.
     */
    private val nullableStringAdapter: JsonAdapter<String?> =
            moshi.adapter(String::class.java, emptySet(), "year")

    /**
     * Shared by ratingStars, duration and bundleID, all of which are read and written as Double.
     */
    private val nullableDoubleAdapter: JsonAdapter<Double?> =
            moshi.adapter(Double::class.javaObjectType, emptySet(), "ratingStars")

    /**
     * Shared by episodeNo, seasonNo, mdbTitleID and seasonId.
     */
    private val nullableLongAdapter: JsonAdapter<Long?> =
            moshi.adapter(Long::class.javaObjectType, emptySet(), "episodeNo")

    private val nullableContentShowExternalLinkAdapter: JsonAdapter<ContentShowExternalLink?> =
            moshi.adapter(ContentShowExternalLink::class.java, emptySet(), "externalLinks")

    /**
     * One adapter serves all eight list fields, from origins through keywords.
     */
    private val nullableContentListAdapter: JsonAdapter<ContentList?> =
            moshi.adapter(ContentList::class.java, emptySet(), "origins")

    private val nullableContentStreamAdapter: JsonAdapter<ContentStream?> =
            moshi.adapter(ContentStream::class.java, emptySet(), "trailer")

    private val nullableContentAdapter: JsonAdapter<Content?> =
            moshi.adapter(Content::class.java, emptySet(), "series")

    /**
     * The builder capacity 37 is the exact output length: 21 characters for
     * "GeneratedJsonAdapter(", 15 for "ContentShowMeta" and 1 for the closing parenthesis.
     */
    override fun toString(): String =
            StringBuilder(37).apply {
                append("GeneratedJsonAdapter(").append("ContentShowMeta").append(')')
            }.toString()

    /**
     * Every field starts as null, so a key absent from the object leaves its property null. If a
     * key occurs twice, the later value overwrites the earlier one.
     */
    override fun fromJson(reader: JsonReader): ContentShowMeta {
        reader.beginObject()
        var watched: ContentWatched? = null
        var year: String? = null
        var ratingStars: Double? = null
        var duration: Double? = null
        var shortTitle: String? = null
        var episodeNo: Long? = null
        var seasonNo: Long? = null
        var externalLinks: ContentShowExternalLink? = null
        var origins: ContentList? = null
        var genres: ContentList? = null
        var actors: ContentList? = null
        var directors: ContentList? = null
        var screenwriters: ContentList? = null
        var cameramen: ContentList? = null
        var music: ContentList? = null
        var keywords: ContentList? = null
        var trailer: ContentStream? = null
        var series: Content? = null
        var bundleID: Double? = null
        var mdbTitleID: Long? = null
        var seasonId: Long? = null
        // Tells an absent seasonId apart from an explicit JSON null. Both leave the local null,
        // but only an explicit null overwrites whatever value ContentShowMeta itself gives the
        // property.
        var seasonIdPresent = false
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    // skipValue consumes the whole value, including nested objects or arrays, so
                    // reading resumes at the next name.
                    reader.skipValue()
                }
                0 -> watched = nullableContentWatchedAdapter.fromJson(reader)
                1 -> year = nullableStringAdapter.fromJson(reader)
                2 -> ratingStars = nullableDoubleAdapter.fromJson(reader)
                3 -> duration = nullableDoubleAdapter.fromJson(reader)
                4 -> shortTitle = nullableStringAdapter.fromJson(reader)
                5 -> episodeNo = nullableLongAdapter.fromJson(reader)
                6 -> seasonNo = nullableLongAdapter.fromJson(reader)
                7 -> externalLinks = nullableContentShowExternalLinkAdapter.fromJson(reader)
                8 -> origins = nullableContentListAdapter.fromJson(reader)
                9 -> genres = nullableContentListAdapter.fromJson(reader)
                10 -> actors = nullableContentListAdapter.fromJson(reader)
                11 -> directors = nullableContentListAdapter.fromJson(reader)
                12 -> screenwriters = nullableContentListAdapter.fromJson(reader)
                13 -> cameramen = nullableContentListAdapter.fromJson(reader)
                14 -> music = nullableContentListAdapter.fromJson(reader)
                15 -> keywords = nullableContentListAdapter.fromJson(reader)
                16 -> trailer = nullableContentStreamAdapter.fromJson(reader)
                17 -> series = nullableContentAdapter.fromJson(reader)
                18 -> bundleID = nullableDoubleAdapter.fromJson(reader)
                19 -> mdbTitleID = nullableLongAdapter.fromJson(reader)
                20 -> {
                    seasonId = nullableLongAdapter.fromJson(reader)
                    seasonIdPresent = true
                }
            }
        }
        // Reached only once hasNext reports false, so the reader is at the closing brace that
        // endObject expects.
        reader.endObject()
        val result = ContentShowMeta(
        watched = watched,
        year = year,
        ratingStars = ratingStars,
        duration = duration,
        shortTitle = shortTitle,
        episodeNo = episodeNo,
        seasonNo = seasonNo,
        externalLinks = externalLinks,
        origins = origins,
        genres = genres,
        actors = actors,
        directors = directors,
        screenwriters = screenwriters,
        cameramen = cameramen,
        music = music,
        keywords = keywords,
        trailer = trailer,
        series = series,
        bundleID = bundleID,
        mdbTitleID = mdbTitleID
        )
        // seasonId is not a constructor parameter, so it is set afterwards. It is set only when
        // the key was read, which keeps the class's own value when the JSON lacks the key.
        if (seasonIdPresent) {
            result.seasonId = seasonId
        }
        return result
    }

    override fun toJson(writer: JsonWriter, value_: ContentShowMeta?) {
        // Only non-null values are written here; nullable output needs the nullSafe() wrapper,
        // which handles null before this method is called.
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        // Names are written in the options order, each followed by its value through the same
        // child adapter that reads it, so fromJson can read the written object back. seasonId is
        // written every time, unlike in reading, where it is applied only when present.
        writer.beginObject()
        writer.name("watched")
        nullableContentWatchedAdapter.toJson(writer, value_.watched)
        writer.name("year")
        nullableStringAdapter.toJson(writer, value_.year)
        writer.name("ratingStars")
        nullableDoubleAdapter.toJson(writer, value_.ratingStars)
        writer.name("duration")
        nullableDoubleAdapter.toJson(writer, value_.duration)
        writer.name("shortTitle")
        nullableStringAdapter.toJson(writer, value_.shortTitle)
        writer.name("episodeNo")
        nullableLongAdapter.toJson(writer, value_.episodeNo)
        writer.name("seasonNo")
        nullableLongAdapter.toJson(writer, value_.seasonNo)
        writer.name("externalLinks")
        nullableContentShowExternalLinkAdapter.toJson(writer, value_.externalLinks)
        writer.name("origins")
        nullableContentListAdapter.toJson(writer, value_.origins)
        writer.name("genres")
        nullableContentListAdapter.toJson(writer, value_.genres)
        writer.name("actors")
        nullableContentListAdapter.toJson(writer, value_.actors)
        writer.name("directors")
        nullableContentListAdapter.toJson(writer, value_.directors)
        writer.name("screenwriters")
        nullableContentListAdapter.toJson(writer, value_.screenwriters)
        writer.name("cameramen")
        nullableContentListAdapter.toJson(writer, value_.cameramen)
        writer.name("music")
        nullableContentListAdapter.toJson(writer, value_.music)
        writer.name("keywords")
        nullableContentListAdapter.toJson(writer, value_.keywords)
        writer.name("trailer")
        nullableContentStreamAdapter.toJson(writer, value_.trailer)
        writer.name("series")
        nullableContentAdapter.toJson(writer, value_.series)
        writer.name("bundleID")
        nullableDoubleAdapter.toJson(writer, value_.bundleID)
        writer.name("mdbTitleID")
        nullableLongAdapter.toJson(writer, value_.mdbTitleID)
        writer.name("seasonId")
        nullableLongAdapter.toJson(writer, value_.seasonId)
        writer.endObject()
    }
}

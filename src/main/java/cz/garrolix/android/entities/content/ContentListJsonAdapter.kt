/*
 * Converts ContentList to and from JSON with Moshi, reading the nodes array through a
 * List<Content> adapter and the pageInfo object through its own adapter.
 */
package cz.garrolix.android.entities.content

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types

/**
 * Generated Moshi adapter for [ContentList].
 */
@Suppress("unused", "UNCHECKED_CAST")
internal class ContentListJsonAdapter(moshi: Moshi) : JsonAdapter<ContentList>() {

    /**
     * Index 0 is nodes and index 1 is pageInfo, matching the cases in fromJson.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("nodes", "pageInfo")

    private val nullableListOfContentAdapter: JsonAdapter<List<Content>?> = moshi.adapter(
            Types.newParameterizedType(List::class.java, Content::class.java), emptySet(), "nodes")

    private val nullableContentPageInfoAdapter: JsonAdapter<ContentPageInfo?> =
            moshi.adapter(ContentPageInfo::class.java, emptySet(), "pageInfo")

    override fun toString(): String = buildString(33) {
        append("GeneratedJsonAdapter(").append("ContentList").append(')') }

    /**
     * Missing keys leave their local null, and a repeated key keeps the last value. No mask is
     * needed because neither constructor parameter has a default.
     */
    override fun fromJson(reader: JsonReader): ContentList {
        var nodes: List<Content>? = null
        var pageInfo: ContentPageInfo? = null
        reader.beginObject()
        while (reader.hasNext()) {
        when (reader.selectName(this.options)) {
        -1 -> {
            // Unknown name, skip it.
            reader.skipName()
            // Skips the value of any other key, including nested content.
            reader.skipValue()
        }
        0 -> nodes = this.nullableListOfContentAdapter.fromJson(reader)
        1 -> pageInfo = this.nullableContentPageInfoAdapter.fromJson(reader)
    }
    }
        reader.endObject()
        return ContentList(nodes, pageInfo)
    }

    /**
     * Always writes both keys; whether null values appear in the output depends on the writer's
     * serializeNulls setting.
     */
    override fun toJson(writer: JsonWriter, value_: ContentList?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("nodes")
        this.nullableListOfContentAdapter.toJson(writer, value_.nodes)
        writer.name("pageInfo")
        this.nullableContentPageInfoAdapter.toJson(writer, value_.pageInfo)
        writer.endObject()
    }
}

/*
 * Reads and writes the JSON of SeasonItemQuery results with Apollo adapters, one object per nested
 * result class. Data reads "content" through Content, which reads __typename, id and subItems.
 * When __typename is one of five listed types, Content rewinds and reads the same JSON object
 * again through OnIShow to get showMeta. SubItems likewise rewinds to pass its whole object to the
 * episode-list fragment adapter. The rewinds depend on obj(true), which buffers the object first,
 * and toJson mirrors each step by writing fragment and inline fields into the enclosing object.
 */
package cz.garrolix.android.api_content.adapter

import com.apollographql.apollo3.api.NullableStringAdapter
import com.apollographql.apollo3.api.StringAdapter
import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.evaluate
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.obj
import com.apollographql.apollo3.api.possibleTypes
import cz.garrolix.android.api_content.SeasonItemQuery
import cz.garrolix.android.api_content.fragment.EpisodeContentListDetailImpl_ResponseAdapter

object SeasonItemQuery_ResponseAdapter {

    /**
     * @see [cz.garrolix.android.api_content.SeasonItemQuery.Content]
     */
    object Content : Adapter<SeasonItemQuery.Content> {
        /**
         * selectName returns an index into this list, so the order fixes the when branches: 0 is
         * __typename, 1 is id and 2 is subItems.
         */
        val RESPONSE_NAMES = listOf("__typename", "id", "subItems")
        override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): SeasonItemQuery.Content {
            var __typename: String? = null
            var id: String? = null
            var subItems: SeasonItemQuery.SubItems? = null
            var onIShow: SeasonItemQuery.OnIShow? = null
            // Reads known fields in any order; any result outside the listed indexes ends the
            // loop.
            while (true) {
                when (reader.selectName(RESPONSE_NAMES)) {
                    0 -> __typename = StringAdapter.fromJson(reader, customScalarAdapters)
                    1 -> id = StringAdapter.fromJson(reader, customScalarAdapters)
                    2 -> subItems = SubItems.obj(true).fromJson(reader, customScalarAdapters)
                    else -> break
                }
            }
            // __typename is required here because the type check below depends on it; if it is
            // missing, check throws IllegalStateException.
            check(__typename != null) {
                "__typename was not found"
            }
            // For example, a __typename of "VodEntry" matches, so onIShow is read; any type
            // outside the five listed leaves onIShow null.
            if (possibleTypes("ChannelEvent", "ContentShow", "PvrBundle", "PvrRecording", "VodEntry").evaluate(customScalarAdapters.adapterContext.variables(), __typename, customScalarAdapters.adapterContext, null)) {
                // Returns to the start of this object so OnIShow can pick out showMeta from fields
                // the loop above skipped; this works because Data wraps Content in obj(true),
                // which buffers the object.
                reader.rewind()
                onIShow = OnIShow.fromJson(reader, customScalarAdapters)
            }
            
            // id and subItems are non-null in the result, so a response without either fails here
            // with a NullPointerException.
            return SeasonItemQuery.Content(
                    __typename = __typename,
                    id = id!!,
                    subItems = subItems!!,
                    onIShow = onIShow
            )
        }

        override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: SeasonItemQuery.Content) {
            writer.name("__typename")
            StringAdapter.toJson(writer, customScalarAdapters, value.__typename)
            writer.name("id")
            StringAdapter.toJson(writer, customScalarAdapters, value.id)
            writer.name("subItems")
            SubItems.obj(true).toJson(writer, customScalarAdapters, value.subItems)
            
            // OnIShow writes no field name of its own, so showMeta ends up in the same JSON object
            // as id and subItems.
            if (value.onIShow != null) {
                OnIShow.toJson(writer, customScalarAdapters, value.onIShow)
            }
        }
    }

    /**
     * @see [cz.garrolix.android.api_content.SeasonItemQuery.Data]
     */
    object Data : Adapter<SeasonItemQuery.Data> {
        val RESPONSE_NAMES = listOf("content")
        override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): SeasonItemQuery.Data {
            var content: SeasonItemQuery.Content? = null
            while (true) {
                when (reader.selectName(RESPONSE_NAMES)) {
                    // content is buffered so Content can rewind it for the OnIShow pass.
                    0 -> content = Content.obj(true).fromJson(reader, customScalarAdapters)
                    else -> break
                }
            }
            // A response without "content" throws here instead of yielding empty data.
            return SeasonItemQuery.Data(
                    content = content!!
            )
        }

        override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: SeasonItemQuery.Data) {
            writer.name("content")
            Content.obj(true).toJson(writer, customScalarAdapters, value.content)
        }
    }

    /**
     * @see [cz.garrolix.android.api_content.SeasonItemQuery.OnIShow]
     */
    object OnIShow : Adapter<SeasonItemQuery.OnIShow> {
        val RESPONSE_NAMES = listOf("showMeta")
        override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): SeasonItemQuery.OnIShow {
            var showMeta: SeasonItemQuery.ShowMeta? = null
            while (true) {
                when (reader.selectName(RESPONSE_NAMES)) {
                    // Uses obj() without buffering because ShowMeta never rewinds.
                    0 -> showMeta = ShowMeta.obj().fromJson(reader, customScalarAdapters)
                    else -> break
                }
            }
            return SeasonItemQuery.OnIShow(
                    showMeta = showMeta!!
            )
        }

        override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: SeasonItemQuery.OnIShow) {
            writer.name("showMeta")
            ShowMeta.obj().toJson(writer, customScalarAdapters, value.showMeta)
        }
    }

    /**
     * @see [cz.garrolix.android.api_content.SeasonItemQuery.ShowMeta]
     */
    object ShowMeta : Adapter<SeasonItemQuery.ShowMeta> {
        val RESPONSE_NAMES = listOf("shortTitle")
        override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): SeasonItemQuery.ShowMeta {
            var shortTitle: String? = null
            while (true) {
                when (reader.selectName(RESPONSE_NAMES)) {
                    // shortTitle may be JSON null or absent, and either case gives a null title.
                    0 -> shortTitle = NullableStringAdapter.fromJson(reader, customScalarAdapters)
                    else -> break
                }
            }
            return SeasonItemQuery.ShowMeta(
                    shortTitle = shortTitle
            )
        }

        override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: SeasonItemQuery.ShowMeta) {
            writer.name("shortTitle")
            NullableStringAdapter.toJson(writer, customScalarAdapters, value.shortTitle)
        }
    }

    /**
     * @see [cz.garrolix.android.api_content.SeasonItemQuery.SubItems]
     */
    object SubItems : Adapter<SeasonItemQuery.SubItems> {
        val RESPONSE_NAMES = listOf("__typename")
        override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): SeasonItemQuery.SubItems {
            var __typename: String? = null
            while (true) {
                when (reader.selectName(RESPONSE_NAMES)) {
                    0 -> __typename = StringAdapter.fromJson(reader, customScalarAdapters)
                    else -> break
                }
            }
            // Rewinds so the fragment adapter reads the whole object again, including __typename;
            // obj(true) in Content makes this possible.
            reader.rewind()
            val episodeContentListDetail = EpisodeContentListDetailImpl_ResponseAdapter.EpisodeContentListDetail.fromJson(reader = reader, customScalarAdapters = customScalarAdapters)
            return SeasonItemQuery.SubItems(
                    __typename = __typename!!,
                    episodeContentListDetail = episodeContentListDetail
            )
        }

        override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: SeasonItemQuery.SubItems) {
            writer.name("__typename")
            StringAdapter.toJson(writer, customScalarAdapters, value.__typename)
            
            // Fragment fields go into the same object right after __typename, which mirrors how
            // fromJson reads them.
            EpisodeContentListDetailImpl_ResponseAdapter.EpisodeContentListDetail.toJson(writer = writer, customScalarAdapters = customScalarAdapters, value = value.episodeContentListDetail)
        }
    }
}

/*
 * Reads and writes the response of SearchInitCategoryQuery between JSON and its Kotlin model
 * classes using Apollo adapters. Parsing enters at Data, which hands the content object to
 * Content. Content reads its own fields and hands subItems to SubItems. Depending on __typename,
 * it then re-reads the same object through OnIRecommendation, which uses RecommendationMeta.
 * SubItems reads __typename and then re-reads its whole object through the
 * CategoryContentListLegacy fragment adapter. Both re-reads rely on reader.rewind(), so the
 * objects they rewind over are wrapped with obj(true). Writing follows the same tree and puts
 * fragment and inline-fragment fields into the enclosing object.
 */
package cz.garrolix.android.api_content.adapter

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.NullableStringAdapter
import com.apollographql.apollo3.api.StringAdapter
import com.apollographql.apollo3.api.evaluate
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.obj
import com.apollographql.apollo3.api.possibleTypes
import cz.garrolix.android.api_content.SearchInitCategoryQuery
import cz.garrolix.android.api_content.fragment.CategoryContentListLegacyImpl_ResponseAdapter

object SearchInitCategoryQuery_ResponseAdapter {


    /**
     * @see [SearchInitCategoryQuery.Content]
     */
    object Content: Adapter<SearchInitCategoryQuery.Content> {
        /**
         * Each pass of the loop takes the next field name, and the branch number is that name's
         * position in RESPONSE_NAMES; any other result ends the loop. Fields stay null until seen,
         * so a missing required field surfaces as a NullPointerException from the !! in the
         * constructor call below.
         */
        override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): SearchInitCategoryQuery.Content {
            var __typename: String? = null
            var id: String? = null
            var title: String? = null
            var subItems: SearchInitCategoryQuery.SubItems? = null
            var onIRecommendation: SearchInitCategoryQuery.OnIRecommendation? = null

            while(true) {
                when (reader.selectName(RESPONSE_NAMES)) {
                    0 -> __typename = StringAdapter.fromJson(reader, customScalarAdapters)
                    1 -> id = StringAdapter.fromJson(reader, customScalarAdapters)
                    2 -> title = StringAdapter.fromJson(reader, customScalarAdapters)
                    3 -> subItems = SubItems.obj(true).fromJson(reader, customScalarAdapters)
                    else -> break
                }
            }
            // __typename decides whether the recommendation part exists, so a response without it
            // fails here with IllegalStateException instead of silently dropping that part.
            check(__typename != null) { "__typename was not found" }
            // For example, __typename "VodEntry" is in the list, so the object is read a second
            // time for recommendationMeta; a type not listed leaves onIRecommendation null.
            if (possibleTypes("Channel", "ChannelEvent", "ContentShow", "Person", "PvrBundle", "PvrRecording", "RecommendedContent", "VodEntry")
                            .evaluate(customScalarAdapters.adapterContext.variables(), __typename, customScalarAdapters.adapterContext, null)) {
                // Moves the reader back to the start of this object, because the loop above does
                // not pick out recommendationMeta. This works only because Data wraps Content with
                // obj(true).
                reader.rewind()
                onIRecommendation = OnIRecommendation.fromJson(reader, customScalarAdapters)
            }

            return SearchInitCategoryQuery.Content(
                    __typename = __typename,
                    id = id!!,
                    title = title!!,
                    subItems = subItems!!,
                    onIRecommendation = onIRecommendation
            )
        }

        /**
         * The recommendation fields are not nested under their own name but written into this same
         * object, matching how fromJson reads them back from it.
         */
        override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: SearchInitCategoryQuery.Content) {
            writer.name("__typename")
            StringAdapter.toJson(writer, customScalarAdapters, value.__typename)

            writer.name("id")
            StringAdapter.toJson(writer, customScalarAdapters, value.id)

            writer.name("title")
            StringAdapter.toJson(writer, customScalarAdapters, value.title)

            writer.name("subItems")
            SubItems.obj(true).toJson(writer, customScalarAdapters, value.subItems)

            if (value.onIRecommendation != null) { OnIRecommendation.toJson(writer, customScalarAdapters, value.onIRecommendation) }
        }

        /**
         * fromJson's branch numbers 0 to 3 are positions in this list, so adding or reordering
         * names means changing the when branches with it.
         */
        val RESPONSE_NAMES = listOf("__typename", "id", "title", "subItems")
    }

    /**
     * @see [SearchInitCategoryQuery.Data]
     */
    object Data: Adapter<SearchInitCategoryQuery.Data> {
        /**
         * Content is read through a buffered object adapter so that Content can rewind within it;
         * a response without content throws at content!!.
         */
        override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): SearchInitCategoryQuery.Data {
            var content: SearchInitCategoryQuery.Content? = null

            while(true) {
                when (reader.selectName(RESPONSE_NAMES)) {
                    0 -> content = Content.obj(true).fromJson(reader, customScalarAdapters)
                    else -> break
                }
            }

            return SearchInitCategoryQuery.Data(
                    content = content!!
            )
        }

        override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: SearchInitCategoryQuery.Data) {
            writer.name("content")
            Content.obj(true).toJson(writer, customScalarAdapters, value.content)
        }

        val RESPONSE_NAMES = listOf("content")
    }

    /**
     * @see [SearchInitCategoryQuery.OnIRecommendation]
     */
    object OnIRecommendation: Adapter<SearchInitCategoryQuery.OnIRecommendation> {
        /**
         * Called from Content after a rewind, so it sees every field of the content object but
         * picks out only recommendationMeta; if that field is absent, recommendationMeta!! throws.
         */
        override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): SearchInitCategoryQuery.OnIRecommendation {
            var recommendationMeta: SearchInitCategoryQuery.RecommendationMeta? = null

            while(true) {
                when (reader.selectName(RESPONSE_NAMES)) {
                    0 -> recommendationMeta = RecommendationMeta.obj().fromJson(reader, customScalarAdapters)
                    else -> break
                }
            }

            return SearchInitCategoryQuery.OnIRecommendation(
                    recommendationMeta = recommendationMeta!!
            )
        }

        /**
         * Writes no surrounding object, since Content.toJson calls it while the content object is
         * already open.
         */
        override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: SearchInitCategoryQuery.OnIRecommendation) {
            writer.name("recommendationMeta")
            RecommendationMeta.obj().toJson(writer, customScalarAdapters, value.recommendationMeta)
        }

        val RESPONSE_NAMES = listOf("recommendationMeta")
    }

    /**
     * @see [SearchInitCategoryQuery.RecommendationMeta]
     */
    object RecommendationMeta: Adapter<SearchInitCategoryQuery.RecommendationMeta> {
        override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): SearchInitCategoryQuery.RecommendationMeta {
            var recommID: String? = null

            while(true) {
                when (reader.selectName(RESPONSE_NAMES)) {
                    // recommID accepts a JSON null, and an absent field also leaves it null, so
                    // this adapter does not fail when recommID is missing.
                    0 -> recommID = NullableStringAdapter.fromJson(reader, customScalarAdapters)
                    else -> break
                }
            }

            return SearchInitCategoryQuery.RecommendationMeta(
                    recommID = recommID
            )
        }

        override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: SearchInitCategoryQuery.RecommendationMeta) {
            writer.name("recommID")
            NullableStringAdapter.toJson(writer, customScalarAdapters, value.recommID)
        }

        val RESPONSE_NAMES = listOf("recommID")
    }

    /**
     * @see [SearchInitCategoryQuery.SubItems]
     */
    object SubItems: Adapter<SearchInitCategoryQuery.SubItems> {
        /**
         * The first pass reads only __typename. It then rewinds and lets the fragment adapter
         * parse all fields of the same object, which needs the buffering from Content's
         * SubItems.obj(true). A missing __typename throws at __typename!!.
         */
        override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): SearchInitCategoryQuery.SubItems {
            var __typename: String? = null

            while(true) {
                when (reader.selectName(RESPONSE_NAMES)) {
                    0 -> __typename = StringAdapter.fromJson(reader, customScalarAdapters)
                    else -> break
                }
            }
            reader.rewind()
            val categoryContentListLegacy = CategoryContentListLegacyImpl_ResponseAdapter.CategoryContentListLegacy.fromJson(reader, customScalarAdapters)
            return SearchInitCategoryQuery.SubItems(
                    __typename = __typename!!,
                    categoryContentListLegacy = categoryContentListLegacy
            )
        }

        override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: SearchInitCategoryQuery.SubItems) {
            writer.name("__typename")
            StringAdapter.toJson(writer, customScalarAdapters, value.__typename)

            // The fragment's fields go straight after __typename into the same object, mirroring
            // the rewind-based read.
            CategoryContentListLegacyImpl_ResponseAdapter.CategoryContentListLegacy.toJson(writer, customScalarAdapters, value.categoryContentListLegacy)
        }

        val RESPONSE_NAMES = listOf("__typename")
    }
}

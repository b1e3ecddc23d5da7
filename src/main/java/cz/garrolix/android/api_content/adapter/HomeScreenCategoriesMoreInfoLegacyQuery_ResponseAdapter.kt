/*
 * Converts the JSON response of HomeScreenCategoriesMoreInfoLegacyQuery into its Kotlin data
 * classes and back. Data reads the contentList array and hands each element to ContentList.
 * ContentList reads the scalar fields and subItems of each element, and for the listed typenames
 * it reads the same object a second time through OnIRecommendation and RecommendationMeta.
 * SubItems likewise reads its object a second time through the shared
 * CategoryContentListHomeScreenLegacy fragment adapter. These second reads use rewind, so the
 * adapters for those objects are wrapped with obj(true), which buffers the object before parsing
 * starts. Required fields that are missing make fromJson throw through !! or error().
 */
package cz.garrolix.android.api_content.adapter

import com.apollographql.apollo3.api.NullableStringAdapter
import com.apollographql.apollo3.api.StringAdapter
import com.apollographql.apollo3.api.evaluate
import com.apollographql.apollo3.api.list
import com.apollographql.apollo3.api.obj
import com.apollographql.apollo3.api.possibleTypes
import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter

import cz.garrolix.android.api_content.HomeScreenCategoriesMoreInfoLegacyQuery
import cz.garrolix.android.api_content.fragment.CategoryContentListHomeScreenLegacyImpl_ResponseAdapter

object HomeScreenCategoriesMoreInfoLegacyQuery_ResponseAdapter {
    object Data : Adapter<HomeScreenCategoriesMoreInfoLegacyQuery.Data> {
        /**
         * Field names matched by selectName; the position of a name in this list is the branch
         * number used in the when of fromJson.
         */
        val RESPONSE_NAMES: List<String> = listOf(
            "contentList"
        )

        override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): HomeScreenCategoriesMoreInfoLegacyQuery.Data {
            var _contentList: List<HomeScreenCategoriesMoreInfoLegacyQuery.ContentList>? = null
            // Reads fields until selectName returns anything other than a listed index; if
            // contentList never appears it stays null and the !! below throws a
            // NullPointerException.
            while (true) {
                when (reader.selectName(RESPONSE_NAMES)) {
                    // obj(true) buffers each element so that ContentList and SubItems can rewind
                    // inside it, and list() turns a JSON array of, say, three objects into a
                    // three-item list.
                    0 -> _contentList = ContentList.obj(true).list().fromJson(reader, customScalarAdapters)

                    else -> break
                }
            }
            return HomeScreenCategoriesMoreInfoLegacyQuery.Data(
                contentList = _contentList!!
            )
        }

        override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: HomeScreenCategoriesMoreInfoLegacyQuery.Data) {
            writer.name("contentList")
            ContentList.obj(true).list().toJson(writer, customScalarAdapters, value.contentList)
        }
    }

    object OnIRecommendation : Adapter<HomeScreenCategoriesMoreInfoLegacyQuery.OnIRecommendation> {
        val RESPONSE_NAMES: List<String> = listOf(
            "recommendationMeta"
        )

        override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): HomeScreenCategoriesMoreInfoLegacyQuery.OnIRecommendation {
            var _recommendationMeta: HomeScreenCategoriesMoreInfoLegacyQuery.RecommendationMeta? = null
            while (true) {
                when (reader.selectName(RESPONSE_NAMES)) {
                    // A plain unbuffered obj() is enough here because RecommendationMeta never
                    // rewinds.
                    0 -> _recommendationMeta = RecommendationMeta.obj().fromJson(reader, customScalarAdapters)

                    else -> break
                }
            }
            return HomeScreenCategoriesMoreInfoLegacyQuery.OnIRecommendation(
                recommendationMeta = _recommendationMeta!!
            )
        }

        override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: HomeScreenCategoriesMoreInfoLegacyQuery.OnIRecommendation) {
            writer.name("recommendationMeta")
            RecommendationMeta.obj().toJson(writer, customScalarAdapters, value.recommendationMeta)
        }
    }

    object RecommendationMeta : Adapter<HomeScreenCategoriesMoreInfoLegacyQuery.RecommendationMeta> {
        val RESPONSE_NAMES: List<String> = listOf(
            "recommID"
        )

        override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): HomeScreenCategoriesMoreInfoLegacyQuery.RecommendationMeta {
            var _recommID: String? = null
            while (true) {
                when (reader.selectName(RESPONSE_NAMES)) {
                    // recommID is nullable, so an absent or null value gives
                    // RecommendationMeta(recommID = null) instead of an exception.
                    0 -> _recommID = NullableStringAdapter.fromJson(reader, customScalarAdapters)
                    else -> break
                }
            }
            return HomeScreenCategoriesMoreInfoLegacyQuery.RecommendationMeta(
                recommID = _recommID
            )
        }

        override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: HomeScreenCategoriesMoreInfoLegacyQuery.RecommendationMeta) {
            writer.name("recommID")
            NullableStringAdapter.toJson(writer, customScalarAdapters, value.recommID)
        }
    }

    object ContentList : Adapter<HomeScreenCategoriesMoreInfoLegacyQuery.ContentList> {
        /**
         * This order fixes the indices 0 to 4 that fromJson switches on.
         */
        val RESPONSE_NAMES: List<String> = listOf(
            "__typename",
            "id",
            "type",
            "title",
            "subItems",
        )

        override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): HomeScreenCategoriesMoreInfoLegacyQuery.ContentList {
            var __typename: String? = null
            var _id: String? = null
            var _type: String? = null
            var _title: String? = null
            var _subItems: HomeScreenCategoriesMoreInfoLegacyQuery.SubItems? = null
            // Stays null unless the typename check below matches.
            var onIRecommendation: HomeScreenCategoriesMoreInfoLegacyQuery.OnIRecommendation? = null
            while (true) {
                when (reader.selectName(RESPONSE_NAMES)) {
                    0 -> __typename = StringAdapter.fromJson(reader, customScalarAdapters)
                    1 -> _id = StringAdapter.fromJson(reader, customScalarAdapters)
                    2 -> _type = StringAdapter.fromJson(reader, customScalarAdapters)
                    3 -> _title = StringAdapter.fromJson(reader, customScalarAdapters)
                    4 -> _subItems = SubItems.obj(true).fromJson(reader, customScalarAdapters)

                    else -> break
                }
            }
            // __typename decides whether the fragment applies, so a missing __typename stops
            // parsing with an IllegalStateException.
            if (__typename != null) {
                // evaluate is true only when __typename is one of these eight names; for example,
                // "VodEntry" causes the object to be read again as OnIRecommendation, while
                // "Album" leaves onIRecommendation null.
                if (possibleTypes(
                            "Channel",
                            "ChannelEvent",
                            "ContentShow",
                            "Person",
                            "PvrBundle",
                            "PvrRecording",
                            "RecommendedContent",
                            "VodEntry",
                        ).evaluate(customScalarAdapters.adapterContext.variables(), __typename, customScalarAdapters.adapterContext, null)
                ) {
                    // Then read the data from the same JsonReader
                    reader.rewind()
                    // After the rewind this starts again from the first field of the same object
                    // and picks out recommendationMeta; a matching object that lacks it throws
                    // through the !! in OnIRecommendation.
                    onIRecommendation = OnIRecommendation.fromJson(reader, customScalarAdapters)
                }
            } else {
                error("__typename was not found")
            }

            // id, type, title and subItems are all required, and any one of them missing throws a
            // NullPointerException here.
            return HomeScreenCategoriesMoreInfoLegacyQuery.ContentList(
                __typename = __typename,
                id = _id!!,
                type = _type!!,
                title = _title!!,
                subItems = _subItems!!,
                onIRecommendation = onIRecommendation
            )
        }

        override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: HomeScreenCategoriesMoreInfoLegacyQuery.ContentList) {
            writer.name("__typename")
            StringAdapter.toJson(writer, customScalarAdapters, value.__typename)

            writer.name("id")
            StringAdapter.toJson(writer, customScalarAdapters, value.id)

            writer.name("type")
            StringAdapter.toJson(writer, customScalarAdapters, value.type)

            writer.name("title")
            StringAdapter.toJson(writer, customScalarAdapters, value.title)

            writer.name("subItems")
            SubItems.obj(true).toJson(writer, customScalarAdapters, value.subItems)
            // When present, the fragment writes recommendationMeta into the same JSON object after
            // subItems instead of nesting it, which matches the flat shape that fromJson reads.
            if (value.onIRecommendation != null) {
                OnIRecommendation.toJson(writer, customScalarAdapters, value.onIRecommendation)
            }
        }
    }

    object SubItems : Adapter<HomeScreenCategoriesMoreInfoLegacyQuery.SubItems> {
        val RESPONSE_NAMES: List<String> = listOf(
            "__typename",
        )

        override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): HomeScreenCategoriesMoreInfoLegacyQuery.SubItems {
            var __typename:String? = null
            while (true) {
                when (reader.selectName(RESPONSE_NAMES)) {
                    0 -> __typename = StringAdapter.fromJson(reader, customScalarAdapters)
                    else -> break
                }
            }
            // After __typename is taken, rewind restarts the object so that the fragment adapter
            // sees every field, including __typename again.
            reader.rewind()
            val _categoryContentListHomeScreenLegacy = CategoryContentListHomeScreenLegacyImpl_ResponseAdapter.CategoryContentListHomeScreenLegacy.fromJson(reader, customScalarAdapters)
            return HomeScreenCategoriesMoreInfoLegacyQuery.SubItems(
                __typename = __typename!!,
                categoryContentListHomeScreenLegacy = _categoryContentListHomeScreenLegacy
            )
        }

        override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: HomeScreenCategoriesMoreInfoLegacyQuery.SubItems) {
            writer.name("__typename")
            StringAdapter.toJson(writer, customScalarAdapters, value.__typename)

            // The fragment appends its own fields to the same object after __typename, mirroring
            // the flat JSON that fromJson consumed.
            CategoryContentListHomeScreenLegacyImpl_ResponseAdapter.CategoryContentListHomeScreenLegacy.toJson(writer, customScalarAdapters, value.categoryContentListHomeScreenLegacy)
        }
    }
}

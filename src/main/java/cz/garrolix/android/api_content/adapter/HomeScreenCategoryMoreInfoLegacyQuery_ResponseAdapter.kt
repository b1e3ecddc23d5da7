/*
 * Converts the JSON response of HomeScreenCategoryMoreInfoLegacyQuery to and from Kotlin data
 * classes, reading down from Data through Content into SubItems and, only for some types,
 * OnIRecommendation and RecommendationMeta. Content and SubItems are read with obj(true), which
 * buffers the object so the reader can be rewound and the same fields read again by another
 * adapter. Content takes that second pass only when its __typename is one of the listed types.
 * SubItems always hands the rewound object to the CategoryContentListHomeScreenLegacy fragment
 * adapter. When writing, those second-pass adapters put their fields into the same object, after
 * the fields written here.
 */
package cz.garrolix.android.api_content.adapter

import com.apollographql.apollo3.api.NullableStringAdapter
import com.apollographql.apollo3.api.StringAdapter
import com.apollographql.apollo3.api.evaluate
import com.apollographql.apollo3.api.obj
import com.apollographql.apollo3.api.possibleTypes
import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter

import cz.garrolix.android.api_content.HomeScreenCategoryMoreInfoLegacyQuery
import cz.garrolix.android.api_content.fragment.CategoryContentListHomeScreenLegacyImpl_ResponseAdapter

object HomeScreenCategoryMoreInfoLegacyQuery_ResponseAdapter {

  /**
   * @see [cz.garrolix.android.api_content.HomeScreenCategoryMoreInfoLegacyQuery.Data]
   */
  object Data : Adapter<HomeScreenCategoryMoreInfoLegacyQuery.Data> {
    val RESPONSE_NAMES: List<String> = listOf("content")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): HomeScreenCategoryMoreInfoLegacyQuery.Data {
      var _content: HomeScreenCategoryMoreInfoLegacyQuery.Content? = null
      loop@ while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          // obj(true) buffers the content object, which Content.fromJson needs because it calls
          // reader.rewind().
          0 -> _content = Content.obj(true).fromJson(reader, customScalarAdapters)
          else -> break@loop
        }
      }
      return HomeScreenCategoryMoreInfoLegacyQuery.Data(
        content = _content!!
      )
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: HomeScreenCategoryMoreInfoLegacyQuery.Data) {
      writer.name("content")
      Content.obj(true).toJson(writer, customScalarAdapters, value.content)
    }
  }

  /**
   * @see [cz.garrolix.android.api_content.HomeScreenCategoryMoreInfoLegacyQuery.Content]
   */
  object Content : Adapter<HomeScreenCategoryMoreInfoLegacyQuery.Content> {
    /**
     * recommendationMeta is not listed, so this first pass does not take it; only the rewound pass
     * in OnIRecommendation reads it.
     */
    val RESPONSE_NAMES: List<String> = listOf("__typename", "id", "type", "title", "subItems")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): HomeScreenCategoryMoreInfoLegacyQuery.Content {
      var _typename: String? = null
      var _id: String? = null
      var _type: String? = null
      var _title: String? = null
      var _subItems: HomeScreenCategoryMoreInfoLegacyQuery.SubItems? = null
      loop@ while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> _typename = StringAdapter.fromJson(reader, customScalarAdapters)
          1 -> _id = StringAdapter.fromJson(reader, customScalarAdapters)
          2 -> _type = StringAdapter.fromJson(reader, customScalarAdapters)
          3 -> _title = StringAdapter.fromJson(reader, customScalarAdapters)
          4 -> _subItems = SubItems.obj(true).fromJson(reader, customScalarAdapters)
          else -> break@loop
        }
      }
      var onIRecommendation: HomeScreenCategoryMoreInfoLegacyQuery.OnIRecommendation? = null
      val __typename = _typename
      // The type check below needs __typename, so its absence fails here with a message instead of
      // later at a `!!`.
      if (__typename === null) {
        throw IllegalStateException("__typename was not found")
      }
      // Matches __typename against the listed types: for example "Channel" or "VodEntry" passes
      // and OnIRecommendation is filled, while any name outside the list leaves it null. The
      // adapter context and its variables are passed to evaluate along with the name.
      if (possibleTypes("Channel", "ChannelEvent", "ContentShow", "Person", "PvrBundle", "PvrRecording", "RecommendedContent", "VodEntry").evaluate(customScalarAdapters.adapterContext.variables(), __typename, customScalarAdapters.adapterContext, null)) {
        // Goes back to the start of the buffered content object so OnIRecommendation can read
        // recommendationMeta from it; this depends on the obj(true) buffering applied in Data.
        reader.rewind()
        // Called without obj() because the reader is already positioned inside the object.
        onIRecommendation = OnIRecommendation.fromJson(reader, customScalarAdapters)
      }
      return HomeScreenCategoryMoreInfoLegacyQuery.Content(
        __typename = __typename,
        id = _id!!,
        type = _type!!,
        title = _title!!,
        subItems = _subItems!!,
        onIRecommendation = onIRecommendation
      )
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: HomeScreenCategoryMoreInfoLegacyQuery.Content) {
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
      // The conditional fields are written only when present and go directly into the open content
      // object, so a type outside the list produces no recommendationMeta key.
      if (value.onIRecommendation != null) {
        OnIRecommendation.toJson(writer = writer, customScalarAdapters = customScalarAdapters, value = value.onIRecommendation)
      }
    }
  }

  /**
   * @see [cz.garrolix.android.api_content.HomeScreenCategoryMoreInfoLegacyQuery.SubItems]
   */
  object SubItems : Adapter<HomeScreenCategoryMoreInfoLegacyQuery.SubItems> {
    /**
     * Only __typename is taken here; all other fields of subItems are left to the fragment adapter
     * in the second pass.
     */
    val RESPONSE_NAMES: List<String> = listOf("__typename")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): HomeScreenCategoryMoreInfoLegacyQuery.SubItems {
      var _typename: String? = null
      loop@ while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> _typename = StringAdapter.fromJson(reader, customScalarAdapters)
          else -> break@loop
        }
      }
      // Rewinds every time, because the fragment adapter reads its fields from this same buffered
      // subItems object.
      reader.rewind()
      val categoryContentListHomeScreenLegacy = CategoryContentListHomeScreenLegacyImpl_ResponseAdapter.CategoryContentListHomeScreenLegacy.fromJson(reader, customScalarAdapters)
      return HomeScreenCategoryMoreInfoLegacyQuery.SubItems(
          __typename = _typename!!,
          categoryContentListHomeScreenLegacy = categoryContentListHomeScreenLegacy
      )
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: HomeScreenCategoryMoreInfoLegacyQuery.SubItems) {
      writer.name("__typename")
      StringAdapter.toJson(writer, customScalarAdapters, value.__typename)
      // The fragment's fields are written into the same object right after __typename, without an
      // object of their own.
      CategoryContentListHomeScreenLegacyImpl_ResponseAdapter.CategoryContentListHomeScreenLegacy.toJson(writer, customScalarAdapters, value.categoryContentListHomeScreenLegacy)
    }
  }

  /**
   * @see [cz.garrolix.android.api_content.HomeScreenCategoryMoreInfoLegacyQuery.OnIRecommendation]
   */
  object OnIRecommendation : Adapter<HomeScreenCategoryMoreInfoLegacyQuery.OnIRecommendation> {
    val RESPONSE_NAMES: List<String> = listOf("recommendationMeta")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): HomeScreenCategoryMoreInfoLegacyQuery.OnIRecommendation {
      var _recommendationMeta: HomeScreenCategoryMoreInfoLegacyQuery.RecommendationMeta? = null
      loop@ while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          // obj(false) reads recommendationMeta without buffering, since nothing rewinds it.
          0 -> _recommendationMeta = RecommendationMeta.obj(false).fromJson(reader, customScalarAdapters)
          else -> break@loop
        }
      }
      // recommendationMeta is required whenever this adapter runs, so a listed type without it
      // throws at `!!`.
      return HomeScreenCategoryMoreInfoLegacyQuery.OnIRecommendation(
        recommendationMeta = _recommendationMeta!!
      )
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: HomeScreenCategoryMoreInfoLegacyQuery.OnIRecommendation) {
      writer.name("recommendationMeta")
      RecommendationMeta.obj().toJson(writer, customScalarAdapters, value.recommendationMeta)
    }
  }

  /**
   * @see [cz.garrolix.android.api_content.HomeScreenCategoryMoreInfoLegacyQuery.RecommendationMeta]
   */
  object RecommendationMeta : Adapter<HomeScreenCategoryMoreInfoLegacyQuery.RecommendationMeta> {
    val RESPONSE_NAMES: List<String> = listOf("recommID")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): HomeScreenCategoryMoreInfoLegacyQuery.RecommendationMeta {
      var _recommID: String? = null
      loop@ while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          // A JSON null or an absent recommID both give null, and the object is still built.
          0 -> _recommID = NullableStringAdapter.fromJson(reader, customScalarAdapters)
          else -> break@loop
        }
      }
      return HomeScreenCategoryMoreInfoLegacyQuery.RecommendationMeta(
        recommID = _recommID
      )
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: HomeScreenCategoryMoreInfoLegacyQuery.RecommendationMeta) {
      writer.name("recommID")
      // A null recommID is written as JSON null, so the key is always present in the output.
      NullableStringAdapter.toJson(writer, customScalarAdapters, value.recommID)
    }
  }
}

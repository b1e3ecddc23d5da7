/*
 * Converts the JSON response of HomeScreenCatalogMoreInfoLegacyQuery to and from its Kotlin model,
 * with one adapter object per nesting level. Parsing runs from Data to Content to SubItems to a
 * list of Node. Each Node also reads its nested SubItems1 and, for some typenames, an
 * OnIRecommendation that holds a RecommendationMeta. Each fromJson loops selectName over its
 * RESPONSE_NAMES, stores fields by index, and then builds the model; a required field that never
 * arrived makes the !! throw NullPointerException. Node and SubItems1 read the same JSON object
 * twice through rewind(), which is why they are wrapped with obj(true). toJson mirrors this layout
 * and writes the inline parts into the parent object.
 */
package cz.garrolix.android.api_content.adapter

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.NullableStringAdapter
import com.apollographql.apollo3.api.StringAdapter
import com.apollographql.apollo3.api.evaluate
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.list
import com.apollographql.apollo3.api.obj
import com.apollographql.apollo3.api.possibleTypes
import cz.garrolix.android.api_content.HomeScreenCatalogMoreInfoLegacyQuery
import cz.garrolix.android.api_content.fragment.CategoryContentListHomeScreenLegacyLight
import cz.garrolix.android.api_content.fragment.CategoryContentListHomeScreenLegacyLightImpl_ResponseAdapter

object HomeScreenCatalogMoreInfoLegacyQuery_ResponseAdapter {
  object Data : Adapter<HomeScreenCatalogMoreInfoLegacyQuery.Data> {
    /**
     * Positions in this list are the indexes selectName returns, so reordering it means changing
     * the when branches to match.
     */
    val RESPONSE_NAMES: List<String> = listOf("content")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): HomeScreenCatalogMoreInfoLegacyQuery.Data {
      var _content: HomeScreenCatalogMoreInfoLegacyQuery.Content? = null

      // Fields are matched by name and may arrive in any order. The loop stops once selectName
      // returns something other than a listed index.
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> _content = Content.obj().fromJson(reader, customScalarAdapters)
          else -> break
        }
      }

      // If content was absent from the JSON, _content is still null here and !! throws.
      return HomeScreenCatalogMoreInfoLegacyQuery.Data(
        content = _content!!
      )
    }

    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      `value`: HomeScreenCatalogMoreInfoLegacyQuery.Data,
    ) {
      // The caller has already opened the outer object; obj() adds the braces around content's own
      // fields.
      writer.name("content")
      Content.obj().toJson(writer, customScalarAdapters, value.content)
    }
  }

  object Content : Adapter<HomeScreenCatalogMoreInfoLegacyQuery.Content> {
    val RESPONSE_NAMES: List<String> = listOf("subItems")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): HomeScreenCatalogMoreInfoLegacyQuery.Content {
      var _subItems: HomeScreenCatalogMoreInfoLegacyQuery.SubItems? = null

      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> _subItems = SubItems.obj().fromJson(reader, customScalarAdapters)
          else -> break
        }
      }

      return HomeScreenCatalogMoreInfoLegacyQuery.Content(
        subItems = _subItems!!
      )
    }

    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      `value`: HomeScreenCatalogMoreInfoLegacyQuery.Content,
    ) {
      writer.name("subItems")
      SubItems.obj().toJson(writer, customScalarAdapters, value.subItems)
    }
  }

  object SubItems : Adapter<HomeScreenCatalogMoreInfoLegacyQuery.SubItems> {
    val RESPONSE_NAMES: List<String> = listOf("nodes")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): HomeScreenCatalogMoreInfoLegacyQuery.SubItems {
      var _nodes: List<HomeScreenCatalogMoreInfoLegacyQuery.Node>? = null

      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          // nodes is a JSON array. Each element is buffered by obj(true) because Node.fromJson
          // rewinds over its own object.
          0 -> _nodes = Node.obj(true).list().fromJson(reader, customScalarAdapters)
          else -> break
        }
      }

      return HomeScreenCatalogMoreInfoLegacyQuery.SubItems(
        nodes = _nodes!!
      )
    }

    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      `value`: HomeScreenCatalogMoreInfoLegacyQuery.SubItems,
    ) {
      writer.name("nodes")
      Node.obj(true).list().toJson(writer, customScalarAdapters, value.nodes)
    }
  }

  /**
   * Reads one element of the nodes array. __typename, id, type, title and subItems are all
   * required and non-null.
   */
  object Node : Adapter<HomeScreenCatalogMoreInfoLegacyQuery.Node> {
    /**
     * The indexes 0 to 4 in the when below follow this order.
     */
    val RESPONSE_NAMES: List<String> = listOf("__typename", "id", "type", "title", "subItems")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): HomeScreenCatalogMoreInfoLegacyQuery.Node {
      var ___typename: String? = null
      var _id: String? = null
      var _type: String? = null
      var _title: String? = null
      var _subItems: HomeScreenCatalogMoreInfoLegacyQuery.SubItems1? = null

      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> ___typename = StringAdapter.fromJson(reader, customScalarAdapters)
          1 -> _id = StringAdapter.fromJson(reader, customScalarAdapters)
          2 -> _type = StringAdapter.fromJson(reader, customScalarAdapters)
          3 -> _title = StringAdapter.fromJson(reader, customScalarAdapters)
          // subItems is buffered with obj(true) because SubItems1.fromJson rewinds to pass the
          // whole object to the fragment adapter.
          4 -> _subItems = SubItems1.obj(true).fromJson(reader, customScalarAdapters)
          else -> break
        }
      }

      // This stays null unless the typename matches one of the possible types below.
      var _onIRecommendation: HomeScreenCatalogMoreInfoLegacyQuery.OnIRecommendation? = null
      // The typename is only known after the loop, which is why a second pass follows. For
      // example, __typename "Person" is in the list, so the check passes and recommendationMeta is
      // read. Any other typename leaves _onIRecommendation null.
      if (possibleTypes("Channel", "ChannelEvent", "ContentShow", "Person", "PvrBundle", "PvrRecording", "RecommendedContent", "VodEntry").evaluate(customScalarAdapters.adapterContext.variables(), ___typename, customScalarAdapters.adapterContext, null)) {
        // Goes back to the start of the buffered Node object so OnIRecommendation can scan the
        // same fields again, keeping only recommendationMeta. Without this, the reader would sit
        // at the end of the object, find no recommendationMeta, and its !! would throw.
        reader.rewind()
        _onIRecommendation = OnIRecommendation.fromJson(reader, customScalarAdapters)
      }

      return HomeScreenCatalogMoreInfoLegacyQuery.Node(
        __typename = ___typename!!,
        id = _id!!,
        type = _type!!,
        title = _title!!,
        subItems = _subItems!!,
        onIRecommendation = _onIRecommendation
      )
    }

    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      `value`: HomeScreenCatalogMoreInfoLegacyQuery.Node,
    ) {
      writer.name("__typename")
      StringAdapter.toJson(writer, customScalarAdapters, value.__typename)

      writer.name("id")
      StringAdapter.toJson(writer, customScalarAdapters, value.id)

      writer.name("type")
      StringAdapter.toJson(writer, customScalarAdapters, value.type)

      writer.name("title")
      StringAdapter.toJson(writer, customScalarAdapters, value.title)

      writer.name("subItems")
      SubItems1.obj(true).toJson(writer, customScalarAdapters, value.subItems)

      // OnIRecommendation writes recommendationMeta directly into this Node's object, with no name
      // of its own, so the field appears beside id and title. It is skipped when the typename did
      // not match.
      if (value.onIRecommendation != null) {
        OnIRecommendation.toJson(writer, customScalarAdapters, value.onIRecommendation)
      }
    }
  }

  object SubItems1 : Adapter<HomeScreenCatalogMoreInfoLegacyQuery.SubItems1> {
    val RESPONSE_NAMES: List<String> = listOf("__typename")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): HomeScreenCatalogMoreInfoLegacyQuery.SubItems1 {
      var ___typename: String? = null

      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> ___typename = StringAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }

      // The fragment adapter needs the whole object, including fields the loop skipped, so the
      // reader goes back to the start. This relies on the obj(true) buffering that Node applies to
      // subItems.
      reader.rewind()
      val _categoryContentListHomeScreenLegacyLight = CategoryContentListHomeScreenLegacyLightImpl_ResponseAdapter.CategoryContentListHomeScreenLegacyLight.fromJson(reader, customScalarAdapters)

      return HomeScreenCatalogMoreInfoLegacyQuery.SubItems1(
        __typename = ___typename!!,
        categoryContentListHomeScreenLegacyLight = _categoryContentListHomeScreenLegacyLight
      )
    }

    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      `value`: HomeScreenCatalogMoreInfoLegacyQuery.SubItems1,
    ) {
      writer.name("__typename")
      StringAdapter.toJson(writer, customScalarAdapters, value.__typename)

      // The fragment's fields are written into the same object after __typename rather than nested
      // under a name.
      CategoryContentListHomeScreenLegacyLightImpl_ResponseAdapter.CategoryContentListHomeScreenLegacyLight.toJson(writer, customScalarAdapters, value.categoryContentListHomeScreenLegacyLight)
    }
  }

  object OnIRecommendation : Adapter<HomeScreenCatalogMoreInfoLegacyQuery.OnIRecommendation> {
    val RESPONSE_NAMES: List<String> = listOf("recommendationMeta")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): HomeScreenCatalogMoreInfoLegacyQuery.OnIRecommendation {
      var _recommendationMeta: HomeScreenCatalogMoreInfoLegacyQuery.RecommendationMeta? = null

      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          // obj() handles the braces of the nested recommendationMeta object. A missing
          // recommendationMeta leaves the variable null, so the !! below throws.
          0 -> _recommendationMeta = RecommendationMeta.obj().fromJson(reader, customScalarAdapters)
          else -> break
        }
      }

      return HomeScreenCatalogMoreInfoLegacyQuery.OnIRecommendation(
        recommendationMeta = _recommendationMeta!!
      )
    }

    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      `value`: HomeScreenCatalogMoreInfoLegacyQuery.OnIRecommendation,
    ) {
      writer.name("recommendationMeta")
      RecommendationMeta.obj().toJson(writer, customScalarAdapters, value.recommendationMeta)
    }
  }

  object RecommendationMeta : Adapter<HomeScreenCatalogMoreInfoLegacyQuery.RecommendationMeta> {
    val RESPONSE_NAMES: List<String> = listOf("recommID")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): HomeScreenCatalogMoreInfoLegacyQuery.RecommendationMeta {
      var _recommID: String? = null

      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          // recommID may be JSON null or missing entirely. NullableStringAdapter accepts null and
          // no !! is applied, so the model holds null in both cases.
          0 -> _recommID = NullableStringAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }

      return HomeScreenCatalogMoreInfoLegacyQuery.RecommendationMeta(
        recommID = _recommID
      )
    }

    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      `value`: HomeScreenCatalogMoreInfoLegacyQuery.RecommendationMeta,
    ) {
      writer.name("recommID")
      // A null recommID is written out as JSON null under its name, not omitted.
      NullableStringAdapter.toJson(writer, customScalarAdapters, value.recommID)
    }
  }
}

/*
 * Turns the JSON response of HomeScreenCatalogQuery into its Kotlin result objects and writes them
 * back out, with one nested adapter per level of the response. Reading descends Data, Content,
 * SubItems and then a list of Node; each Node may branch into OnIRecommendation and
 * RecommendationMeta, and into SubItems1, whose remaining fields come from the CategoryContentList
 * fragment adapter. Every fromJson loops on selectName until no wanted field remains, then builds
 * the object, throwing when a required field never arrived. Node and SubItems1 are read through
 * buffered object adapters because they rewind the reader to parse the same object a second time.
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

import cz.garrolix.android.api_content.HomeScreenCatalogQuery
import cz.garrolix.android.api_content.fragment.CategoryContentListImpl_ResponseAdapter

/**
 * In each nested adapter, the position of a name in RESPONSE_NAMES is the index selectName
 * returns, so the order of that list must match the branches of its when.
 */
object HomeScreenCatalogQuery_ResponseAdapter {
  object Data : Adapter<HomeScreenCatalogQuery.Data> {
    val RESPONSE_NAMES = listOf<String>(
      "content"
    )

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        HomeScreenCatalogQuery.Data {
      // Stays null unless "content" appears; the !! below then throws a NullPointerException, so a
      // response without this field fails the whole parse.
      var content: HomeScreenCatalogQuery.Content? = null
      // selectName returns an index into RESPONSE_NAMES, or a value outside it once no wanted name
      // remains, which falls to else and ends the loop.
      while(true) {
        when(reader.selectName(RESPONSE_NAMES)) {
          // obj() wraps the adapter so that it consumes the begin and end tokens of the nested
          // JSON object itself.
          0 -> content = Content.obj().fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      return HomeScreenCatalogQuery.Data(
        content = content!!
      )
    }

    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      value: HomeScreenCatalogQuery.Data
    ) {
      // No begin or end of object is written here, only bare name and value pairs; the caller or
      // an obj() wrapper supplies the surrounding braces.
      writer.name("content")
      Content.obj().toJson(writer, customScalarAdapters, value.content)
    }
  }

  object Content : Adapter<HomeScreenCatalogQuery.Content> {
    val RESPONSE_NAMES = listOf<String>(
      "subItems"
    )

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        HomeScreenCatalogQuery.Content {
      var subItems: HomeScreenCatalogQuery.SubItems? = null
      while(true) {
        when(reader.selectName(RESPONSE_NAMES)) {
          0 -> subItems = SubItems.obj().fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      return HomeScreenCatalogQuery.Content(
        subItems = subItems!!
      )
    }

    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      value: HomeScreenCatalogQuery.Content
    ) {
      writer.name("subItems")
      SubItems.obj().toJson(writer, customScalarAdapters, value.subItems)
    }
  }

  object SubItems : Adapter<HomeScreenCatalogQuery.SubItems> {
    val RESPONSE_NAMES = listOf<String>(
      "nodes"
    )

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        HomeScreenCatalogQuery.SubItems {
      var nodes: List<HomeScreenCatalogQuery.Node>? = null
      while(true) {
        when(reader.selectName(RESPONSE_NAMES)) {
          // list() reads a JSON array into a List in the same order, and obj(true) buffers each
          // element so that Node.fromJson can rewind within it.
          0 -> nodes = Node.obj(true).list().fromJson(reader,
          customScalarAdapters)
          else -> break
        }
      }
      return HomeScreenCatalogQuery.SubItems(
        nodes = nodes!!
      )
    }

    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      value: HomeScreenCatalogQuery.SubItems
    ) {
      writer.name("nodes")
      Node.obj(true).list().toJson(writer, customScalarAdapters,
          value.nodes)
    }
  }

  object Node : Adapter<HomeScreenCatalogQuery.Node> {
    val RESPONSE_NAMES = listOf<String>(
      "__typename",
      "id",
      "type",
      "title",
      "subItems"
    )

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        HomeScreenCatalogQuery.Node {
      var __typename: String? = null
      var id: String? = null
      var type: String? = null
      var title: String? = null
      var subItems: HomeScreenCatalogQuery.SubItems1? = null
      // Stays null for any __typename outside the list tested below, which is how a Node without
      // the recommendation fields is represented.
      var onIRecommendation: HomeScreenCatalogQuery.OnIRecommendation? = null
      while(true) {
        when(reader.selectName(RESPONSE_NAMES)) {
          0 -> __typename = StringAdapter.fromJson(reader, customScalarAdapters)
          1 -> id = StringAdapter.fromJson(reader, customScalarAdapters)
          2 -> type = StringAdapter.fromJson(reader, customScalarAdapters)
          3 -> title = StringAdapter.fromJson(reader, customScalarAdapters)
          // SubItems1 rewinds on its own nested object, so it needs its own buffered wrapper even
          // though the Node around it is already buffered.
          4 -> subItems = SubItems1.obj(true).fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      // Throws IllegalStateException with this message; the type test below needs the type name,
      // so a Node without it cannot be read.
      check(__typename != null) {
        "__typename was not found"
      }
      // Types implementing IRecommendation carry the recommendation fragment
      if(possibleTypes("Channel", "ChannelEvent",
          "ContentShow", "Person", "PvrBundle", "PvrRecording", "RecommendedContent", "VodEntry")
              .evaluate(customScalarAdapters.adapterContext.variables(), __typename!!,
              customScalarAdapters.adapterContext, null)) {
        // Goes back to the start of the buffered Node, because the loop above has already consumed
        // it, so that OnIRecommendation can scan it again for recommendationMeta. For example, a
        // __typename of "Person" passes the test and has its recommendationMeta read, while any
        // unlisted type skips this step.
        reader.rewind()
        onIRecommendation = OnIRecommendation.fromJson(reader,
            customScalarAdapters)
      }
      // id, type, title and subItems are required for every type; only onIRecommendation may be
      // null.
      return HomeScreenCatalogQuery.Node(
        __typename = __typename!!,
        id = id!!,
        type = type!!,
        title = title!!,
        subItems = subItems!!,
        onIRecommendation = onIRecommendation
      )
    }

    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      value: HomeScreenCatalogQuery.Node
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
      // The fragment's field goes into the same object as the Node fields, under no extra name, in
      // the same way that it was read from the same object.
      if(value.onIRecommendation != null) {
        OnIRecommendation.toJson(writer, customScalarAdapters, value.onIRecommendation)
      }
    }
  }

  object OnIRecommendation : Adapter<HomeScreenCatalogQuery.OnIRecommendation> {
    val RESPONSE_NAMES = listOf<String>(
      "recommendationMeta"
    )

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        HomeScreenCatalogQuery.OnIRecommendation {
      var recommendationMeta: HomeScreenCatalogQuery.RecommendationMeta? = null
      while(true) {
        when(reader.selectName(RESPONSE_NAMES)) {
          0 -> recommendationMeta = RecommendationMeta.obj().fromJson(reader,
          customScalarAdapters)
          else -> break
        }
      }
      return HomeScreenCatalogQuery.OnIRecommendation(
        recommendationMeta = recommendationMeta!!
      )
    }

    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      value: HomeScreenCatalogQuery.OnIRecommendation
    ) {
      writer.name("recommendationMeta")
      RecommendationMeta.obj().toJson(writer, customScalarAdapters,
          value.recommendationMeta)
    }
  }

  object RecommendationMeta : Adapter<HomeScreenCatalogQuery.RecommendationMeta> {
    val RESPONSE_NAMES = listOf<String>(
      "recommID"
    )

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        HomeScreenCatalogQuery.RecommendationMeta {
      // A missing key and a JSON null both leave recommID null; it is the only field in this file
      // that the code does not pass through !!.
      var recommID: String? = null
      while(true) {
        when(reader.selectName(RESPONSE_NAMES)) {
          0 -> recommID = NullableStringAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      return HomeScreenCatalogQuery.RecommendationMeta(
        recommID = recommID
      )
    }

    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      value: HomeScreenCatalogQuery.RecommendationMeta
    ) {
      writer.name("recommID")
      NullableStringAdapter.toJson(writer, customScalarAdapters, value.recommID)
    }
  }

  object SubItems1 : Adapter<HomeScreenCatalogQuery.SubItems1> {
    val RESPONSE_NAMES = listOf<String>(
      "__typename"
    )

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        HomeScreenCatalogQuery.SubItems1 {
      var __typename: String? = null
      while(true) {
        when(reader.selectName(RESPONSE_NAMES)) {
          0 -> __typename = StringAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      // The fragment is read from the start of the same object
      reader.rewind()
      // The fragment adapter reads its own fields from the rewound object and returns them as one
      // value stored alongside __typename.
      val categoryContentList =
          CategoryContentListImpl_ResponseAdapter.CategoryContentList.fromJson(reader, customScalarAdapters)
      return HomeScreenCatalogQuery.SubItems1(
        __typename = __typename!!,
        categoryContentList = categoryContentList
      )
    }

    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      value: HomeScreenCatalogQuery.SubItems1
    ) {
      writer.name("__typename")
      StringAdapter.toJson(writer, customScalarAdapters, value.__typename)

      // The fragment's fields follow __typename in the same object, under no extra name, matching
      // the single object they were read from.
      CategoryContentListImpl_ResponseAdapter.CategoryContentList.toJson(writer,
          customScalarAdapters, value.categoryContentList)
    }
  }
}

/*
 * Decodes and re-encodes the JSON response of HomeScreenCategoryQuery through three nested
 * adapters: Data holds content, Content holds id, title and subItems, and SubItems pairs its
 * __typename with the CategoryContentList fragment. Each fromJson matches fields by their index in
 * its RESPONSE_NAMES and uses !! to fail on a missing required field. SubItems is wrapped with
 * obj(true), which buffers its object so it can be read twice, once for __typename and once by the
 * fragment adapter.
 */
package cz.garrolix.android.api_content.adapter

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.StringAdapter
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.obj
import cz.garrolix.android.api_content.HomeScreenCategoryQuery
import cz.garrolix.android.api_content.fragment.CategoryContentListImpl_ResponseAdapter

object HomeScreenCategoryQuery_ResponseAdapter {
  object Data : Adapter<HomeScreenCategoryQuery.Data> {
    /**
     * selectName returns the position of the matched name in this list, and the when branches
     * below use those positions as keys, so reordering the list would shift them.
     */
    val RESPONSE_NAMES: List<String> = listOf(
      "content",
    )

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): HomeScreenCategoryQuery.Data {
      var content: HomeScreenCategoryQuery.Content? = null
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          // obj() opens and closes the nested JSON object around Content.fromJson, which itself
          // only reads field names and values.
          0 -> content = Content.obj().fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      // A response without content, or with a null content, fails here with a NullPointerException
      // from !!.
      return HomeScreenCategoryQuery.Data(
        content = content!!
      )
    }

    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      `value`: HomeScreenCategoryQuery.Data
    ) {
      writer.name("content")
      Content.obj().toJson(writer, customScalarAdapters, value.content)
    }
  }

  object Content : Adapter<HomeScreenCategoryQuery.Content> {
    val RESPONSE_NAMES: List<String> = listOf(
      "id",
      "title",
      "subItems",
    )

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): HomeScreenCategoryQuery.Content {
      var id: String? = null
      var title: String? = null
      var subItems: HomeScreenCategoryQuery.SubItems? = null
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> id = StringAdapter.fromJson(reader, customScalarAdapters)
          1 -> title = StringAdapter.fromJson(reader, customScalarAdapters)
          // obj(true) buffers the subItems object in memory; without it, the rewind in
          // SubItems.fromJson would have nothing to return to.
          2 -> subItems = SubItems.obj(true).fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      // Fields may arrive in any order, and a repeated name overwrites the earlier value; any of
      // the three still null at this point throws on !!.
      return HomeScreenCategoryQuery.Content(
        id = id!!,
        title = title!!,
        subItems = subItems!!
      )
    }

    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      `value`: HomeScreenCategoryQuery.Content
    ) {
      writer.name("id")
      StringAdapter.toJson(writer, customScalarAdapters, value.id)
      writer.name("title")
      StringAdapter.toJson(writer, customScalarAdapters, value.title)
      writer.name("subItems")
      SubItems.obj(true).toJson(writer, customScalarAdapters, value.subItems)
    }
  }

  object SubItems : Adapter<HomeScreenCategoryQuery.SubItems> {
    val RESPONSE_NAMES: List<String> = listOf(
      "__typename",
    )

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): HomeScreenCategoryQuery.SubItems {
      var typename: String? = null
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> typename = StringAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      // The fragment adapter reads the same object again from its start
      reader.rewind()
      // Only __typename is read above, so the fragment adapter handles every other field of
      // subItems and returns the combined CategoryContentList value.
      val categoryContentList = CategoryContentListImpl_ResponseAdapter.CategoryContentList.fromJson(reader, customScalarAdapters)
      return HomeScreenCategoryQuery.SubItems(
        __typename = typename!!,
        categoryContentList = categoryContentList
      )
    }

    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      `value`: HomeScreenCategoryQuery.SubItems
    ) {
      writer.name("__typename")
      StringAdapter.toJson(writer, customScalarAdapters, value.__typename)
      // No name precedes this call, so the fragment's fields are written into the same subItems
      // object, right after __typename.
      CategoryContentListImpl_ResponseAdapter.CategoryContentList.toJson(writer, customScalarAdapters, value.categoryContentList)
    }
  }
}

/*
 * Decodes and re-encodes the JSON response of SearchContentLegacyQuery. Data holds searchContent,
 * which holds a searchId and a list of categories. Each Category carries id, title and subItems,
 * and SubItems pairs its __typename with the CategoryContentListLegacy fragment. Reading goes from
 * Data to SearchContent, then to each Category in the list, then to SubItems, and !! after each
 * loop enforces the required fields. SubItems is read through obj(true), which buffers its object
 * so the reader can rewind it for the fragment adapter.
 */
package cz.garrolix.android.api_content.adapter

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.StringAdapter
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.list
import com.apollographql.apollo3.api.obj
import cz.garrolix.android.api_content.SearchContentLegacyQuery
import cz.garrolix.android.api_content.fragment.CategoryContentListLegacyImpl_ResponseAdapter

object SearchContentLegacyQuery_ResponseAdapter {
  object Data : Adapter<SearchContentLegacyQuery.Data> {
    /**
     * selectName returns the index of each name in this list, and the when branches below use that
     * index as their key, so reordering the list would shift them.
     */
    val RESPONSE_NAMES: List<String> = listOf(
      "searchContent",
    )

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): SearchContentLegacyQuery.Data {
      var searchContent: SearchContentLegacyQuery.SearchContent? = null
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> searchContent = SearchContent.obj().fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      // If searchContent never appeared or was null, !! throws a NullPointerException instead of
      // producing partial data.
      return SearchContentLegacyQuery.Data(
        searchContent = searchContent!!
      )
    }

    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      `value`: SearchContentLegacyQuery.Data
    ) {
      writer.name("searchContent")
      SearchContent.obj().toJson(writer, customScalarAdapters, value.searchContent)
    }
  }

  object SearchContent : Adapter<SearchContentLegacyQuery.SearchContent> {
    val RESPONSE_NAMES: List<String> = listOf(
      "searchId",
      "categories",
    )

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): SearchContentLegacyQuery.SearchContent {
      var searchId: String? = null
      var categories: List<SearchContentLegacyQuery.Category>? = null
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> searchId = StringAdapter.fromJson(reader, customScalarAdapters)
          // list() reads a JSON array and applies the object adapter to each element, so an empty
          // array yields an empty list, while a missing categories field fails the !! check below.
          1 -> categories = Category.obj().list().fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      return SearchContentLegacyQuery.SearchContent(
        searchId = searchId!!,
        categories = categories!!
      )
    }

    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      `value`: SearchContentLegacyQuery.SearchContent
    ) {
      writer.name("searchId")
      StringAdapter.toJson(writer, customScalarAdapters, value.searchId)
      writer.name("categories")
      // Writes categories as a JSON array, one object per Category, in list order.
      Category.obj().list().toJson(writer, customScalarAdapters, value.categories)
    }
  }

  object Category : Adapter<SearchContentLegacyQuery.Category> {
    val RESPONSE_NAMES: List<String> = listOf(
      "id",
      "title",
      "subItems",
    )

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): SearchContentLegacyQuery.Category {
      var id: String? = null
      var title: String? = null
      var subItems: SearchContentLegacyQuery.SubItems? = null
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> id = StringAdapter.fromJson(reader, customScalarAdapters)
          1 -> title = StringAdapter.fromJson(reader, customScalarAdapters)
          // obj(true) buffers each subItems object, and SubItems.fromJson depends on that buffer
          // to rewind.
          2 -> subItems = SubItems.obj(true).fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      // All three fields are required, so any of them still null after the loop throws a
      // NullPointerException.
      return SearchContentLegacyQuery.Category(
        id = id!!,
        title = title!!,
        subItems = subItems!!
      )
    }

    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      `value`: SearchContentLegacyQuery.Category
    ) {
      writer.name("id")
      StringAdapter.toJson(writer, customScalarAdapters, value.id)
      writer.name("title")
      StringAdapter.toJson(writer, customScalarAdapters, value.title)
      writer.name("subItems")
      SubItems.obj(true).toJson(writer, customScalarAdapters, value.subItems)
    }
  }

  object SubItems : Adapter<SearchContentLegacyQuery.SubItems> {
    val RESPONSE_NAMES: List<String> = listOf(
      "__typename",
    )

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): SearchContentLegacyQuery.SubItems {
      var typename: String? = null
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> typename = StringAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      // The fragment adapter reads the same object again from its start
      reader.rewind()
      // Only __typename is consumed above, so the fragment adapter takes every other field of the
      // same object and builds the CategoryContentListLegacy value.
      val categoryContentListLegacy = CategoryContentListLegacyImpl_ResponseAdapter.CategoryContentListLegacy.fromJson(reader, customScalarAdapters)
      return SearchContentLegacyQuery.SubItems(
        __typename = typename!!,
        categoryContentListLegacy = categoryContentListLegacy
      )
    }

    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      `value`: SearchContentLegacyQuery.SubItems
    ) {
      writer.name("__typename")
      StringAdapter.toJson(writer, customScalarAdapters, value.__typename)
      // No name is written before this call, so the fragment's fields continue inside the subItems
      // object after __typename, matching how fromJson splits them.
      CategoryContentListLegacyImpl_ResponseAdapter.CategoryContentListLegacy.toJson(writer, customScalarAdapters, value.categoryContentListLegacy)
    }
  }
}

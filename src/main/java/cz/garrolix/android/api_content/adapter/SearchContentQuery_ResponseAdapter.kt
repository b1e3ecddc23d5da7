/*
 * Reads and writes the response data of SearchContentQuery as a tree of nested adapters. Data
 * holds searchContent, which holds a list of Category objects; each Category has an id, a title
 * and a SubItems object whose fields come from a fragment adapter. Each fromJson loops on
 * selectName against its RESPONSE_NAMES, stores the value for a matched index and stops at the
 * first non-listed result. The collected values are then asserted non-null with `!!`, so a
 * response missing a required field fails with a NullPointerException. toJson writes the same
 * names in the same nesting.
 */
package cz.garrolix.android.api_content.adapter

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.StringAdapter
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.list
import com.apollographql.apollo3.api.obj
import cz.garrolix.android.api_content.SearchContentQuery
import cz.garrolix.android.api_content.fragment.CategoryContentListSearchImpl_ResponseAdapter

object SearchContentQuery_ResponseAdapter {

  object Data : Adapter<SearchContentQuery.Data> {
    /**
     * The position of each name in this list is the index that selectName returns and that the
     * when branches match.
     */
    val RESPONSE_NAMES: List<String> = listOf(
      "searchContent"
    )

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        SearchContentQuery.Data {
      var _searchContent: SearchContentQuery.SearchContent? = null

      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          // obj() wraps the adapter so that the nested JSON object's braces are consumed around
          // the inner fromJson.
          0 -> _searchContent = SearchContent.obj().fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      // `!!` throws if "searchContent" never appeared or was null.
      return SearchContentQuery.Data(
        searchContent = _searchContent!!
      )
    }

    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      value: SearchContentQuery.Data,
    ) {
      writer.name("searchContent")
      SearchContent.obj().toJson(writer, customScalarAdapters, value.searchContent)
    }
  }

  object SearchContent : Adapter<SearchContentQuery.SearchContent> {
    val RESPONSE_NAMES: List<String> = listOf(
      "categories"
    )

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        SearchContentQuery.SearchContent {
      var _categories: List<SearchContentQuery.Category>? = null

      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          // list() reads a JSON array and applies the object adapter to each element. An empty
          // array yields an empty list; a missing key instead fails at the `!!` below.
          0 -> _categories = Category.obj().list().fromJson(reader,
              customScalarAdapters)
          else -> break
        }
      }
      return SearchContentQuery.SearchContent(
        categories = _categories!!
      )
    }

    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      value: SearchContentQuery.SearchContent,
    ) {
      writer.name("categories")
      Category.obj().list().toJson(writer, customScalarAdapters, value.categories)
    }
  }

  object Category : Adapter<SearchContentQuery.Category> {
    val RESPONSE_NAMES: List<String> = listOf(
      "id",
      "title",
      "subItems"
    )

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        SearchContentQuery.Category {
      var _id: String? = null
      var _title: String? = null
      var _subItems: SearchContentQuery.SubItems? = null

      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> _id = StringAdapter.fromJson(reader, customScalarAdapters)
          1 -> _title = StringAdapter.fromJson(reader, customScalarAdapters)
          // The true argument buffers the SubItems object so it can be read twice, which the
          // rewind in SubItems.fromJson needs.
          2 -> _subItems = SubItems.obj(true).fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      // All three fields are required, so a category without id, title or subItems fails here.
      return SearchContentQuery.Category(
        id = _id!!,
        title = _title!!,
        subItems = _subItems!!
      )
    }

    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      value: SearchContentQuery.Category,
    ) {
      writer.name("id")
      StringAdapter.toJson(writer, customScalarAdapters, value.id)

      writer.name("title")
      StringAdapter.toJson(writer, customScalarAdapters, value.title)

      writer.name("subItems")
      SubItems.obj(true).toJson(writer, customScalarAdapters, value.subItems)
    }
  }

  object SubItems : Adapter<SearchContentQuery.SubItems> {
    val RESPONSE_NAMES: List<String> = listOf(
      "__typename"
    )

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        SearchContentQuery.SubItems {
      // Only __typename is picked out in the first pass; the other fields of the object are left
      // to the fragment adapter.
      var __typename: String? = null

      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> __typename = StringAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      // The fragment is read from the same object again
      reader.rewind()
      // After the rewind, the fragment adapter starts at the beginning of the buffered object and
      // picks out its own fields.
      val __categoryContentListSearch =
          CategoryContentListSearchImpl_ResponseAdapter.CategoryContentListSearch.fromJson(reader,
          customScalarAdapters)
      // __typename must be present; the fragment result is taken as returned.
      return SearchContentQuery.SubItems(
        __typename = __typename!!,
        categoryContentListSearch = __categoryContentListSearch
      )
    }

    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      value: SearchContentQuery.SubItems,
    ) {
      writer.name("__typename")
      StringAdapter.toJson(writer, customScalarAdapters, value.__typename)

      // The fragment writes its fields straight into the same JSON object after __typename,
      // without opening a nested object.
      CategoryContentListSearchImpl_ResponseAdapter.CategoryContentListSearch.toJson(writer,
          customScalarAdapters, value.categoryContentListSearch)
    }
  }
}

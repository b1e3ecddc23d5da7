/*
 * Converts the JSON response of HomeScreenCategoriesMoreInfoQuery to and from its Kotlin data
 * classes, with one adapter object per nested type. Reading starts at Data, which parses the
 * contentList array through ContentList. Each entry's subItems goes to SubItems, whose nodes array
 * goes to Node, and a node's optional backdrop goes to Backdrop. Each fromJson collects fields
 * into local nulls in whatever order they arrive and then builds the result, so a missing required
 * field fails when the result is built. Each toJson writes the fields in RESPONSE_NAMES order into
 * an object that is already open.
 */
package cz.garrolix.android.api_content.adapter

import com.apollographql.apollo3.api.NullableStringAdapter
import com.apollographql.apollo3.api.StringAdapter
import com.apollographql.apollo3.api.list
import com.apollographql.apollo3.api.nullable
import com.apollographql.apollo3.api.obj
import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter

import cz.garrolix.android.api_content.HomeScreenCategoriesMoreInfoQuery

object HomeScreenCategoriesMoreInfoQuery_ResponseAdapter {

  /**
   * @see [cz.garrolix.android.api_content.HomeScreenCategoriesMoreInfoQuery.Data]
   */
  object Data : Adapter<HomeScreenCategoriesMoreInfoQuery.Data> {
    /**
     * The position of a name in this list is the index selectName returns for it, so the when
     * branches below depend on this order, and a new field needs both a name and a branch at the
     * matching index.
     */
    val RESPONSE_NAMES: List<String> = listOf("contentList")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): HomeScreenCategoriesMoreInfoQuery.Data {
      var _contentList: List<HomeScreenCategoriesMoreInfoQuery.ContentList>? = null
      // Reads the object's fields one by one; any result without a branch, such as -1 once no
      // listed name remains, leaves the loop.
      loop@ while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          // obj() makes each array element be read as its own JSON object and list() reads the
          // surrounding array, so an empty array gives an empty list.
          0 -> _contentList = ContentList.obj().list().fromJson(reader, customScalarAdapters)
          else -> break@loop
        }
      }
      // The `!!` means a response without contentList throws a NullPointerException here instead
      // of producing a Data.
      return HomeScreenCategoriesMoreInfoQuery.Data(
        contentList = _contentList!!
      )
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: HomeScreenCategoriesMoreInfoQuery.Data) {
      writer.name("contentList")
      // Uses the same obj().list() chain as reading, so the output has the shape fromJson expects.
      ContentList.obj().list().toJson(writer, customScalarAdapters, value.contentList)
    }
  }

  /**
   * @see [cz.garrolix.android.api_content.HomeScreenCategoriesMoreInfoQuery.ContentList]
   */
  object ContentList : Adapter<HomeScreenCategoriesMoreInfoQuery.ContentList> {
    val RESPONSE_NAMES: List<String> = listOf("id", "subItems")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): HomeScreenCategoriesMoreInfoQuery.ContentList {
      var _id: String? = null
      var _subItems: HomeScreenCategoriesMoreInfoQuery.SubItems? = null
      loop@ while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> _id = StringAdapter.fromJson(reader, customScalarAdapters)
          // subItems is a single nested object rather than an array, so only obj() is applied.
          1 -> _subItems = SubItems.obj().fromJson(reader, customScalarAdapters)
          else -> break@loop
        }
      }
      // Both id and subItems are required; if either is absent from the object, `!!` throws.
      return HomeScreenCategoriesMoreInfoQuery.ContentList(
        id = _id!!,
        subItems = _subItems!!
      )
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: HomeScreenCategoriesMoreInfoQuery.ContentList) {
      writer.name("id")
      StringAdapter.toJson(writer, customScalarAdapters, value.id)
      writer.name("subItems")
      SubItems.obj().toJson(writer, customScalarAdapters, value.subItems)
    }
  }

  /**
   * @see [cz.garrolix.android.api_content.HomeScreenCategoriesMoreInfoQuery.SubItems]
   */
  object SubItems : Adapter<HomeScreenCategoriesMoreInfoQuery.SubItems> {
    val RESPONSE_NAMES: List<String> = listOf("nodes")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): HomeScreenCategoriesMoreInfoQuery.SubItems {
      var _nodes: List<HomeScreenCategoriesMoreInfoQuery.Node>? = null
      loop@ while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> _nodes = Node.obj().list().fromJson(reader, customScalarAdapters)
          else -> break@loop
        }
      }
      return HomeScreenCategoriesMoreInfoQuery.SubItems(
        nodes = _nodes!!
      )
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: HomeScreenCategoriesMoreInfoQuery.SubItems) {
      writer.name("nodes")
      Node.obj().list().toJson(writer, customScalarAdapters, value.nodes)
    }
  }

  /**
   * @see [cz.garrolix.android.api_content.HomeScreenCategoriesMoreInfoQuery.Node]
   */
  object Node : Adapter<HomeScreenCategoriesMoreInfoQuery.Node> {
    val RESPONSE_NAMES: List<String> = listOf("id", "description", "backdrop")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): HomeScreenCategoriesMoreInfoQuery.Node {
      var _id: String? = null
      var _description: String? = null
      var _backdrop: HomeScreenCategoriesMoreInfoQuery.Backdrop? = null
      loop@ while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> _id = StringAdapter.fromJson(reader, customScalarAdapters)
          // A JSON null or an absent description both leave it null, and unlike id it is passed on
          // without a check.
          1 -> _description = NullableStringAdapter.fromJson(reader, customScalarAdapters)
          // nullable() lets a JSON null backdrop yield null instead of reaching the object
          // adapter.
          2 -> _backdrop = Backdrop.obj().nullable().fromJson(reader, customScalarAdapters)
          else -> break@loop
        }
      }
      return HomeScreenCategoriesMoreInfoQuery.Node(
        id = _id!!,
        description = _description,
        backdrop = _backdrop
      )
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: HomeScreenCategoriesMoreInfoQuery.Node) {
      writer.name("id")
      StringAdapter.toJson(writer, customScalarAdapters, value.id)
      writer.name("description")
      // A null description or backdrop is written as JSON null rather than left out, so every
      // field name appears in the output.
      NullableStringAdapter.toJson(writer, customScalarAdapters, value.description)
      writer.name("backdrop")
      Backdrop.obj().nullable().toJson(writer, customScalarAdapters, value.backdrop)
    }
  }

  /**
   * @see [cz.garrolix.android.api_content.HomeScreenCategoriesMoreInfoQuery.Backdrop]
   */
  object Backdrop : Adapter<HomeScreenCategoriesMoreInfoQuery.Backdrop> {
    val RESPONSE_NAMES: List<String> = listOf("url")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): HomeScreenCategoriesMoreInfoQuery.Backdrop {
      var _url: String? = null
      loop@ while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> _url = StringAdapter.fromJson(reader, customScalarAdapters)
          else -> break@loop
        }
      }
      // url is required, so a backdrop object without it fails even though the backdrop itself is
      // optional in Node.
      return HomeScreenCategoriesMoreInfoQuery.Backdrop(
        url = _url!!
      )
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: HomeScreenCategoriesMoreInfoQuery.Backdrop) {
      writer.name("url")
      StringAdapter.toJson(writer, customScalarAdapters, value.url)
    }
  }
}

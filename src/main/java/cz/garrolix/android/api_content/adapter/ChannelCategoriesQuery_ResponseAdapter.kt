/*
 * Converts the JSON response of ChannelCategoriesQuery into nested result objects and back, two
 * levels deep. Data reads content, Content reads subItems, and SubItems reads an array of Node.
 * Each Node carries id, title and its own subItems, which SubItems1 reads as an array of Node1
 * holding only an id. SubItems and SubItems1 produce different types, so the tree ends at the
 * second level instead of recursing. Nested values pass through obj() or list(), so each fromJson
 * starts inside an already opened object and reads only its own keys.
 */
package cz.garrolix.android.api_content.adapter

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.StringAdapter
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.list
import com.apollographql.apollo3.api.obj
import cz.garrolix.android.api_content.ChannelCategoriesQuery

object ChannelCategoriesQuery_ResponseAdapter {
  object Content: Adapter<ChannelCategoriesQuery.Content> {
    /**
     * subItems is the only key taken from content. If it never appears, the !! below throws a
     * NullPointerException.
     */
    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): ChannelCategoriesQuery.Content {
      var subItems: ChannelCategoriesQuery.SubItems? = null
      // The loop ends as soon as selectName returns anything other than 0, the index of subItems.
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> subItems = SubItems.obj().fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      return ChannelCategoriesQuery.Content(
          subItems = subItems!!
      )
    }

    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      value: ChannelCategoriesQuery.Content,
    ) {
      writer.name("subItems")
      SubItems.obj().toJson(writer, customScalarAdapters, value.subItems)
    }

    val RESPONSE_NAMES: List<String> = listOf("subItems")
  }

  object Data: Adapter<ChannelCategoriesQuery.Data> {
    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): ChannelCategoriesQuery.Data {
      var content: ChannelCategoriesQuery.Content? = null
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          // content is required; without it Data cannot be built and the !! below throws.
          0 -> content = Content.obj().fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      return ChannelCategoriesQuery.Data(
          content = content!!
      )
    }

    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      value: ChannelCategoriesQuery.Data,
    ) {
      writer.name("content")
      Content.obj().toJson(writer, customScalarAdapters, value.content)
    }

    val RESPONSE_NAMES: List<String> = listOf("content")
  }

  object Node: Adapter<ChannelCategoriesQuery.Node> {
    /**
     * Each key goes to a variable by its index in RESPONSE_NAMES. For a node written as id, title,
     * subItems, the indexes come back 0, 1, 2, and a later duplicate of a key overwrites the
     * earlier value.
     */
    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): ChannelCategoriesQuery.Node {
      var id: String? = null
      var title: String? = null
      var subItems: ChannelCategoriesQuery.SubItems1? = null
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> id = StringAdapter.fromJson(reader, customScalarAdapters)
          1 -> title = StringAdapter.fromJson(reader, customScalarAdapters)
          // A top-level node's children are read with SubItems1, so they become Node1 values
          // carrying only an id.
          2 -> subItems = SubItems1.obj().fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      // id, title and subItems are all required; a node missing any of them makes !! throw.
      return ChannelCategoriesQuery.Node(
          id = id!!,
          title = title!!,
          subItems = subItems!!
      )
    }

    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      value: ChannelCategoriesQuery.Node,
    ) {
      writer.name("id")
      StringAdapter.toJson(writer, customScalarAdapters, value.id)
      writer.name("title")
      StringAdapter.toJson(writer, customScalarAdapters, value.title)
      writer.name("subItems")
      SubItems1.obj().toJson(writer, customScalarAdapters, value.subItems)
    }

    /**
     * The order here must match the fromJson branches: id is 0, title is 1 and subItems is 2.
     */
    val RESPONSE_NAMES: List<String> = listOf("id", "title", "subItems")
  }

  object Node1: Adapter<ChannelCategoriesQuery.Node1> {
    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): ChannelCategoriesQuery.Node1 {
      var id: String? = null
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> id = StringAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      // The only field of a child node is id, and it must be present.
      return ChannelCategoriesQuery.Node1(
          id = id!!
      )
    }

    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      value: ChannelCategoriesQuery.Node1,
    ) {
      writer.name("id")
      StringAdapter.toJson(writer, customScalarAdapters, value.id)
    }

    val RESPONSE_NAMES: List<String> = listOf("id")
  }

  object SubItems: Adapter<ChannelCategoriesQuery.SubItems> {
    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): ChannelCategoriesQuery.SubItems {
      var nodes: List<ChannelCategoriesQuery.Node>? = null
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          // nodes is an array; list() reads each element through Node, and an empty array gives an
          // empty list.
          0 -> nodes = Node.obj().list().fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      return ChannelCategoriesQuery.SubItems(
          nodes = nodes!!
      )
    }

    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      value: ChannelCategoriesQuery.SubItems,
    ) {
      writer.name("nodes")
      // list() writes the array brackets and obj() writes the braces around each node.
      Node.obj().list().toJson(writer, customScalarAdapters, value.nodes)
    }

    val RESPONSE_NAMES: List<String> = listOf("nodes")
  }

  object SubItems1: Adapter<ChannelCategoriesQuery.SubItems1> {
    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): ChannelCategoriesQuery.SubItems1 {
      var nodes: List<ChannelCategoriesQuery.Node1>? = null
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          // The nodes of the second level hold only Node1 values, so nothing below them is read.
          0 -> nodes = Node1.obj().list().fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      // nodes must be present; an absent key makes !! throw.
      return ChannelCategoriesQuery.SubItems1(
          nodes = nodes!!
      )
    }

    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      value: ChannelCategoriesQuery.SubItems1,
    ) {
      writer.name("nodes")
      Node1.obj().list().toJson(writer, customScalarAdapters, value.nodes)
    }

    /**
     * nodes is the only key this adapter reads, at index 0.
     */
    val RESPONSE_NAMES: List<String> = listOf("nodes")
  }
}

package cz.garrolix.android.api_content.adapter

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.StringAdapter
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.list
import com.apollographql.apollo3.api.obj

import cz.garrolix.android.api_content.EpisodeItemsQuery
import cz.garrolix.android.api_content.fragment.EpisodeContentListDetail
import cz.garrolix.android.api_content.fragment.EpisodeContentListDetailImpl_ResponseAdapter

public object EpisodeItemsQuery_ResponseAdapter {
  public object Data : Adapter<EpisodeItemsQuery.Data> {
    public val RESPONSE_NAMES: List<String> = listOf("content")

    /**
     * @return [EpisodeItemsQuery.Data] from the JSON stream in [reader]
     *
     * @throws NullPointerException if the JSON stream is missing some non-null data
     */
    public override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        EpisodeItemsQuery.Data {
      var _content: EpisodeItemsQuery.Content? = null

      while (true) {
        when (reader.selectName(Data.RESPONSE_NAMES)) {
          0 -> _content = Content.obj().fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      // Throws NullPointerException if "content" is absent or null.
      return EpisodeItemsQuery.Data(_content!!)
    }

    /**
     * Encodes [value] as JSON to the stream in [writer]
     */
    public override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters,
        value: EpisodeItemsQuery.Data) {
      writer.name("content")
      Content.obj().toJson(writer, customScalarAdapters, value.content)
    }
  }

  public object Content : Adapter<EpisodeItemsQuery.Content> {
    public val RESPONSE_NAMES: List<String> = listOf("subItems")

    /**
     * @return [EpisodeItemsQuery.Content] from the JSON stream in [reader]
     *
     * @throws NullPointerException if the JSON stream is missing some non-null data
     */
    public override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        EpisodeItemsQuery.Content {
      var _subItems: EpisodeItemsQuery.SubItems? = null

      while (true) {
        when (reader.selectName(Content.RESPONSE_NAMES)) {
          0 -> _subItems = SubItems.obj().fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      // Throws NullPointerException if "subItems" is absent or null.
      return EpisodeItemsQuery.Content(_subItems!!)
    }

    /**
     * Encodes [value] as JSON to the stream in [writer]
     */
    public override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters,
        value: EpisodeItemsQuery.Content) {
      writer.name("subItems")
      SubItems.obj().toJson(writer, customScalarAdapters, value.subItems)
    }
  }

  public object SubItems : Adapter<EpisodeItemsQuery.SubItems> {
    public val RESPONSE_NAMES: List<String> = listOf("nodes")

    /**
     * @return [EpisodeItemsQuery.SubItems] from the JSON stream in [reader]
     *
     * @throws NullPointerException if the JSON stream is missing some non-null data
     */
    public override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        EpisodeItemsQuery.SubItems {
      var _nodes: List<EpisodeItemsQuery.Node>? = null

      while (true) {
        when (reader.selectName(SubItems.RESPONSE_NAMES)) {
          // Each node is wrapped with obj(). An empty "nodes" array yields an empty list rather
          // than an error.
          0 -> _nodes = Node.obj().list().fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      // Throws NullPointerException if "nodes" is absent or null.
      return EpisodeItemsQuery.SubItems(_nodes!!)
    }

    /**
     * Encodes [value] as JSON to the stream in [writer]
     */
    public override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters,
        value: EpisodeItemsQuery.SubItems) {
      writer.name("nodes")
      Node.obj().list().toJson(writer, customScalarAdapters, value.nodes)
    }
  }

  public object SubItems1 : Adapter<EpisodeItemsQuery.SubItems1> {
    /**
     * Only "__typename" is read in this pass; the fragment's own fields are left to the fragment
     * adapter after the rewind.
     */
    public val RESPONSE_NAMES: List<String> = listOf("__typename")

    /**
     * @return [EpisodeItemsQuery.SubItems1] from the JSON stream in [reader]
     *
     * @throws NullPointerException if the JSON stream is missing some non-null data
     */
    public override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        EpisodeItemsQuery.SubItems1 {
      var __typename: String? = null
      var episodeContentListDetail: EpisodeContentListDetail? = null

      while (true) {
        when (reader.selectName(SubItems1.RESPONSE_NAMES)) {
          0 -> __typename = StringAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      // The fragment is read from the same object again, so the reader is wound back first
      reader.rewind()
      // Both passes read the same JSON object, so every key is seen twice: once for __typename and
      // once for the fragment.
      episodeContentListDetail =
          EpisodeContentListDetailImpl_ResponseAdapter.EpisodeContentListDetail.fromJson(reader, customScalarAdapters)
      // __typename is required, but the fragment result is passed as read, without '!!'.
      return EpisodeItemsQuery.SubItems1(
        __typename = __typename!!,
        episodeContentListDetail = episodeContentListDetail
      )
    }

    /**
     * Encodes [value] as JSON to the stream in [writer]
     */
    public override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters,
        value: EpisodeItemsQuery.SubItems1) {
      writer.name("__typename")
      StringAdapter.toJson(writer, customScalarAdapters, value.__typename)
      // The fragment's fields are written into the same JSON object as __typename, with no extra
      // name or nesting. This mirrors how fromJson reads them back from one object.
      EpisodeContentListDetailImpl_ResponseAdapter.EpisodeContentListDetail.toJson(writer,
          customScalarAdapters, value.episodeContentListDetail)
    }
  }

  public object Node : Adapter<EpisodeItemsQuery.Node> {
    /**
     * Index 0 is "id" and index 1 is "subItems", matching the when branches in fromJson.
     */
    public val RESPONSE_NAMES: List<String> = listOf("id", "subItems")

    /**
     * @return [EpisodeItemsQuery.Node] from the JSON stream in [reader]
     *
     * @throws NullPointerException if the JSON stream is missing some non-null data
     */
    public override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        EpisodeItemsQuery.Node {
      var _id: String? = null
      var _subItems: EpisodeItemsQuery.SubItems1? = null

      while (true) {
        when (reader.selectName(Node.RESPONSE_NAMES)) {
          0 -> _id = StringAdapter.fromJson(reader, customScalarAdapters)
          // obj(true) buffers this object so SubItems1 can rewind it and read it a second time for
          // the fragment. An unbuffered reader could not be wound back.
          1 -> _subItems = SubItems1.obj(true).fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      // Both id and subItems are required, so a node missing either throws and fails the whole
      // nodes list.
      return EpisodeItemsQuery.Node(_id!!, _subItems!!)
    }

    /**
     * Encodes [value] as JSON to the stream in [writer]
     */
    public override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters,
        value: EpisodeItemsQuery.Node) {
      writer.name("id")
      StringAdapter.toJson(writer, customScalarAdapters, value.id)
      writer.name("subItems")
      // The same buffered wrapper is used when writing, to match fromJson.
      SubItems1.obj(true).toJson(writer, customScalarAdapters, value.subItems)
    }
  }
}

package cz.garrolix.android.api_content.adapter

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.StringAdapter
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.list
import com.apollographql.apollo3.api.obj

import cz.garrolix.android.api_content.DetailItemActionsQuery

public object DetailItemActionsQuery_ResponseAdapter {
  public object Data : Adapter<DetailItemActionsQuery.Data> {
    /**
     * Keys are matched by their position in this list, so its order must match the when branches
     * in fromJson.
     */
    public val RESPONSE_NAMES: List<String> = listOf("content")

    /**
     * @return [DetailItemActionsQuery.Data] from the JSON stream in [reader]
     *
     * @throws NullPointerException if the JSON stream is missing some non-null data
     */
    public override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        DetailItemActionsQuery.Data {
      var _content: DetailItemActionsQuery.Content? = null

      while (true) {
        when (reader.selectName(Data.RESPONSE_NAMES)) {
          // Index 0 is the position of "content" in RESPONSE_NAMES. Reordering or extending that
          // list changes which branch each key reaches.
          0 -> _content = Content.obj().fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      // The '!!' throws NullPointerException when the response had no "content" key or it was
      // null. The loop ends at any index outside the when branches, so a missing key leaves the
      // value null.
      return DetailItemActionsQuery.Data(_content!!)
    }

    /**
     * Encodes [value] as JSON to the stream in [writer]
     */
    public override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters,
        value: DetailItemActionsQuery.Data) {
      // Only the field name is written here. The object value comes from the Content adapter,
      // which is wrapped with obj().
      writer.name("content")
      Content.obj().toJson(writer, customScalarAdapters, value.content)
    }
  }

  public object Content : Adapter<DetailItemActionsQuery.Content> {
    public val RESPONSE_NAMES: List<String> = listOf("actions")

    /**
     * @return [DetailItemActionsQuery.Content] from the JSON stream in [reader]
     *
     * @throws NullPointerException if the JSON stream is missing some non-null data
     */
    public override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        DetailItemActionsQuery.Content {
      var _actions: List<DetailItemActionsQuery.Action>? = null

      while (true) {
        when (reader.selectName(Content.RESPONSE_NAMES)) {
          // The list adapter wraps each element's adapter with obj(). An empty array gives an
          // empty list, which passes the '!!' check below.
          0 -> _actions = Action.obj().list().fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      // An absent or null "actions" throws here; only an empty array is accepted as "no actions".
      return DetailItemActionsQuery.Content(_actions!!)
    }

    /**
     * Encodes [value] as JSON to the stream in [writer]
     */
    public override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters,
        value: DetailItemActionsQuery.Content) {
      writer.name("actions")
      Action.obj().list().toJson(writer, customScalarAdapters, value.actions)
    }
  }

  public object Action : Adapter<DetailItemActionsQuery.Action> {
    /**
     * Indices 0, 1 and 2 in fromJson refer to this order: title, type, arguments.
     */
    public val RESPONSE_NAMES: List<String> = listOf("title", "type", "arguments")

    /**
     * @return [DetailItemActionsQuery.Action] from the JSON stream in [reader]
     *
     * @throws NullPointerException if the JSON stream is missing some non-null data
     */
    public override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        DetailItemActionsQuery.Action {
      var _title: String? = null
      var _type: String? = null
      var _arguments: List<DetailItemActionsQuery.Argument>? = null

      while (true) {
        when (reader.selectName(Action.RESPONSE_NAMES)) {
          0 -> _title = StringAdapter.fromJson(reader, customScalarAdapters)
          1 -> _type = StringAdapter.fromJson(reader, customScalarAdapters)
          2 -> _arguments = Argument.obj().list().fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      // All three fields are required. A missing title, type or arguments fails the whole Action,
      // and with it the enclosing list.
      return DetailItemActionsQuery.Action(_title!!, _type!!, _arguments!!)
    }

    /**
     * Encodes [value] as JSON to the stream in [writer]
     */
    public override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters,
        value: DetailItemActionsQuery.Action) {
      writer.name("title")
      StringAdapter.toJson(writer, customScalarAdapters, value.title)
      writer.name("type")
      StringAdapter.toJson(writer, customScalarAdapters, value.type)
      writer.name("arguments")
      Argument.obj().list().toJson(writer, customScalarAdapters, value.arguments)
    }
  }

  public object Argument : Adapter<DetailItemActionsQuery.Argument> {
    /**
     * Index 0 is "name" and index 1 is "value"; keep this list in step with the branches below.
     */
    public val RESPONSE_NAMES: List<String> = listOf("name", "value")

    /**
     * @return [DetailItemActionsQuery.Argument] from the JSON stream in [reader]
     *
     * @throws NullPointerException if the JSON stream is missing some non-null data
     */
    public override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        DetailItemActionsQuery.Argument {
      var _name: String? = null
      var _value: String? = null

      while (true) {
        when (reader.selectName(Argument.RESPONSE_NAMES)) {
          0 -> _name = StringAdapter.fromJson(reader, customScalarAdapters)
          1 -> _value = StringAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      // Both name and value must be present and non-null strings, or this throws
      // NullPointerException.
      return DetailItemActionsQuery.Argument(_name!!, _value!!)
    }

    /**
     * Encodes [value] as JSON to the stream in [writer]
     */
    public override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters,
        value: DetailItemActionsQuery.Argument) {
      writer.name("name")
      StringAdapter.toJson(writer, customScalarAdapters, value.name)
      writer.name("value")
      StringAdapter.toJson(writer, customScalarAdapters, value.value)
    }
  }
}

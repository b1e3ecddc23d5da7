/*
 * Converts the JSON response of ActionMutation into its nested result types and back. Reading
 * starts at Data, which hands the doAction object to DoAction; DoAction delegates to Action, and
 * Action reads each element of arguments through Argument, so each level parses only its own keys.
 * Each fromJson starts inside an object that obj() has already opened, and list() handles the
 * surrounding array for arguments. Each toJson writes its field names in the same order as its
 * RESPONSE_NAMES list.
 */
package cz.garrolix.android.api_content.adapter

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.BooleanAdapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.NullableDoubleAdapter
import com.apollographql.apollo3.api.StringAdapter
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.list
import com.apollographql.apollo3.api.obj
import cz.garrolix.android.api_content.ActionMutation

object ActionMutation_ResponseAdapter {
  object Action: Adapter<ActionMutation.Action> {
    /**
     * Each key is matched by its index in RESPONSE_NAMES, so reordering that list would send
     * values into the wrong variables. Keys may arrive in any order, and a repeated key overwrites
     * the earlier value.
     */
    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): ActionMutation.Action {
      var title: String? = null
      var type: String? = null
      var arguments: List<ActionMutation.Argument>? = null
      var validTo: Double? = null
      // The loop runs until selectName returns something other than 0 to 3, which ends this
      // object's keys.
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> title = StringAdapter.fromJson(reader, customScalarAdapters)
          1 -> type = StringAdapter.fromJson(reader, customScalarAdapters)
          2 -> arguments = Argument.obj().list().fromJson(reader, customScalarAdapters)
          // validTo stays null whether the key is missing or holds JSON null.
          3 -> validTo = NullableDoubleAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      // title, type and arguments are required; if any of them never appeared, !! throws a
      // NullPointerException instead of building a partial Action.
      return ActionMutation.Action(
          title = title!!,
          type = type!!,
          arguments = arguments!!,
          validTo = validTo
      )
    }

    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      value: ActionMutation.Action,
    ) {
      // Only the name and value pairs are written here; the enclosing braces come from obj() in
      // the calling adapter.
      writer.name("title")
      StringAdapter.toJson(writer, customScalarAdapters, value.title)
      writer.name("type")
      StringAdapter.toJson(writer, customScalarAdapters, value.type)
      writer.name("arguments")
      Argument.obj().list().toJson(writer, customScalarAdapters, value.arguments)
      writer.name("validTo")
      NullableDoubleAdapter.toJson(writer, customScalarAdapters, value.validTo)
    }

    /**
     * These positions must match the fromJson branches: title is 0, type is 1, arguments is 2 and
     * validTo is 3.
     */
    val RESPONSE_NAMES: List<String> = listOf("title", "type", "arguments", "validTo")
  }

  object Argument: Adapter<ActionMutation.Argument> {
    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): ActionMutation.Argument {
      var name: String? = null
      var value: String? = null
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> name = StringAdapter.fromJson(reader, customScalarAdapters)
          1 -> value = StringAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      // Both name and value are required; a missing one makes !! throw.
      return ActionMutation.Argument(
          name = name!!,
          value = value!!
      )
    }

    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      value: ActionMutation.Argument,
    ) {
      writer.name("name")
      StringAdapter.toJson(writer, customScalarAdapters, value.name)
      writer.name("value")
      StringAdapter.toJson(writer, customScalarAdapters, value.value)
    }

    val RESPONSE_NAMES: List<String> = listOf("name", "value")
  }

  object Data: Adapter<ActionMutation.Data> {
    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): ActionMutation.Data {
      var doAction: ActionMutation.DoAction? = null
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          // doAction is read as a nested object, and if the key is absent the !! below throws.
          0 -> doAction = DoAction.obj().fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      return ActionMutation.Data(
          doAction = doAction!!
      )
    }

    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      value: ActionMutation.Data,
    ) {
      writer.name("doAction")
      DoAction.obj().toJson(writer, customScalarAdapters, value.doAction)
    }

    val RESPONSE_NAMES: List<String> = listOf("doAction")
  }

  object DoAction: Adapter<ActionMutation.DoAction> {
    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): ActionMutation.DoAction {
      var success: Boolean? = null
      var action: ActionMutation.Action? = null
      var invalidated: List<String>? = null
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> success = BooleanAdapter.fromJson(reader, customScalarAdapters)
          1 -> action = Action.obj().fromJson(reader, customScalarAdapters)
          // invalidated is a JSON array of strings: an empty array gives an empty list, while a
          // missing key makes the !! below throw.
          2 -> invalidated = StringAdapter.list().fromJson(reader,
              customScalarAdapters)
          else -> break
        }
      }
      return ActionMutation.DoAction(
          success = success!!,
          action = action!!,
          invalidated = invalidated!!
      )
    }

    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      value: ActionMutation.DoAction,
    ) {
      writer.name("success")
      // Output order is fixed as success, action, invalidated; the reader accepts any order, so
      // this order only shapes the written JSON.
      BooleanAdapter.toJson(writer, customScalarAdapters, value.success)
      writer.name("action")
      Action.obj().toJson(writer, customScalarAdapters, value.action)
      writer.name("invalidated")
      StringAdapter.list().toJson(writer, customScalarAdapters, value.invalidated)
    }

    val RESPONSE_NAMES: List<String> = listOf("success", "action", "invalidated")
  }
}

/*
 * Apollo mutation that sends a content id and an action string, then reads back whether the action
 * succeeded, the action as it now stands and a list of invalidated strings.
 * ActionMutation_VariablesAdapter writes the variables, the response adapter reads the reply into
 * the nested Data classes, and rootField ties the selections to the Mutation type. The companion
 * holds the operation text, its name and its id, which document, name and id return.
 */
package cz.garrolix.android.api_content

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CompiledField
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.Mutation
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.obj
import cz.garrolix.android.api_content.adapter.ActionMutation_ResponseAdapter
import cz.garrolix.android.api_content.adapter.ActionMutation_VariablesAdapter
import cz.garrolix.android.api_content.selections.ActionMutationSelections

/**
 * Apollo operation that performs an action on a content item, such as recording or notifying.
 */
data class ActionMutation(
  val contentID: String,
  val action: String,
) : Mutation<ActionMutation.Data> {
  override fun document(): String = OPERATION_DOCUMENT

  override fun name(): String = OPERATION_NAME

  override fun id(): String = OPERATION_ID

  override fun serializeVariables(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters):
      Unit {
    ActionMutation_VariablesAdapter.toJson(writer, customScalarAdapters, this)
  }

  /**
   * obj() wraps the Data adapter so it reads the reply's data JSON object.
   */
  override fun adapter(): Adapter<Data> = ActionMutation_ResponseAdapter.Data.obj()

  override fun rootField(): CompiledField = CompiledField.Builder(
    name = "data",
    type = cz.garrolix.android.api_content.type.Mutation.type
  )
    .selections(ActionMutationSelections.__root)
    .build()

  data class Argument(
    val name: String,
    val value: String,
  )

  data class Action(
    val title: String,
    val type: String,
    val arguments: List<Argument>,
    val validTo: Double?,
  )

  data class DoAction(
    val success: Boolean,
    val action: Action,
    val invalidated: List<String>,
  )

  data class Data(
    val doAction: DoAction,
  ) : Mutation.Data

  companion object {
    const val OPERATION_ID: String = "620cbbc5a76e0f0fc64c7d07f550a593a6a5867e71f328b63ad65e0cb5c98432"

    const val OPERATION_NAME: String = "Action"

    val OPERATION_DOCUMENT: String
      get() = "mutation Action(${'$'}contentID: ID!, ${'$'}action: String!) { doAction(action: ${'$'}action, contentID: ${'$'}contentID) { success action { title type arguments { name value } validTo } invalidated } }"
  }
}

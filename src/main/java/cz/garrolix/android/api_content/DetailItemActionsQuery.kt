/*
 * Apollo query that takes a content id and reads the title, type and name-value arguments of each
 * action the item offers. DetailItemActionsQuery_VariablesAdapter writes the variables, the
 * response adapter reads the reply into Data, Content, Action and Argument, and rootField attaches
 * the selections to the Query type. document, name and id return the companion constants.
 */
package cz.garrolix.android.api_content

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CompiledField
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.Query
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.obj
import cz.garrolix.android.api_content.adapter.DetailItemActionsQuery_ResponseAdapter
import cz.garrolix.android.api_content.adapter.DetailItemActionsQuery_VariablesAdapter
import cz.garrolix.android.api_content.selections.DetailItemActionsQuerySelections

/**
 * Apollo operation for the actions that a content item currently offers.
 */
data class DetailItemActionsQuery(
  val id: String,
) : Query<DetailItemActionsQuery.Data> {
  override fun document(): String = OPERATION_DOCUMENT

  override fun name(): String = OPERATION_NAME

  override fun id(): String = OPERATION_ID

  override fun serializeVariables(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters):
      Unit {
    DetailItemActionsQuery_VariablesAdapter.toJson(writer, customScalarAdapters, this)
  }

  /**
   * obj() reads the reply's data object through the Data adapter.
   */
  override fun adapter(): Adapter<Data> = DetailItemActionsQuery_ResponseAdapter.Data.obj()

  override fun rootField(): CompiledField = CompiledField.Builder(
    name = "data",
    type = cz.garrolix.android.api_content.type.Query.type
  )
    .selections(DetailItemActionsQuerySelections.__root)
    .build()

  data class Argument(
    val name: String,
    val value: String,
  )

  /**
   * This selection asks for no validTo, so unlike ActionMutation.Action this Action has only three
   * fields.
   */
  data class Action(
    val title: String,
    val type: String,
    val arguments: List<Argument>,
  )

  data class Content(
    val actions: List<Action>,
  )

  data class Data(
    val content: Content,
  ) : Query.Data

  companion object {
    const val OPERATION_ID: String = "ac29e2c1241c222da34b4d6634d30e02c4c89242de7012cf0f0c06aab8274c44"

    const val OPERATION_NAME: String = "DetailItemActions"

    val OPERATION_DOCUMENT: String
      get() = "query DetailItemActions(${'$'}id: ID!) { content(id: ${'$'}id) { actions { title type arguments { name value } } } }"
  }
}

/*
 * Declares the Apollo compiled selections for a query that fetches the actions attached to one
 * content item, chosen by the id variable. The tree runs content → actions → {title, type,
 * arguments → {name, value}}, built innermost first so each list exists before the one that nests
 * it.
 */
package cz.garrolix.android.api_content.selections

import com.apollographql.apollo3.api.CompiledArgument
import com.apollographql.apollo3.api.CompiledField
import com.apollographql.apollo3.api.CompiledListType
import com.apollographql.apollo3.api.CompiledNotNullType
import com.apollographql.apollo3.api.CompiledSelection
import com.apollographql.apollo3.api.CompiledVariable

import cz.garrolix.android.api_content.type.Action
import cz.garrolix.android.api_content.type.ActionArgument
import cz.garrolix.android.api_content.type.GraphQLString
import cz.garrolix.android.api_content.type.IContent

public object DetailItemActionsQuerySelections {
  private val __arguments: List<CompiledSelection> = listOf(
    CompiledField.Builder(
      name = "name",
      type = CompiledNotNullType(GraphQLString.type)
    ).build(),
    CompiledField.Builder(
      name = "value",
      type = CompiledNotNullType(GraphQLString.type)
    ).build()
  )

  /**
   * Unlike the action selection in ActionMutationSelections, no validTo is requested here, only
   * title, type and arguments.
   */
  private val __actions: List<CompiledSelection> = listOf(
    CompiledField.Builder(
      name = "title",
      type = CompiledNotNullType(GraphQLString.type)
    ).build(),
    CompiledField.Builder(
      name = "type",
      type = CompiledNotNullType(GraphQLString.type)
    ).build(),
    CompiledField.Builder(
      name = "arguments",
      type = CompiledNotNullType(CompiledListType(CompiledNotNullType(ActionArgument.type)))
    ).selections(__arguments).build()
  )

  /**
   * actions is a required list of required Action objects, so having no actions can only arrive as
   * an empty list.
   */
  private val __content: List<CompiledSelection> = listOf(
    CompiledField.Builder(
      name = "actions",
      type = CompiledNotNullType(CompiledListType(CompiledNotNullType(Action.type)))
    ).selections(__actions).build()
  )

  /**
   * The id argument is bound to the operation variable id, so the caller picks the content item at
   * run time.
   */
  public val __root: List<CompiledSelection> = listOf(
    CompiledField.Builder(
      name = "content",
      type = CompiledNotNullType(IContent.type)
    ).arguments(listOf(
      CompiledArgument.Builder(
        name = "id",
        value = CompiledVariable("id")
      ).build()
    )).selections(__content).build()
  )
}

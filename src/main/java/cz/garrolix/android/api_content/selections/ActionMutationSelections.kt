/*
 * Declares, as Apollo compiled selections, the fields a doAction mutation requests and expects
 * back. The public __root nests __doAction, which nests __action, which nests __arguments, giving
 * doAction → {success, action → {title, type, arguments → {name, value}, validTo}, invalidated}.
 * Object properties initialise top to bottom, so each list is declared before the one that wraps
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
import cz.garrolix.android.api_content.type.ActionResult
import cz.garrolix.android.api_content.type.GraphQLBoolean
import cz.garrolix.android.api_content.type.GraphQLFloat
import cz.garrolix.android.api_content.type.GraphQLID
import cz.garrolix.android.api_content.type.GraphQLString

public object ActionMutationSelections {
  /**
   * These are the name/value pairs of an action's arguments; this list comes first because
   * __action reads it while initialising, and declaring it later would leave it null at that
   * moment.
   */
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
   * validTo is the only field in this tree without CompiledNotNullType, so a null or absent expiry
   * is accepted while every other field is required.
   */
  private val __action: List<CompiledSelection> = listOf(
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
    ).selections(__arguments).build(),
    CompiledField.Builder(
      name = "validTo",
      type = GraphQLFloat.type
    ).build()
  )

  /**
   * invalidated is a required list whose entries are non-null IDs, so an empty list is valid but a
   * null list or null entry is not.
   */
  private val __doAction: List<CompiledSelection> = listOf(
    CompiledField.Builder(
      name = "success",
      type = CompiledNotNullType(GraphQLBoolean.type)
    ).build(),
    CompiledField.Builder(
      name = "action",
      type = CompiledNotNullType(Action.type)
    ).selections(__action).build(),
    CompiledField.Builder(
      name = "invalidated",
      type = CompiledNotNullType(CompiledListType(CompiledNotNullType(GraphQLID.type)))
    ).build()
  )

  /**
   * Both doAction arguments are bound to the operation variables action and contentID, so their
   * values come from the variables sent with the mutation rather than being fixed here.
   */
  public val __root: List<CompiledSelection> = listOf(
    CompiledField.Builder(
      name = "doAction",
      type = CompiledNotNullType(ActionResult.type)
    ).arguments(listOf(
      CompiledArgument.Builder(
        name = "action",
        value = CompiledVariable("action")
      ).build(),
      CompiledArgument.Builder(
        name = "contentID",
        value = CompiledVariable("contentID")
      ).build()
    )).selections(__doAction).build()
  )
}

/*
 * Describes the selection tree for a search suggestion query: searchSuggestions is fetched with
 * the text variable and returns a list of expressions, each with its text and an optional flag
 * type. The lists are declared innermost first because object properties initialise in declaration
 * order.
 */
package cz.garrolix.android.api_content.selections

import com.apollographql.apollo3.api.CompiledArgument
import com.apollographql.apollo3.api.CompiledField
import com.apollographql.apollo3.api.CompiledSelection
import com.apollographql.apollo3.api.CompiledVariable
import com.apollographql.apollo3.api.list
import com.apollographql.apollo3.api.notNull
import cz.garrolix.android.api_content.type.GraphQLString
import cz.garrolix.android.api_content.type.SearchExpression
import cz.garrolix.android.api_content.type.SearchFlag
import cz.garrolix.android.api_content.type.SearchSuggestions

public object SearchSuggestionQuerySelections {
  private val __flag: List<CompiledSelection> = listOf(
    CompiledField.Builder(
      name = "type",
      type = GraphQLString.type.notNull()
    ).build()
  )

  /**
   * flag itself may be null, but when it is present its type is required.
   */
  private val __list: List<CompiledSelection> = listOf(
    CompiledField.Builder(
      name = "text",
      type = GraphQLString.type.notNull()
    ).build(),
    CompiledField.Builder(
      name = "flag",
      type = SearchFlag.type
    ).selections(__flag).build()
  )

  /**
   * The type reads as a non-null list of non-null SearchExpression entries, so neither the list
   * nor any element may be null.
   */
  private val __searchSuggestions: List<CompiledSelection> = listOf(
    CompiledField.Builder(
      name = "list",
      type = SearchExpression.type.notNull().list().notNull()
    ).selections(__list).build()
  )

  public val __root: List<CompiledSelection> = listOf(
    CompiledField.Builder(
      name = "searchSuggestions",
      type = SearchSuggestions.type.notNull()
    ).arguments(listOf(
      CompiledArgument.Builder("text", CompiledVariable("text")).build()
    )).selections(__searchSuggestions).build()
  )
}

/*
 * Declares the Apollo compiled selections of a query that reads the content with the fixed id
 * "channelGroups" and walks two levels of its subItems. Under __root, content's subItems nodes
 * each carry id, title and their own subItems, and those nodes carry only id. The lists are
 * declared innermost first because object properties initialise in textual order.
 */
package cz.garrolix.android.api_content.selections

import com.apollographql.apollo3.api.CompiledArgument
import com.apollographql.apollo3.api.CompiledField
import com.apollographql.apollo3.api.CompiledListType
import com.apollographql.apollo3.api.CompiledNotNullType
import com.apollographql.apollo3.api.CompiledSelection

import cz.garrolix.android.api_content.type.ContentList
import cz.garrolix.android.api_content.type.GraphQLID
import cz.garrolix.android.api_content.type.GraphQLString
import cz.garrolix.android.api_content.type.IContent

public object ChannelCategoriesQuerySelections {
  /**
   * This is the deepest level, where only the id of each second-level node is fetched and no
   * title.
   */
  private val __nodes1: List<CompiledSelection> = listOf(
    CompiledField.Builder(
      name = "id",
      type = CompiledNotNullType(GraphQLID.type)
    ).build()
  )

  private val __subItems1: List<CompiledSelection> = listOf(
    CompiledField.Builder(
      name = "nodes",
      type = CompiledNotNullType(CompiledListType(CompiledNotNullType(IContent.type)))
    ).selections(__nodes1).build()
  )

  /**
   * A first-level node is selected with its own subItems, so the response nests one list of
   * children under each node.
   */
  private val __nodes: List<CompiledSelection> = listOf(
    CompiledField.Builder(
      name = "id",
      type = CompiledNotNullType(GraphQLID.type)
    ).build(),
    CompiledField.Builder(
      name = "title",
      type = CompiledNotNullType(GraphQLString.type)
    ).build(),
    CompiledField.Builder(
      name = "subItems",
      type = CompiledNotNullType(ContentList.type)
    ).selections(__subItems1).build()
  )

  private val __subItems: List<CompiledSelection> = listOf(
    CompiledField.Builder(
      name = "nodes",
      type = CompiledNotNullType(CompiledListType(CompiledNotNullType(IContent.type)))
    ).selections(__nodes).build()
  )

  private val __content: List<CompiledSelection> = listOf(
    CompiledField.Builder(
      name = "subItems",
      type = CompiledNotNullType(ContentList.type)
    ).selections(__subItems).build()
  )

  /**
   * The id argument is a literal string rather than a CompiledVariable, so this query takes no
   * variables and always targets the same content.
   */
  public val __root: List<CompiledSelection> = listOf(
    CompiledField.Builder(
      name = "content",
      type = CompiledNotNullType(IContent.type)
    ).arguments(listOf(
      CompiledArgument.Builder(
        name = "id",
        value = "channelGroups"
      ).build()
    )).selections(__content).build()
  )
}

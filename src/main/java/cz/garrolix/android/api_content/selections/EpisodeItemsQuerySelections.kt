/*
 * Describes, as Apollo compiled selections, a two-level walk: content picked by the id variable,
 * its subItems nodes, and for each node its id plus its own subItems. The inner list's fields come
 * from EpisodeContentListDetailSelections, so edits to that fragment change this tree too. Vals
 * are declared leaf first because object properties initialize top to bottom.
 */
package cz.garrolix.android.api_content.selections

import com.apollographql.apollo3.api.CompiledArgument
import com.apollographql.apollo3.api.CompiledField
import com.apollographql.apollo3.api.CompiledFragment
import com.apollographql.apollo3.api.CompiledSelection
import com.apollographql.apollo3.api.CompiledVariable
import com.apollographql.apollo3.api.list
import com.apollographql.apollo3.api.notNull

import cz.garrolix.android.api_content.fragment.selections.EpisodeContentListDetailSelections
import cz.garrolix.android.api_content.type.ContentList
import cz.garrolix.android.api_content.type.GraphQLID
import cz.garrolix.android.api_content.type.GraphQLString
import cz.garrolix.android.api_content.type.IContent

object EpisodeItemsQuerySelections {
  /**
   * __typename lets the inner list be matched against the ContentList fragment, and possibleTypes
   * names only ContentList.
   */
  private val __subItems1: List<CompiledSelection> = listOf(
    CompiledField.Builder(
      name = "__typename",
      type = GraphQLString.type.notNull()
    ).build(),
    CompiledFragment.Builder(
      typeCondition = "ContentList",
      possibleTypes = listOf("ContentList")
    ).selections(EpisodeContentListDetailSelections.__root).build()
  )

  /**
   * Each outer node keeps its id beside its nested list, so each inner result stays tied to its
   * parent node.
   */
  private val __nodes: List<CompiledSelection> = listOf(
    CompiledField.Builder(
      name = "id",
      type = GraphQLID.type.notNull()
    ).build(),
    CompiledField.Builder(
      name = "subItems",
      type = ContentList.type.notNull()
    ).selections(__subItems1).build()
  )

  private val __subItems: List<CompiledSelection> = listOf(
    CompiledField.Builder(
      name = "nodes",
      type = IContent.type.notNull().list().notNull()
    ).selections(__nodes).build()
  )

  private val __content: List<CompiledSelection> = listOf(
    CompiledField.Builder(
      name = "subItems",
      type = ContentList.type.notNull()
    ).selections(__subItems).build()
  )

  public val __root: List<CompiledSelection> = listOf(
    CompiledField.Builder(
      name = "content",
      type = IContent.type.notNull()
    ).arguments(listOf(
      CompiledArgument.Builder("id", CompiledVariable("id")).build()
    )).selections(__content).build()
  )
}

/*
 * Describes, as Apollo compiled selections, the field tree of a detail query: the content picked
 * by the id variable, its __typename and, for show-like types, six credit lists under showMeta.
 * Each private list holds the children of one field and is built leaf to root, so each val refers
 * only to vals declared above it. Kotlin initializes object properties top to bottom, so putting a
 * parent first would hand it a still-null child list. Only __root is public, and every other list
 * is reached through it.
 */
package cz.garrolix.android.api_content.selections

import com.apollographql.apollo3.api.CompiledArgument
import com.apollographql.apollo3.api.CompiledField
import com.apollographql.apollo3.api.CompiledFragment
import com.apollographql.apollo3.api.CompiledSelection
import com.apollographql.apollo3.api.CompiledVariable
import com.apollographql.apollo3.api.list
import com.apollographql.apollo3.api.notNull

import cz.garrolix.android.api_content.type.ContentList
import cz.garrolix.android.api_content.type.GraphQLString
import cz.garrolix.android.api_content.type.IContent
import cz.garrolix.android.api_content.type.ShowMeta

object DetailItemMoreInfoQuerySelections {
  /**
   * Leaf shape for every credit list: each node yields just its non-null title. The six copies
   * (__nodes to __nodes5) are identical and are kept as separate lists.
   */
  private val __nodes: List<CompiledSelection> = listOf(
    CompiledField.Builder(
      name = "title",
      type = GraphQLString.type.notNull()
    ).build()
  )

  /**
   * Each credit field wraps its entries in nodes, typed as a non-null list of non-null IContent,
   * so a list with no entries comes back as an empty list, not null.
   */
  private val __origins: List<CompiledSelection> = listOf(
    CompiledField.Builder(
      name = "nodes",
      type = IContent.type.notNull().list().notNull()
    ).selections(__nodes).build()
  )

  private val __nodes1: List<CompiledSelection> = listOf(
    CompiledField.Builder(
      name = "title",
      type = GraphQLString.type.notNull()
    ).build()
  )

  private val __actors: List<CompiledSelection> = listOf(
    CompiledField.Builder(
      name = "nodes",
      type = IContent.type.notNull().list().notNull()
    ).selections(__nodes1).build()
  )

  private val __nodes2: List<CompiledSelection> = listOf(
    CompiledField.Builder(
      name = "title",
      type = GraphQLString.type.notNull()
    ).build()
  )

  private val __directors: List<CompiledSelection> = listOf(
    CompiledField.Builder(
      name = "nodes",
      type = IContent.type.notNull().list().notNull()
    ).selections(__nodes2).build()
  )

  private val __nodes3: List<CompiledSelection> = listOf(
    CompiledField.Builder(
      name = "title",
      type = GraphQLString.type.notNull()
    ).build()
  )

  private val __screenwriters: List<CompiledSelection> = listOf(
    CompiledField.Builder(
      name = "nodes",
      type = IContent.type.notNull().list().notNull()
    ).selections(__nodes3).build()
  )

  private val __nodes4: List<CompiledSelection> = listOf(
    CompiledField.Builder(
      name = "title",
      type = GraphQLString.type.notNull()
    ).build()
  )

  private val __cameramen: List<CompiledSelection> = listOf(
    CompiledField.Builder(
      name = "nodes",
      type = IContent.type.notNull().list().notNull()
    ).selections(__nodes4).build()
  )

  private val __nodes5: List<CompiledSelection> = listOf(
    CompiledField.Builder(
      name = "title",
      type = GraphQLString.type.notNull()
    ).build()
  )

  private val __music: List<CompiledSelection> = listOf(
    CompiledField.Builder(
      name = "nodes",
      type = IContent.type.notNull().list().notNull()
    ).selections(__nodes5).build()
  )

  /**
   * Six sibling non-null ContentList fields that all follow the same nodes → title path. A show
   * with two actors and no directors would give actors.nodes of size 2 and an empty
   * directors.nodes.
   */
  private val __showMeta: List<CompiledSelection> = listOf(
    CompiledField.Builder(
      name = "origins",
      type = ContentList.type.notNull()
    ).selections(__origins).build(),
    CompiledField.Builder(
      name = "actors",
      type = ContentList.type.notNull()
    ).selections(__actors).build(),
    CompiledField.Builder(
      name = "directors",
      type = ContentList.type.notNull()
    ).selections(__directors).build(),
    CompiledField.Builder(
      name = "screenwriters",
      type = ContentList.type.notNull()
    ).selections(__screenwriters).build(),
    CompiledField.Builder(
      name = "cameramen",
      type = ContentList.type.notNull()
    ).selections(__cameramen).build(),
    CompiledField.Builder(
      name = "music",
      type = ContentList.type.notNull()
    ).selections(__music).build()
  )

  private val __onIShow: List<CompiledSelection> = listOf(
    CompiledField.Builder(
      name = "showMeta",
      type = ShowMeta.type.notNull()
    ).selections(__showMeta).build()
  )

  /**
   * __typename is selected next to the IShow fragment so the concrete type can be checked against
   * possibleTypes. A VodEntry gets the showMeta block, while a type outside the five listed, say
   * Person, yields only __typename.
   */
  private val __content: List<CompiledSelection> = listOf(
    CompiledField.Builder(
      name = "__typename",
      type = GraphQLString.type.notNull()
    ).build(),
    CompiledFragment.Builder(
      typeCondition = "IShow",
      possibleTypes = listOf("ChannelEvent", "ContentShow", "PvrBundle", "PvrRecording",
          "VodEntry")
    ).selections(__onIShow).build()
  )

  /**
   * Root field: content is looked up by the operation's id variable, which is read from the
   * variables when the tree is walked, and is declared non-null.
   */
  public val __root: List<CompiledSelection> = listOf(
    CompiledField.Builder(
      name = "content",
      type = IContent.type.notNull()
    ).arguments(listOf(
      CompiledArgument.Builder("id", CompiledVariable("id")).build()
    )).selections(__content).build()
  )
}

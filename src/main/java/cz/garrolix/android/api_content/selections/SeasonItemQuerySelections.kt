/*
 * Describes the selection tree for reading one season item: content fetched by the id variable,
 * its typename and id, a short title when the type implements IShow, and its sub-items shaped by
 * EpisodeContentListDetailSelections. Nested lists come before their parents because object
 * properties initialise in declaration order.
 */
package cz.garrolix.android.api_content.selections

import com.apollographql.apollo3.api.CompiledArgument
import com.apollographql.apollo3.api.CompiledField
import com.apollographql.apollo3.api.CompiledFragment
import com.apollographql.apollo3.api.CompiledSelection
import com.apollographql.apollo3.api.CompiledVariable
import com.apollographql.apollo3.api.notNull
import cz.garrolix.android.api_content.fragment.selections.EpisodeContentListDetailSelections
import cz.garrolix.android.api_content.type.ContentList
import cz.garrolix.android.api_content.type.GraphQLID
import cz.garrolix.android.api_content.type.GraphQLString
import cz.garrolix.android.api_content.type.IContent
import cz.garrolix.android.api_content.type.ShowMeta

public object SeasonItemQuerySelections {
  private val __showMeta: List<CompiledSelection> = listOf(
    CompiledField.Builder(
      name = "shortTitle",
      type = GraphQLString.type
    ).build()
  )

  private val __onIShow: List<CompiledSelection> = listOf(
    CompiledField.Builder(
      name = "showMeta",
      type = ShowMeta.type.notNull()
    ).selections(__showMeta).build()
  )

  /**
   * __typename lets the ContentList fragment be matched before the episode list fields are read.
   */
  private val __subItems: List<CompiledSelection> = listOf(
    CompiledField.Builder(
      name = "__typename",
      type = GraphQLString.type.notNull()
    ).build(),
    CompiledFragment.Builder(
      typeCondition = "ContentList",
      possibleTypes = listOf(
        "ContentList"
      )
    ).selections(EpisodeContentListDetailSelections.__root).build()
  )

  /**
   * Only the five listed types satisfy the IShow fragment. For any of them showMeta is required,
   * but its shortTitle may be null. Unlike the category search query, subItems here takes no limit
   * or offset arguments.
   */
  private val __content: List<CompiledSelection> = listOf(
    CompiledField.Builder(
      name = "__typename",
      type = GraphQLString.type.notNull()
    ).build(),
    CompiledField.Builder(
      name = "id",
      type = GraphQLID.type.notNull()
    ).build(),
    CompiledFragment.Builder(
      typeCondition = "IShow",
      possibleTypes = listOf(
        "ChannelEvent",
        "ContentShow",
        "PvrBundle",
        "PvrRecording",
        "VodEntry"
      )
    ).selections(__onIShow).build(),
    CompiledField.Builder(
      name = "subItems",
      type = ContentList.type.notNull()
    ).selections(__subItems).build()
  )

  /**
   * The content root field is non-null and keyed by the id variable.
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

/*
 * Builds the Apollo compiled selection tree for the legacy home screen query. It starts at the
 * content node with the fixed id "homescreen" and selects each of its subItems nodes with
 * identity, type, title and optional recommendation metadata. It also selects a bounded first page
 * of each node's own subItems, shaped by CategoryContentListHomeScreenLegacyLightSelections. Lists
 * are declared child before parent because Kotlin initializes object properties in order. This
 * tree differs from the home screen selections below only in which fragment shapes the inner
 * pages.
 */
package cz.garrolix.android.api_content.selections

import com.apollographql.apollo3.api.CompiledArgument
import com.apollographql.apollo3.api.CompiledField
import com.apollographql.apollo3.api.CompiledFragment
import com.apollographql.apollo3.api.CompiledSelection
import com.apollographql.apollo3.api.CompiledVariable
import com.apollographql.apollo3.api.list
import com.apollographql.apollo3.api.notNull

import cz.garrolix.android.api_content.fragment.selections.CategoryContentListHomeScreenLegacyLightSelections
import cz.garrolix.android.api_content.type.ContentList
import cz.garrolix.android.api_content.type.GraphQLID
import cz.garrolix.android.api_content.type.GraphQLString
import cz.garrolix.android.api_content.type.IContent
import cz.garrolix.android.api_content.type.RecommendationMeta

object HomeScreenCatalogMoreInfoLegacyQuerySelections {
  /**
   * recommID has no notNull, so it may come back null even though recommendationMeta itself is
   * non-null.
   */
  private val __recommendationMeta: List<CompiledSelection> = listOf(
    CompiledField.Builder(
      name = "recommID",
      type = GraphQLID.type
    ).build()
  )

  private val __onIRecommendation: List<CompiledSelection> = listOf(
    CompiledField.Builder(
      name = "recommendationMeta",
      type = RecommendationMeta.type.notNull()
    ).selections(__recommendationMeta).build()
  )

  /**
   * __typename is selected so each inner page can be matched to the ContentList fragment, whose
   * fields then fill it.
   */
  private val __subItems1: List<CompiledSelection> = listOf(
    CompiledField.Builder(
      name = "__typename",
      type = GraphQLString.type.notNull()
    ).build(),
    CompiledFragment.Builder(
      typeCondition = "ContentList",
      possibleTypes = listOf("ContentList")
    ).selections(CategoryContentListHomeScreenLegacyLightSelections.__root).build()
  )

  /**
   * The IRecommendation fragment covers eight concrete types. A Channel node gets
   * recommendationMeta, while a type outside that list gets only __typename, id, type, title and
   * subItems. The nested subItems takes limit from the limit variable and a literal offset of 0,
   * so with limit = 5 each node asks for limit 5 at offset 0.
   */
  private val __nodes: List<CompiledSelection> = listOf(
    CompiledField.Builder(
      name = "__typename",
      type = GraphQLString.type.notNull()
    ).build(),
    CompiledField.Builder(
      name = "id",
      type = GraphQLID.type.notNull()
    ).build(),
    CompiledField.Builder(
      name = "type",
      type = GraphQLString.type.notNull()
    ).build(),
    CompiledField.Builder(
      name = "title",
      type = GraphQLString.type.notNull()
    ).build(),
    CompiledFragment.Builder(
      typeCondition = "IRecommendation",
      possibleTypes = listOf("Channel", "ChannelEvent", "ContentShow", "Person", "PvrBundle",
          "PvrRecording", "RecommendedContent", "VodEntry")
    ).selections(__onIRecommendation).build(),
    CompiledField.Builder(
      name = "subItems",
      type = ContentList.type.notNull()
    ).arguments(listOf(
      CompiledArgument.Builder("limit", CompiledVariable("limit")).build(),
      CompiledArgument.Builder("offset", 0).build()
    )).selections(__subItems1).build()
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

  /**
   * The root id is a literal, so limit is the only variable this tree reads.
   */
  public val __root: List<CompiledSelection> = listOf(
    CompiledField.Builder(
      name = "content",
      type = IContent.type.notNull()
    ).arguments(listOf(
      CompiledArgument.Builder("id", "homescreen").build()
    )).selections(__content).build()
  )
}

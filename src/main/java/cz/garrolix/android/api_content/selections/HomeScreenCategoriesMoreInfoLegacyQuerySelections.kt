/*
 * Describes, as Apollo compiled selections, the field tree of a query that fetches several content
 * entries by id in one request, so Apollo's runtime can walk responses and cache records field by
 * field. `__root` is the entry point. `contentList` is fed the `categoryIds` variable and nests
 * `__contentList`. That list reads each entry's basic fields, its recommendation metadata when the
 * type allows it, and a page of `subItems` described by the shared legacy home-screen content-list
 * fragment. Each nested list is declared before the list that uses it, because the object
 * initialises its properties in source order and an earlier reference to a later one would see
 * null.
 */
package cz.garrolix.android.api_content.selections

import com.apollographql.apollo3.api.CompiledArgument
import com.apollographql.apollo3.api.CompiledField
import com.apollographql.apollo3.api.CompiledFragment
import com.apollographql.apollo3.api.CompiledSelection
import com.apollographql.apollo3.api.CompiledVariable
import com.apollographql.apollo3.api.list
import com.apollographql.apollo3.api.notNull

import cz.garrolix.android.api_content.fragment.selections.CategoryContentListHomeScreenLegacySelections
import cz.garrolix.android.api_content.type.ContentList
import cz.garrolix.android.api_content.type.GraphQLID
import cz.garrolix.android.api_content.type.GraphQLString
import cz.garrolix.android.api_content.type.IContent
import cz.garrolix.android.api_content.type.RecommendationMeta

public object HomeScreenCategoriesMoreInfoLegacyQuerySelections {
  /**
   * `recommID` is nullable, so a response may carry recommendation metadata with no id in it.
   */
  private val __recommendationMeta: List<CompiledSelection> = listOf(
    CompiledField.Builder(
      name = "recommID",
      type = GraphQLID.type
    ).build()
  )

  /**
   * This field is selected only through the `IRecommendation` fragment below, and inside that
   * fragment `recommendationMeta` itself must be non-null.
   */
  private val __onIRecommendation: List<CompiledSelection> = listOf(
    CompiledField.Builder(
      name = "recommendationMeta",
      type = RecommendationMeta.type.notNull()
    ).selections(__recommendationMeta).build()
  )

  /**
   * `__typename` is selected beside the fragment so each sub-item's concrete type can be matched
   * against the `ContentList` type condition; sub-items of other types keep only their
   * `__typename`.
   */
  private val __subItems: List<CompiledSelection> = listOf(
    CompiledField.Builder(
      name = "__typename",
      type = GraphQLString.type.notNull()
    ).build(),
    CompiledFragment.Builder(
      typeCondition = "ContentList",
      possibleTypes = listOf("ContentList")
    ).selections(CategoryContentListHomeScreenLegacySelections.__root).build()
  )

  /**
   * The `IRecommendation` fragment applies only when an entry's `__typename` is one of the eight
   * listed possible types. `subItems` always uses offset 0 and takes its page size from the
   * `limit` variable, so `limit = 10` sends `subItems(limit: 10, offset: 0)` for every entry.
   */
  private val __contentList: List<CompiledSelection> = listOf(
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
      CompiledArgument.Builder(
        name = "limit",
        value = CompiledVariable("limit")
      ).build(),
      CompiledArgument.Builder(
        name = "offset",
        value = 0
      ).build()
    )).selections(__subItems).build()
  )

  /**
   * `contentList` is declared as `[IContent!]!`, so neither the list nor any element in it may be
   * null in a valid response.
   */
  public val __root: List<CompiledSelection> = listOf(
    CompiledField.Builder(
      name = "contentList",
      type = IContent.type.notNull().list().notNull()
    ).arguments(listOf(
      CompiledArgument.Builder(
        name = "ids",
        value = CompiledVariable("categoryIds")
      ).build()
    )).selections(__contentList).build()
  )
}

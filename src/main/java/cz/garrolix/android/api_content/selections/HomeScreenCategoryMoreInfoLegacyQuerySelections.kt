/*
 * Describes for Apollo the field tree of a query that loads one content entry by the `categoryId`
 * variable, together with a page of its sub-items chosen by the `limit` and `offset` variables.
 * `__root` leads to `__content`, which reads the entry's type name, id, type and title,
 * recommendation metadata for matching types, and `subItems`. `__subItems` hands each sub-item of
 * type `ContentList` to the shared legacy home-screen content-list fragment. Nested lists come
 * before their users because the object's properties are initialised in source order.
 */
package cz.garrolix.android.api_content.selections

import com.apollographql.apollo3.api.CompiledArgument
import com.apollographql.apollo3.api.CompiledField
import com.apollographql.apollo3.api.CompiledFragment
import com.apollographql.apollo3.api.CompiledSelection
import com.apollographql.apollo3.api.CompiledVariable
import com.apollographql.apollo3.api.notNull

import cz.garrolix.android.api_content.fragment.selections.CategoryContentListHomeScreenLegacySelections
import cz.garrolix.android.api_content.type.ContentList
import cz.garrolix.android.api_content.type.GraphQLID
import cz.garrolix.android.api_content.type.GraphQLString
import cz.garrolix.android.api_content.type.IContent
import cz.garrolix.android.api_content.type.RecommendationMeta

public object HomeScreenCategoryMoreInfoLegacyQuerySelections {
  /**
   * `recommID` is nullable, so metadata may come back without an id.
   */
  private val __recommendationMeta: List<CompiledSelection> = listOf(
    CompiledField.Builder(
      name = "recommID",
      type = GraphQLID.type
    ).build()
  )

  /**
   * This list is reached only through the `IRecommendation` fragment, where `recommendationMeta`
   * is required to be non-null.
   */
  private val __onIRecommendation: List<CompiledSelection> = listOf(
    CompiledField.Builder(
      name = "recommendationMeta",
      type = RecommendationMeta.type.notNull()
    ).selections(__recommendationMeta).build()
  )

  /**
   * Selecting `__typename` lets the runtime decide per sub-item whether the `ContentList` fragment
   * applies; for any other type only `__typename` is read.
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
   * Both paging values come from variables, so `limit = 20` and `offset = 40` send
   * `subItems(limit: 20, offset: 40)`. The `IRecommendation` fragment only applies to the eight
   * listed possible types.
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
        value = CompiledVariable("offset")
      ).build()
    )).selections(__subItems).build()
  )

  /**
   * `content` returns a single non-null `IContent`, so a valid response must contain the entry.
   */
  public val __root: List<CompiledSelection> = listOf(
    CompiledField.Builder(
      name = "content",
      type = IContent.type.notNull()
    ).arguments(listOf(
      CompiledArgument.Builder(
        name = "id",
        value = CompiledVariable("categoryId")
      ).build()
    )).selections(__content).build()
  )
}

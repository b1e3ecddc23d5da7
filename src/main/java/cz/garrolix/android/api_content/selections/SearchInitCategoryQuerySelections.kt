/*
 * Describes, as a tree of Apollo compiled selections, the fields a category search query reads. It
 * fetches a content item by the categoryType variable, with its id, title and recommendation id,
 * and a page of its sub-items bounded by limit and offset. Each private list is the child
 * selection set of one field, and __root is the only entry point. Kotlin initialises object
 * properties in declaration order, so every list must be declared before the list that nests it,
 * or it would still be null when referenced.
 */
package cz.garrolix.android.api_content.selections

import com.apollographql.apollo3.api.CompiledArgument
import com.apollographql.apollo3.api.CompiledField
import com.apollographql.apollo3.api.CompiledFragment
import com.apollographql.apollo3.api.CompiledSelection
import com.apollographql.apollo3.api.CompiledVariable
import com.apollographql.apollo3.api.notNull
import cz.garrolix.android.api_content.fragment.selections.CategoryContentListLegacySelections
import cz.garrolix.android.api_content.type.ContentList
import cz.garrolix.android.api_content.type.GraphQLID
import cz.garrolix.android.api_content.type.GraphQLString
import cz.garrolix.android.api_content.type.IContent
import cz.garrolix.android.api_content.type.RecommendationMeta

public object SearchInitCategoryQuerySelections {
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
    ).selections(CategoryContentListLegacySelections.__root).build()
  )

  /**
   * __typename comes first so the response type can be matched against the IRecommendation
   * possibleTypes. For a Person the recommendationMeta block applies; for a type not in the list
   * it does not.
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
      name = "title",
      type = GraphQLString.type.notNull()
    ).build(),
    CompiledFragment.Builder(
      typeCondition = "IRecommendation",
      possibleTypes = listOf(
        "Channel",
        "ChannelEvent",
        "ContentShow",
        "Person",
        "PvrBundle",
        "PvrRecording",
        "RecommendedContent",
        "VodEntry"
      )
    ).selections(__onIRecommendation).build(),
    CompiledField.Builder(
      name = "subItems",
      type = ContentList.type.notNull()
    ).arguments(listOf(
      CompiledArgument.Builder("limit", CompiledVariable("limit")).build(),
      CompiledArgument.Builder("offset", CompiledVariable("offset")).build()
    )).selections(__subItems).build()
  )

  /**
   * The query variable categoryType is passed to the content field as its id argument.
   */
  public val __root: List<CompiledSelection> = listOf(
    CompiledField.Builder(
      name = "content",
      type = IContent.type.notNull()
    ).arguments(listOf(
      CompiledArgument.Builder("id", CompiledVariable("categoryType")).build()
    )).selections(__content).build()
  )
}

/*
 * Describes for Apollo the field tree of a query that loads one category by the `categoryId`
 * variable, with its id, title and a page of sub-items selected by the `limit` and `offset`
 * variables. `__root` leads to `__content` and then to `__subItems`. There, every sub-item whose
 * `__typename` is `ContentList` is read through `CategoryContentListSelections`. Lists are
 * declared innermost first, since the object initialises its properties in source order.
 */
package cz.garrolix.android.api_content.selections

import com.apollographql.apollo3.api.CompiledArgument
import com.apollographql.apollo3.api.CompiledField
import com.apollographql.apollo3.api.CompiledFragment
import com.apollographql.apollo3.api.CompiledSelection
import com.apollographql.apollo3.api.CompiledVariable
import com.apollographql.apollo3.api.notNull

import cz.garrolix.android.api_content.fragment.selections.CategoryContentListSelections
import cz.garrolix.android.api_content.type.ContentList
import cz.garrolix.android.api_content.type.GraphQLID
import cz.garrolix.android.api_content.type.GraphQLString
import cz.garrolix.android.api_content.type.IContent

public object HomeScreenCategoryQuerySelections {
  /**
   * `__typename` must stay selected: it is what tells the runtime whether the `ContentList`
   * fragment applies to each sub-item.
   */
  private val __subItems: List<CompiledSelection> = listOf(
    CompiledField.Builder(
      name = "__typename",
      type = GraphQLString.type.notNull()
    ).build(),
    CompiledFragment.Builder(
      typeCondition = "ContentList",
      possibleTypes = listOf("ContentList")
    ).selections(CategoryContentListSelections.__root).build()
  )

  /**
   * Paging is fully driven by variables, so `limit = 15` and `offset = 30` send `subItems(limit:
   * 15, offset: 30)`.
   */
  private val __content: List<CompiledSelection> = listOf(
    CompiledField.Builder(
      name = "id",
      type = GraphQLID.type.notNull()
    ).build(),
    CompiledField.Builder(
      name = "title",
      type = GraphQLString.type.notNull()
    ).build(),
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
   * `content` is a single non-null `IContent`, so a response without it does not fit this
   * selection.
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

/*
 * Describes for Apollo the field tree of a search query that takes `searchId`, `suggestionId` and
 * `text` variables and returns result categories, each with a page of sub-items. `__root` leads to
 * `__searchContent`, which reads back the `searchId` and the `categories` list. Each category
 * passes through `__categories` to `__subItems`, where sub-items of type `ContentList` are read
 * with `CategoryContentListLegacySelections`. Nested lists are declared before the lists that use
 * them, because the object's properties are initialised in source order.
 */
package cz.garrolix.android.api_content.selections

import com.apollographql.apollo3.api.CompiledArgument
import com.apollographql.apollo3.api.CompiledField
import com.apollographql.apollo3.api.CompiledFragment
import com.apollographql.apollo3.api.CompiledSelection
import com.apollographql.apollo3.api.CompiledVariable
import com.apollographql.apollo3.api.list
import com.apollographql.apollo3.api.notNull

import cz.garrolix.android.api_content.fragment.selections.CategoryContentListLegacySelections
import cz.garrolix.android.api_content.type.ContentList
import cz.garrolix.android.api_content.type.GraphQLID
import cz.garrolix.android.api_content.type.GraphQLString
import cz.garrolix.android.api_content.type.IContent
import cz.garrolix.android.api_content.type.SearchCatalog

public object SearchContentLegacyQuerySelections {
  /**
   * `__typename` is needed so each sub-item can be checked against the `ContentList` type
   * condition before the fragment's fields are read.
   */
  private val __subItems: List<CompiledSelection> = listOf(
    CompiledField.Builder(
      name = "__typename",
      type = GraphQLString.type.notNull()
    ).build(),
    CompiledFragment.Builder(
      typeCondition = "ContentList",
      possibleTypes = listOf("ContentList")
    ).selections(CategoryContentListLegacySelections.__root).build()
  )

  /**
   * `limit` and `offset` are the same variables for every category, so `limit = 5` and `offset =
   * 0` request `subItems(limit: 5, offset: 0)` from each one.
   */
  private val __categories: List<CompiledSelection> = listOf(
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
   * `searchId` is selected as non-null, so every valid result carries one back. `categories` is
   * `[IContent!]!`, so an empty result is an empty list, not null.
   */
  private val __searchContent: List<CompiledSelection> = listOf(
    CompiledField.Builder(
      name = "searchId",
      type = GraphQLString.type.notNull()
    ).build(),
    CompiledField.Builder(
      name = "categories",
      type = IContent.type.notNull().list().notNull()
    ).selections(__categories).build()
  )

  /**
   * All three search arguments are passed as variables, so the same selection serves a text
   * search, a suggestion pick or a follow-up on an earlier `searchId`.
   */
  public val __root: List<CompiledSelection> = listOf(
    CompiledField.Builder(
      name = "searchContent",
      type = SearchCatalog.type.notNull()
    ).arguments(listOf(
      CompiledArgument.Builder(
        name = "searchId",
        value = CompiledVariable("searchId")
      ).build(),
      CompiledArgument.Builder(
        name = "suggestionId",
        value = CompiledVariable("suggestionId")
      ).build(),
      CompiledArgument.Builder(
        name = "text",
        value = CompiledVariable("text")
      ).build()
    )).selections(__searchContent).build()
  )
}

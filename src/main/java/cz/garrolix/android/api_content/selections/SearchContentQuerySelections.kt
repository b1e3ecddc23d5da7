/*
 * Describes for Apollo the field tree of a search query driven only by the `text` variable,
 * returning result categories with a page of sub-items each. `__root` leads to `__searchContent`,
 * then to each category in `__categories`, and then to `__subItems`. There, sub-items of type
 * `ContentList` are read with `CategoryContentListSearchSelections`. Unlike
 * `SearchContentLegacyQuerySelections`, it neither sends nor reads back a `searchId`. Lists are
 * declared innermost first because the object initialises its properties in source order.
 */
package cz.garrolix.android.api_content.selections

import com.apollographql.apollo3.api.CompiledArgument
import com.apollographql.apollo3.api.CompiledField
import com.apollographql.apollo3.api.CompiledFragment
import com.apollographql.apollo3.api.CompiledSelection
import com.apollographql.apollo3.api.CompiledVariable
import com.apollographql.apollo3.api.list
import com.apollographql.apollo3.api.notNull

import cz.garrolix.android.api_content.fragment.selections.CategoryContentListSearchSelections
import cz.garrolix.android.api_content.type.ContentList
import cz.garrolix.android.api_content.type.GraphQLID
import cz.garrolix.android.api_content.type.GraphQLString
import cz.garrolix.android.api_content.type.IContent
import cz.garrolix.android.api_content.type.SearchCatalog

public object SearchContentQuerySelections {
  /**
   * `__typename` lets the runtime apply the `ContentList` fragment only to sub-items of that type.
   */
  private val __subItems: List<CompiledSelection> = listOf(
    CompiledField.Builder(
      name = "__typename",
      type = GraphQLString.type.notNull()
    ).build(),
    CompiledFragment.Builder(
      typeCondition = "ContentList",
      possibleTypes = listOf("ContentList")
    ).selections(CategoryContentListSearchSelections.__root).build()
  )

  /**
   * Every category uses the same `limit` and `offset` variables, so `limit = 8` and `offset = 16`
   * send `subItems(limit: 8, offset: 16)` for each one.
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
   * `categories` is the only field read from the search result, and it is `[IContent!]!`, so
   * neither the list nor an element may be null.
   */
  private val __searchContent: List<CompiledSelection> = listOf(
    CompiledField.Builder(
      name = "categories",
      type = IContent.type.notNull().list().notNull()
    ).selections(__categories).build()
  )

  /**
   * `text` is the only argument, so a search is identified by its text alone.
   */
  public val __root: List<CompiledSelection> = listOf(
    CompiledField.Builder(
      name = "searchContent",
      type = SearchCatalog.type.notNull()
    ).arguments(listOf(
      CompiledArgument.Builder(
        name = "text",
        value = CompiledVariable("text")
      ).build()
    )).selections(__searchContent).build()
  )
}

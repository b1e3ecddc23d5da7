/*
 * Describes for Apollo the field tree of a query that fetches descriptions and backdrop pictures
 * for the sub-items of several categories at once. `__root` passes the `categoryIds` variable to
 * `contentList`. For each category it reads the id and one page of `subItems`, which leads through
 * `__subItems` to `nodes`. Each node yields its id, an optional description and an optional
 * backdrop URL. Nested lists are declared before the lists that use them, since the object
 * initialises its properties in source order.
 */
package cz.garrolix.android.api_content.selections

import com.apollographql.apollo3.api.CompiledArgument
import com.apollographql.apollo3.api.CompiledField
import com.apollographql.apollo3.api.CompiledSelection
import com.apollographql.apollo3.api.CompiledVariable
import com.apollographql.apollo3.api.list
import com.apollographql.apollo3.api.notNull

import cz.garrolix.android.api_content.type.ContentList
import cz.garrolix.android.api_content.type.GraphQLID
import cz.garrolix.android.api_content.type.GraphQLString
import cz.garrolix.android.api_content.type.IContent
import cz.garrolix.android.api_content.type.Picture

public object HomeScreenCategoriesMoreInfoQuerySelections {
  /**
   * `url` is non-null, but it is read only when the nullable `backdrop` around it is present.
   */
  private val __backdrop: List<CompiledSelection> = listOf(
    CompiledField.Builder(
      name = "url",
      type = GraphQLString.type.notNull()
    ).build()
  )

  /**
   * `backdrop` takes a `format` input object whose `size` comes from the `backdropSize` variable,
   * so every node in one request asks for the same size.
   */
  private val __nodes: List<CompiledSelection> = listOf(
    CompiledField.Builder(
      name = "id",
      type = GraphQLID.type.notNull()
    ).build(),
    CompiledField.Builder(
      name = "description",
      type = GraphQLString.type
    ).build(),
    CompiledField.Builder(
      name = "backdrop",
      type = Picture.type
    ).arguments(listOf(
      CompiledArgument.Builder(
        name = "format",
        value = mapOf<String, Any?>(
          "size" to CompiledVariable("backdropSize")
          )
      ).build()
    )).selections(__backdrop).build()
  )

  /**
   * `nodes` is a non-null list of non-null items, so an empty page comes back as an empty list,
   * not null.
   */
  private val __subItems: List<CompiledSelection> = listOf(
    CompiledField.Builder(
      name = "nodes",
      type = IContent.type.notNull().list().notNull()
    ).selections(__nodes).build()
  )

  /**
   * Unlike `HomeScreenCategoriesMoreInfoLegacyQuerySelections`, no `__typename` or fragment is
   * selected here. The offset is fixed at 0, so `limit = 12` sends `subItems(limit: 12, offset:
   * 0)` for every category.
   */
  private val __contentList: List<CompiledSelection> = listOf(
    CompiledField.Builder(
      name = "id",
      type = GraphQLID.type.notNull()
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
        value = 0
      ).build()
    )).selections(__subItems).build()
  )

  /**
   * `contentList` is declared as `[IContent!]!`, so a valid response may hold neither a null list
   * nor a null element.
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

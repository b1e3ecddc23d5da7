/*
 * Declares an Apollo GraphQL query that, for the given category ids, fetches each category's
 * sub-items with an id, description and backdrop image URL sized by backdropSize. The class hands
 * Apollo its operation id, text and name, writes its three variables through the variables
 * adapter, and parses replies through the response adapter into the nested Data, ContentList,
 * SubItems, Node and Backdrop classes.
 */
package cz.garrolix.android.api_content

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CompiledField
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.Optional
import com.apollographql.apollo3.api.Query
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.obj

import cz.garrolix.android.api_content.adapter.HomeScreenCategoriesMoreInfoQuery_ResponseAdapter
import cz.garrolix.android.api_content.adapter.HomeScreenCategoriesMoreInfoQuery_VariablesAdapter
import cz.garrolix.android.api_content.selections.HomeScreenCategoriesMoreInfoQuerySelections

/**
 * The document declares $limit as a nullable Int, so limit may be left unset via its
 * Optional.Absent default.
 */
data class HomeScreenCategoriesMoreInfoQuery(
  val categoryIds: List<String>,
  val backdropSize: Int,
  val limit: Optional<Int> = Optional.Absent
) : Query<HomeScreenCategoriesMoreInfoQuery.Data> {
  override fun id(): String = OPERATION_ID

  override fun document(): String = OPERATION_DOCUMENT

  override fun name(): String = OPERATION_NAME

  override fun serializeVariables(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters): Unit = HomeScreenCategoriesMoreInfoQuery_VariablesAdapter.toJson(writer, customScalarAdapters, this)

  override fun adapter(): Adapter<HomeScreenCategoriesMoreInfoQuery.Data> = HomeScreenCategoriesMoreInfoQuery_ResponseAdapter.Data.obj()

  /**
   * The root field is named data and typed as the schema Query, with the selection tree taken from
   * the generated selections.
   */
  override fun rootField(): CompiledField = CompiledField.Builder(
    name = "data",
    type = cz.garrolix.android.api_content.type.Query.type
  ).
      selections(HomeScreenCategoriesMoreInfoQuerySelections.__root).
      build()

  data class Data(
    val contentList: List<ContentList>
  ) : Query.Data

  data class ContentList(
    val id: String,
    val subItems: SubItems
  )

  data class SubItems(
    val nodes: List<Node>
  )

  /**
   * Description and backdrop are nullable, so callers must handle either being missing.
   */
  data class Node(
    val id: String,
    val description: String?,
    val backdrop: Backdrop?
  )

  data class Backdrop(
    val url: String
  )

  companion object {
    const val OPERATION_ID: String = "75f95812ae93c463cfc1107cad99704dea4241121aed958fa31129161dd9c5fd"

    const val OPERATION_NAME: String = "HomeScreenCategoriesMoreInfo"

    /**
     * Each ${'$'} yields a literal dollar sign for GraphQL variables, and the fixed offset of 0
     * means only the first limit sub-items are returned.
     */
    val OPERATION_DOCUMENT: String = "query HomeScreenCategoriesMoreInfo(${'$'}categoryIds: [ID!]!, ${'$'}backdropSize: Int!, ${'$'}limit: Int) { contentList(ids: ${'$'}categoryIds) { id subItems(offset: 0, limit: ${'$'}limit) { nodes { id description backdrop(format: { size: ${'$'}backdropSize } ) { url } } } } }"
  }
}

/*
 * Loads the home screen in one request: the content with the fixed id homescreen, its categories,
 * and the first page of each category's items, shaped by the CategoryContentList fragment. Only
 * limit is optional. timeFrom and timeTo bound the channel events listed for Channel items, and
 * the remaining values set the poster size and stream options. The reply lands in Data as a list
 * of category nodes, each holding its page as the fragment object.
 */
package cz.garrolix.android.api_content

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CompiledField
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.Optional
import com.apollographql.apollo3.api.Query
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.obj
import cz.garrolix.android.api_content.adapter.HomeScreenCatalogQuery_ResponseAdapter
import cz.garrolix.android.api_content.adapter.HomeScreenCatalogQuery_VariablesAdapter
import cz.garrolix.android.api_content.fragment.CategoryContentList
import cz.garrolix.android.api_content.selections.HomeScreenCatalogQuerySelections

/**
 * Apollo operation for the home-screen catalogue: its categories with the first page of each, for the time window timeFrom to timeTo.
 */
data class HomeScreenCatalogQuery(
  val timeFrom: Double,
  val timeTo: Double,
  val posterSize: Int,
  val quality: Int,
  val format: String,
  val capabilities: String,
  val drmType: String,
  val limit: Optional<Int?> = Optional.Absent,
) : Query<HomeScreenCatalogQuery.Data> {
  override fun document(): String = OPERATION_DOCUMENT

  override fun name(): String = OPERATION_NAME

  override fun id(): String = OPERATION_ID

  override fun serializeVariables(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters):
      Unit {
    // Writes the properties as variables; limit defaults to Optional.Absent, which leaves $limit
    // unset instead of sending a value, and the document types it as a nullable Int, so that is
    // allowed.
    HomeScreenCatalogQuery_VariablesAdapter.toJson(writer, customScalarAdapters, this)
  }

  override fun adapter(): Adapter<Data> = HomeScreenCatalogQuery_ResponseAdapter.Data.obj()

  override fun rootField(): CompiledField = CompiledField.Builder(
    name = "data",
    type = cz.garrolix.android.api_content.type.Query.type
  )
    .selections(HomeScreenCatalogQuerySelections.__root)
    .build()

  /**
   * recommID is nullable even inside a present RecommendationMeta, so a recommendation category
   * may still carry no id.
   */
  data class RecommendationMeta(
    val recommID: String?,
  )

  data class OnIRecommendation(
    val recommendationMeta: RecommendationMeta,
  )

  data class SubItems1(
    val __typename: String,
    val categoryContentList: CategoryContentList,
  )

  /**
   * One category. onIRecommendation is non-null only when the category's type implements
   * IRecommendation, while subItems is always present.
   */
  data class Node(
    val __typename: String,
    val id: String,
    val type: String,
    val title: String,
    val subItems: SubItems1,
    val onIRecommendation: OnIRecommendation?,
  )

  data class SubItems(
    val nodes: List<Node>,
  )

  data class Content(
    val subItems: SubItems,
  )

  data class Data(
    val content: Content,
  ) : Query.Data

  companion object {
    /**
     * Returned by id(); it identifies this exact operation to Apollo alongside OPERATION_NAME.
     */
    const val OPERATION_ID: String = "590bbc653e5a1b9bb5cb3b9cff4cac220f3f5a885f7fe86529eedf127de32e65"

    const val OPERATION_NAME: String = "HomeScreenCatalog"

    /**
     * offset is fixed at 0 in the subItems call, so this query only ever returns each category's
     * first page. timeFrom and timeTo are declared Float! here and sent from the Kotlin Doubles.
     */
    val OPERATION_DOCUMENT: String
      get() = "query HomeScreenCatalog(${'$'}timeFrom: Float!, ${'$'}timeTo: Float!, ${'$'}posterSize: Int!, ${'$'}quality: Int!, ${'$'}format: String!, ${'$'}capabilities: String!, ${'$'}drmType: String!, ${'$'}limit: Int) { content(id: \"homescreen\") { subItems { nodes { __typename id type title ... on IRecommendation { recommendationMeta { recommID } } subItems(limit: ${'$'}limit, offset: 0) { __typename ...CategoryContentList } } } } }  fragment CategoryContentList on ContentList { pageInfo { offset hasNextPage } nodes { __typename id type view title poster(format: { size: ${'$'}posterSize } ) { url } availability { accessFrom accessTo accessProblem } adultRating { obsolete_forAdult } ... on PvrRecording { epgTitle } ... on IRecording { recordingMeta { channel { id adultRating { obsolete_forAdult } } obsolete_event { id type } } } ... on ChannelEvent { epgTitle start end channel { id type poster(format: { size: ${'$'}posterSize } ) { url } adultRating { obsolete_forAdult } } } ... on Channel { events(from: ${'$'}timeFrom, to: ${'$'}timeTo) { nodes { __typename ... on ChannelEvent { title start end } } } } ... on IPlayable { stream(ops: { quality: ${'$'}quality format: ${'$'}format capabilities: ${'$'}capabilities drmType: ${'$'}drmType } ) { __typename ... on StorageStream { position timeFrom timeTo duration } } } ... on IShow { showMeta { mdbTitleID } } } }"
  }
}

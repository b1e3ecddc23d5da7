/*
 * Describes one GraphQL query for the home screen content as Apollo Kotlin objects. The
 * constructor values are the query variables, and serializeVariables passes the whole instance to
 * the variables adapter. adapter() reads the response into the nested Data classes below.
 * document(), name() and id() return the constants in the companion object. rootField() joins the
 * root Query type with the generated selection tree.
 */
package cz.garrolix.android.api_content

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CompiledField
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.Optional
import com.apollographql.apollo3.api.Query
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.obj

import cz.garrolix.android.api_content.adapter.HomeScreenCatalogMoreInfoLegacyQuery_ResponseAdapter
import cz.garrolix.android.api_content.adapter.HomeScreenCatalogMoreInfoLegacyQuery_VariablesAdapter
import cz.garrolix.android.api_content.fragment.CategoryContentListHomeScreenLegacyLight
import cz.garrolix.android.api_content.selections.HomeScreenCatalogMoreInfoLegacyQuerySelections

/**
 * Each property maps to one $variable in OPERATION_DOCUMENT. timeFrom and timeTo are Double
 * because the document declares them as Float!. limit alone is optional: it defaults to
 * Optional.Absent, matching the nullable $limit: Int.
 */
data class HomeScreenCatalogMoreInfoLegacyQuery(
  val timeFrom: Double,
  val timeTo: Double,
  val posterSize: Int,
  val quality: Int,
  val format: String,
  val capabilities: String,
  val drmType: String,
  val limit: Optional<Int> = Optional.Absent,
) : Query<HomeScreenCatalogMoreInfoLegacyQuery.Data> {
  override fun document(): String = OPERATION_DOCUMENT

  override fun name(): String = OPERATION_NAME

  override fun id(): String = OPERATION_ID

  /**
   * Writes the variables as JSON through the generated adapter, which receives this whole
   * instance.
   */
  override fun serializeVariables(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters):
      Unit {
    HomeScreenCatalogMoreInfoLegacyQuery_VariablesAdapter.toJson(writer, customScalarAdapters, this)
  }

  /**
   * obj() wraps the Data adapter so that it reads a JSON object, which yields Data from the
   * response's data field.
   */
  override fun adapter(): Adapter<HomeScreenCatalogMoreInfoLegacyQuery.Data> =
      HomeScreenCatalogMoreInfoLegacyQuery_ResponseAdapter.Data.obj()

  /**
   * The field is named "data" and typed as the schema's root Query. Its selections come from the
   * generated __root list, which mirrors the document text.
   */
  override fun rootField(): CompiledField = CompiledField.Builder(
      name = "data",
      type = cz.garrolix.android.api_content.type.Query.type
  ).selections(HomeScreenCatalogMoreInfoLegacyQuerySelections.__root).build()

  /**
   * The classes from Data down to RecommendationMeta follow the selection nesting: content(id:
   * "homescreen") then subItems then nodes.
   */
  data class Data(
    val content: Content,
  ) : Query.Data

  data class Content(
    val subItems: SubItems,
  )

  data class SubItems(
    val nodes: List<Node>,
  )

  /**
   * onIRecommendation is filled only when the node's type matches the "... on IRecommendation"
   * inline fragment; otherwise it is null.
   */
  data class Node(
    val __typename: String,
    val id: String,
    val type: String,
    val title: String,
    val subItems: SubItems1,
    val onIRecommendation: OnIRecommendation?,
  )

  /**
   * These are each node's subItems(offset: 0, limit: $limit). For example, with limit =
   * Optional.Present(5) a node returns at most its first five entries, read through the
   * CategoryContentListHomeScreenLegacyLight fragment.
   */
  data class SubItems1(
    val __typename: String,
    val categoryContentListHomeScreenLegacyLight: CategoryContentListHomeScreenLegacyLight,
  )

  data class OnIRecommendation(
    val recommendationMeta: RecommendationMeta,
  )

  /**
   * Nullable because recommID has no non-null marker in the selection.
   */
  data class RecommendationMeta(
    val recommID: String?,
  )

  companion object {
    /**
     * Returned by id().
     */
    const val OPERATION_ID: String =
        "3eef9c21ca531ce374386b42ba1db3965c6abba9f1fa1e2683b6a154b419b679"

    const val OPERATION_NAME: String = "HomeScreenCatalogMoreInfoLegacy"

    /**
     * The getter rebuilds the string on each access. ${'$'} writes a literal dollar sign, because
     * a bare $ would begin a Kotlin template. The CategoryContentList fragment is sent as well,
     * because the Light fragment spreads it inside its nested subItems(offset: 0, limit: 1)
     * selection.
     */
    val OPERATION_DOCUMENT: String
      get() =
        "query HomeScreenCatalogMoreInfoLegacy(${'$'}timeFrom: Float!, ${'$'}timeTo: Float!, ${'$'}posterSize: Int!, ${'$'}quality: Int!, ${'$'}format: String!, ${'$'}capabilities: String!, ${'$'}drmType: String!, ${'$'}limit: Int) { content(id: \"homescreen\") { subItems { nodes { __typename id type title ... on IRecommendation { recommendationMeta { recommID } } subItems(offset: 0, limit: ${'$'}limit) { __typename ...CategoryContentListHomeScreenLegacyLight } } } } }  fragment CategoryContentList on ContentList { pageInfo { offset hasNextPage } nodes { __typename id type view title poster(format: { size: ${'$'}posterSize } ) { url } availability { accessFrom accessTo accessProblem } adultRating { obsolete_forAdult } ... on PvrRecording { epgTitle } ... on IRecording { recordingMeta { channel { id adultRating { obsolete_forAdult } } obsolete_event { id type } } } ... on ChannelEvent { epgTitle start end channel { id type poster(format: { size: ${'$'}posterSize } ) { url } adultRating { obsolete_forAdult } } } ... on Channel { events(from: ${'$'}timeFrom, to: ${'$'}timeTo) { nodes { __typename ... on ChannelEvent { title start end } } } } ... on IPlayable { stream(ops: { quality: ${'$'}quality format: ${'$'}format capabilities: ${'$'}capabilities drmType: ${'$'}drmType } ) { __typename ... on StorageStream { position timeFrom timeTo duration } } } ... on IShow { showMeta { mdbTitleID } } } }  fragment CategoryContentListHomeScreenLegacyLight on ContentList { pageInfo { offset hasNextPage } nodes { __typename id type view title poster(format: { size: ${'$'}posterSize } ) { url } availability { accessFrom accessTo accessProblem } adultRating { obsolete_forAdult } ... on PvrRecording { epgTitle } ... on IRecording { recordingMeta { channel { id title adultRating { obsolete_forAdult } } start end obsolete_event { id } } } ... on IShow { showMeta { year ratingStars duration genres { nodes { id title } } mdbTitleID } } ... on ChannelEvent { epgTitle start end channel { id type title poster(format: { size: ${'$'}posterSize } ) { url } adultRating { obsolete_forAdult } } } ... on Channel { events(from: ${'$'}timeFrom, to: ${'$'}timeTo) { nodes { __typename ... on ChannelEvent { title start end } } } } ... on IPlayable { stream(ops: { quality: ${'$'}quality format: ${'$'}format capabilities: ${'$'}capabilities drmType: ${'$'}drmType } ) { __typename ... on StorageStream { position timeFrom timeTo duration } } } subItems(offset: 0, limit: 1) { nodes { subItems(offset: 0, limit: 1) { __typename ...CategoryContentList } } } } }"
  }
}

/*
 * Loads several home-screen categories in one request by their ids, each with its first page of
 * items filled in by the CategoryContentListHomeScreenLegacy fragment. That fragment adds
 * description, backdrop and show meta, and for every item a one-item peek at its own first child's
 * first page through the CategoryContentList fragment, so both fragments travel in the document.
 * The constructor properties become variables through the variables adapter, and the reply is
 * parsed into Data, a list with one ContentList per category returned.
 */
package cz.garrolix.android.api_content

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CompiledField
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.Optional
import com.apollographql.apollo3.api.Query
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.obj
import cz.garrolix.android.api_content.adapter.HomeScreenCategoriesMoreInfoLegacyQuery_ResponseAdapter
import cz.garrolix.android.api_content.adapter.HomeScreenCategoriesMoreInfoLegacyQuery_VariablesAdapter
import cz.garrolix.android.api_content.fragment.CategoryContentListHomeScreenLegacy
import cz.garrolix.android.api_content.selections.HomeScreenCategoriesMoreInfoLegacyQuerySelections

/**
 * Apollo operation for several home-screen categories at once, with the first page of each and the details of its items.
 */
data class HomeScreenCategoriesMoreInfoLegacyQuery(
  val categoryIds: List<String>,
  val timeFrom: Double,
  val timeTo: Double,
  val posterSize: Int,
  val backdropSize: Int,
  val quality: Int,
  val format: String,
  val capabilities: String,
  val drmType: String,
  val limit: Optional<Int?> = Optional.Absent,
) : Query<HomeScreenCategoriesMoreInfoLegacyQuery.Data> {
  override fun document(): String = OPERATION_DOCUMENT

  override fun name(): String = OPERATION_NAME

  override fun id(): String = OPERATION_ID

  override fun serializeVariables(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters):
      Unit {
    // categoryIds goes out as a non-null list of non-null ids, and an empty list is still a valid
    // value for [ID!]!. Only limit is Optional, and Optional.Absent leaves the page size to the
    // server.
    HomeScreenCategoriesMoreInfoLegacyQuery_VariablesAdapter.toJson(writer, customScalarAdapters, this)
  }

  override fun adapter(): Adapter<Data> = HomeScreenCategoriesMoreInfoLegacyQuery_ResponseAdapter.Data.obj()

  override fun rootField(): CompiledField = CompiledField.Builder(
    name = "data",
    type = cz.garrolix.android.api_content.type.Query.type
  )
    .selections(HomeScreenCategoriesMoreInfoLegacyQuerySelections.__root)
    .build()

  /**
   * recommID may be null even when recommendationMeta itself is present.
   */
  data class RecommendationMeta(
    val recommID: String?,
  )

  data class OnIRecommendation(
    val recommendationMeta: RecommendationMeta,
  )

  /**
   * The fragment object is kept whole under categoryContentListHomeScreenLegacy, beside
   * __typename, instead of flattening its fields into this class.
   */
  data class SubItems(
    val __typename: String,
    val categoryContentListHomeScreenLegacy: CategoryContentListHomeScreenLegacy,
  )

  /**
   * One entry per returned category; type and title are non-null, and onIRecommendation is null
   * unless the category's type implements IRecommendation.
   */
  data class ContentList(
    val __typename: String,
    val id: String,
    val type: String,
    val title: String,
    val subItems: SubItems,
    val onIRecommendation: OnIRecommendation?,
  )

  /**
   * contentList is a plain list, and nothing here pairs its entries with positions in categoryIds,
   * so a caller that needs that pairing matches on each entry's id.
   */
  data class Data(
    val contentList: List<ContentList>,
  ) : Query.Data

  companion object {
    /**
     * Returned by id() unchanged; identifies this operation to Apollo together with
     * OPERATION_NAME.
     */
    const val OPERATION_ID: String = "95d3dec21142344b1ab4c77c90c905fc771cb158d34d567eb361f91e35b5f1e0"

    const val OPERATION_NAME: String = "HomeScreenCategoriesMoreInfoLegacy"

    /**
     * CategoryContentList must stay in the text even though the query body never spreads it,
     * because the legacy fragment spreads it in its nested subItems(offset: 0, limit: 1), and
     * GraphQL rejects a document that uses an undefined fragment. backdropSize reaches only the
     * legacy fragment's backdrop, while posterSize is used by both fragments.
     */
    val OPERATION_DOCUMENT: String
      get() = "query HomeScreenCategoriesMoreInfoLegacy(${'$'}categoryIds: [ID!]!, ${'$'}timeFrom: Float!, ${'$'}timeTo: Float!, ${'$'}posterSize: Int!, ${'$'}backdropSize: Int!, ${'$'}quality: Int!, ${'$'}format: String!, ${'$'}capabilities: String!, ${'$'}drmType: String!, ${'$'}limit: Int) { contentList(ids: ${'$'}categoryIds) { __typename id type title ... on IRecommendation { recommendationMeta { recommID } } subItems(limit: ${'$'}limit, offset: 0) { __typename ...CategoryContentListHomeScreenLegacy } } }  fragment CategoryContentList on ContentList { pageInfo { offset hasNextPage } nodes { __typename id type view title poster(format: { size: ${'$'}posterSize } ) { url } availability { accessFrom accessTo accessProblem } adultRating { obsolete_forAdult } ... on PvrRecording { epgTitle } ... on IRecording { recordingMeta { channel { id adultRating { obsolete_forAdult } } obsolete_event { id type } } } ... on ChannelEvent { epgTitle start end channel { id type poster(format: { size: ${'$'}posterSize } ) { url } adultRating { obsolete_forAdult } } } ... on Channel { events(from: ${'$'}timeFrom, to: ${'$'}timeTo) { nodes { __typename ... on ChannelEvent { title start end } } } } ... on IPlayable { stream(ops: { quality: ${'$'}quality format: ${'$'}format capabilities: ${'$'}capabilities drmType: ${'$'}drmType } ) { __typename ... on StorageStream { position timeFrom timeTo duration } } } ... on IShow { showMeta { mdbTitleID } } } }  fragment CategoryContentListHomeScreenLegacy on ContentList { pageInfo { offset hasNextPage } nodes { __typename id type view title description poster(format: { size: ${'$'}posterSize } ) { url } backdrop(format: { size: ${'$'}backdropSize } ) { url } availability { accessFrom accessTo accessProblem } adultRating { obsolete_forAdult } ... on PvrRecording { epgTitle } ... on IRecording { recordingMeta { channel { id title adultRating { obsolete_forAdult } } start end obsolete_event { id } } } ... on IShow { showMeta { year ratingStars duration genres { nodes { id title } } mdbTitleID } } ... on ChannelEvent { epgTitle start end channel { id type title poster(format: { size: ${'$'}posterSize } ) { url } adultRating { obsolete_forAdult } } } ... on Channel { events(from: ${'$'}timeFrom, to: ${'$'}timeTo) { nodes { __typename ... on ChannelEvent { title start end } } } } ... on IPlayable { stream(ops: { quality: ${'$'}quality format: ${'$'}format capabilities: ${'$'}capabilities drmType: ${'$'}drmType } ) { __typename ... on StorageStream { position timeFrom timeTo duration } } } subItems(offset: 0, limit: 1) { nodes { subItems(offset: 0, limit: 1) { __typename ...CategoryContentList } } } } }"
  }
}

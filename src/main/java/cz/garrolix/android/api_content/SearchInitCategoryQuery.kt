/*
 * Describes one GraphQL query to Apollo. The constructor values are the query variables:
 * serializeVariables hands them to SearchInitCategoryQuery_VariablesAdapter, and adapter()
 * supplies the response adapter that builds the nested Data, Content and SubItems values. The
 * query text fetches one content item by categoryType and its subItems list. The nodes of that
 * list are described by the CategoryContentListLegacy fragment, which itself spreads
 * CategoryContentList, so both fragment bodies must stay in the same string. Most variables are
 * used only inside those fragments: poster size, the channel event window and the stream options.
 */
package cz.garrolix.android.api_content

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CompiledField
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.Optional
import com.apollographql.apollo3.api.Query
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.obj
import cz.garrolix.android.api_content.adapter.SearchInitCategoryQuery_ResponseAdapter
import cz.garrolix.android.api_content.adapter.SearchInitCategoryQuery_VariablesAdapter
import cz.garrolix.android.api_content.fragment.CategoryContentListLegacy
import cz.garrolix.android.api_content.selections.SearchInitCategoryQuerySelections

/**
 * Apollo operation for the category the search screen shows before anything is typed.
 */
data class SearchInitCategoryQuery(
  val categoryType: String,
  val timeFrom: Double,
  val timeTo: Double,
  val posterSize: Int,
  val quality: Int,
  val capabilities: String,
  val format: String,
  val drmType: String,
  val offset: Optional<Int?> = Optional.Absent,
  val limit: Optional<Int?> = Optional.Absent,
) : Query<SearchInitCategoryQuery.Data> {
  /**
   * Returns the whole query text, including both fragment definitions; a spread whose fragment is
   * not defined in the same text is not a valid GraphQL request.
   */
  override fun document(): String = OPERATION_DOCUMENT

  override fun name(): String = OPERATION_NAME

  /**
   * Returns the OPERATION_ID constant, which does not depend on the variable values, so every
   * instance of this query reports the same id.
   */
  override fun id(): String = OPERATION_ID

  /**
   * The document declares all variables except offset and limit with a bang, so the eight values
   * held by this class are the required part of what gets written.
   */
  override fun serializeVariables(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters):
      Unit {
    SearchInitCategoryQuery_VariablesAdapter.toJson(writer, customScalarAdapters, this)
  }

  override fun adapter(): Adapter<Data> = SearchInitCategoryQuery_ResponseAdapter.Data.obj()

  /**
   * Gives the root field the name "data" and the schema's Query type, and attaches the selection
   * tree that matches the shape adapter() parses.
   */
  override fun rootField(): CompiledField = CompiledField.Builder(
    name = "data",
    type = cz.garrolix.android.api_content.type.Query.type
  )
    .selections(SearchInitCategoryQuerySelections.__root)
    .build()

  data class RecommendationMeta(
    val recommID: String?,
  )

  data class OnIRecommendation(
    val recommendationMeta: RecommendationMeta,
  )

  /**
   * __typename is kept next to the fragment data because CategoryContentListLegacy is spread on
   * the ContentList type rather than on a fixed class.
   */
  data class SubItems(
    val __typename: String,
    val categoryContentListLegacy: CategoryContentListLegacy,
  )

  /**
   * onIRecommendation is null unless the item's type implements IRecommendation. subItems is
   * always present and carries the first page of the category list.
   */
  data class Content(
    val __typename: String,
    val id: String,
    val title: String,
    val subItems: SubItems,
    val onIRecommendation: OnIRecommendation?,
  )

  /**
   * content is non-null, so a response without content cannot become a Data value.
   */
  data class Data(
    val content: Content,
  ) : Query.Data

  companion object {
    const val OPERATION_ID: String = "33c51d71f7d4690d927a02a8c50bbbdfca0ea6bc27b8137c92099cf2767d9d5a"

    const val OPERATION_NAME: String = "SearchInitCategory"

    /**
     * Each ${'$'} inserts a literal dollar sign, so Kotlin does not read $categoryType as a string
     * template. In the legacy fragment, subItems(offset: 0, limit: 1) is nested twice, so each
     * node brings at most one child and one grandchild: a node with 20 sub-items still returns
     * only the first. timeFrom and timeTo are Kotlin Double values sent as GraphQL Float.
     */
    val OPERATION_DOCUMENT: String
      get() = "query SearchInitCategory(${'$'}categoryType: String!, ${'$'}timeFrom: Float!, ${'$'}timeTo: Float!, ${'$'}posterSize: Int!, ${'$'}quality: Int!, ${'$'}capabilities: String!, ${'$'}format: String!, ${'$'}drmType: String!, ${'$'}offset: Int, ${'$'}limit: Int) { content(id: ${'$'}categoryType) { __typename id title ... on IRecommendation { recommendationMeta { recommID } } subItems(limit: ${'$'}limit, offset: ${'$'}offset) { __typename ...CategoryContentListLegacy } } }  fragment CategoryContentList on ContentList { pageInfo { offset hasNextPage } nodes { __typename id type view title poster(format: { size: ${'$'}posterSize } ) { url } availability { accessFrom accessTo accessProblem } adultRating { obsolete_forAdult } ... on PvrRecording { epgTitle } ... on IRecording { recordingMeta { channel { id adultRating { obsolete_forAdult } } obsolete_event { id type } } } ... on ChannelEvent { epgTitle start end channel { id type poster(format: { size: ${'$'}posterSize } ) { url } adultRating { obsolete_forAdult } } } ... on Channel { events(from: ${'$'}timeFrom, to: ${'$'}timeTo) { nodes { __typename ... on ChannelEvent { title start end } } } } ... on IPlayable { stream(ops: { quality: ${'$'}quality format: ${'$'}format capabilities: ${'$'}capabilities drmType: ${'$'}drmType } ) { __typename ... on StorageStream { position timeFrom timeTo duration } } } ... on IShow { showMeta { mdbTitleID } } } }  fragment CategoryContentListLegacy on ContentList { pageInfo { offset hasNextPage } nodes { __typename id type view title poster(format: { size: ${'$'}posterSize } ) { url } availability { accessFrom accessTo accessProblem } adultRating { obsolete_forAdult } ... on PvrRecording { epgTitle } ... on IRecording { recordingMeta { channel { id adultRating { obsolete_forAdult } } obsolete_event { id } } } ... on ChannelEvent { epgTitle start end channel { id type poster(format: { size: ${'$'}posterSize } ) { url } adultRating { obsolete_forAdult } } } ... on Channel { events(from: ${'$'}timeFrom, to: ${'$'}timeTo) { nodes { __typename ... on ChannelEvent { title start end } } } } ... on IPlayable { stream(ops: { quality: ${'$'}quality format: ${'$'}format capabilities: ${'$'}capabilities drmType: ${'$'}drmType } ) { __typename ... on StorageStream { position timeFrom timeTo duration } } } ... on IShow { showMeta { mdbTitleID } } subItems(offset: 0, limit: 1) { nodes { subItems(offset: 0, limit: 1) { __typename ...CategoryContentList } } } } }"
  }
}

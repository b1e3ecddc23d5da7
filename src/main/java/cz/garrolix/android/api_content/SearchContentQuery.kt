/*
 * Runs a text search as one GraphQL query and returns the results grouped into categories, each
 * with a page of items shaped by the CategoryContentListSearch fragment. Unlike the legacy search,
 * it sends no searchId or suggestionId and gets no searchId back. Its fragment reads the count of
 * each item's children from pageInfo.total instead of fetching a preview page. The properties
 * become variables through the variables adapter, and the reply is parsed into Data.
 */
package cz.garrolix.android.api_content

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CompiledField
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.Optional
import com.apollographql.apollo3.api.Query
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.obj
import cz.garrolix.android.api_content.adapter.SearchContentQuery_ResponseAdapter
import cz.garrolix.android.api_content.adapter.SearchContentQuery_VariablesAdapter
import cz.garrolix.android.api_content.fragment.CategoryContentListSearch
import cz.garrolix.android.api_content.selections.SearchContentQuerySelections

/**
 * Apollo operation for a search by text; the results come in categories.
 */
data class SearchContentQuery(
  val timeFrom: Double,
  val timeTo: Double,
  val posterSize: Int,
  val backdropSize: Int,
  val quality: Int,
  val capabilities: String,
  val format: String,
  val drmType: String,
  val offset: Optional<Int?> = Optional.Absent,
  val limit: Optional<Int?> = Optional.Absent,
  val text: String,
) : Query<SearchContentQuery.Data> {
  override fun document(): String = OPERATION_DOCUMENT

  override fun name(): String = OPERATION_NAME

  override fun id(): String = OPERATION_ID

  override fun serializeVariables(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters):
      Unit {
    // offset and limit default to Optional.Absent and are nullable Int in the document; text is
    // required. capabilities comes before format in the constructor and both are Strings, so named
    // arguments keep them in their places.
    SearchContentQuery_VariablesAdapter.toJson(writer, customScalarAdapters, this)
  }

  override fun adapter(): Adapter<Data> = SearchContentQuery_ResponseAdapter.Data.obj()

  override fun rootField(): CompiledField = CompiledField.Builder(
    name = "data",
    type = cz.garrolix.android.api_content.type.Query.type
  )
    .selections(SearchContentQuerySelections.__root)
    .build()

  /**
   * The fragment selects no pageInfo for this list, so the reply carries no offset or hasNextPage
   * for the category's page.
   */
  data class SubItems(
    val __typename: String,
    val categoryContentListSearch: CategoryContentListSearch,
  )

  /**
   * One result category. The same offset and limit apply to every category's subItems, so one call
   * pages all categories together.
   */
  data class Category(
    val id: String,
    val title: String,
    val subItems: SubItems,
  )

  /**
   * Holds only categories; there is no searchId to carry into a later request.
   */
  data class SearchContent(
    val categories: List<Category>,
  )

  data class Data(
    val searchContent: SearchContent,
  ) : Query.Data

  companion object {
    /**
     * Returned by id(); identifies the operation together with OPERATION_NAME.
     */
    const val OPERATION_ID: String = "ee0e671b30eca4421bfe36e06a5c1253224b9e8948f8588e0bc0831fdf47fb17"

    const val OPERATION_NAME: String = "SearchContent"

    /**
     * Only CategoryContentListSearch is defined, since it spreads no other fragment. backdropSize
     * is used only by its backdrop field.
     */
    val OPERATION_DOCUMENT: String
      get() = "query SearchContent(${'$'}timeFrom: Float!, ${'$'}timeTo: Float!, ${'$'}posterSize: Int!, ${'$'}backdropSize: Int!, ${'$'}quality: Int!, ${'$'}capabilities: String!, ${'$'}format: String!, ${'$'}drmType: String!, ${'$'}offset: Int, ${'$'}limit: Int, ${'$'}text: String!) { searchContent(text: ${'$'}text) { categories { id title subItems(limit: ${'$'}limit, offset: ${'$'}offset) { __typename ...CategoryContentListSearch } } } }  fragment CategoryContentListSearch on ContentList { nodes { __typename id type view title poster(format: { size: ${'$'}posterSize } ) { url } backdrop(format: { size: ${'$'}backdropSize } ) { url } availability { accessFrom accessTo accessProblem } adultRating { obsolete_forAdult } ... on IShow { showMeta { duration } } ... on PvrRecording { epgTitle } ... on IRecording { recordingMeta { channel { id adultRating { obsolete_forAdult } } obsolete_event { id } } } ... on ChannelEvent { epgTitle start end channel { id type title poster(format: { size: ${'$'}posterSize } ) { url } adultRating { obsolete_forAdult } } } ... on Channel { events(from: ${'$'}timeFrom, to: ${'$'}timeTo) { nodes { __typename ... on ChannelEvent { title start end } } } } ... on IPlayable { stream(ops: { quality: ${'$'}quality format: ${'$'}format capabilities: ${'$'}capabilities drmType: ${'$'}drmType } ) { __typename ... on StorageStream { position timeFrom timeTo duration } } } subItems { pageInfo { total } } } }"
  }
}

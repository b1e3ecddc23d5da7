/*
 * Runs a search as one GraphQL query: text is always sent, searchId and suggestionId may be added,
 * and the server answers with a searchId plus a list of result categories. Each category's page of
 * items is shaped by CategoryContentListLegacy, which also pulls a one-item preview of each item's
 * first child through CategoryContentList, so both fragments are in the document. offset and limit
 * page through every category at once, since the same pair is passed to each category's subItems.
 */
package cz.garrolix.android.api_content

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CompiledField
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.Optional
import com.apollographql.apollo3.api.Query
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.obj
import cz.garrolix.android.api_content.adapter.SearchContentLegacyQuery_ResponseAdapter
import cz.garrolix.android.api_content.adapter.SearchContentLegacyQuery_VariablesAdapter
import cz.garrolix.android.api_content.fragment.CategoryContentListLegacy
import cz.garrolix.android.api_content.selections.SearchContentLegacyQuerySelections

/**
 * Apollo operation for a search by text or by a chosen suggestion; searchId continues an earlier search.
 */
data class SearchContentLegacyQuery(
  val timeFrom: Double,
  val timeTo: Double,
  val posterSize: Int,
  val quality: Int,
  val capabilities: String,
  val format: String,
  val drmType: String,
  val offset: Optional<Int?> = Optional.Absent,
  val limit: Optional<Int?> = Optional.Absent,
  val text: String,
  val searchId: Optional<String?> = Optional.Absent,
  val suggestionId: Optional<String?> = Optional.Absent,
) : Query<SearchContentLegacyQuery.Data> {
  override fun document(): String = OPERATION_DOCUMENT

  override fun name(): String = OPERATION_NAME

  override fun id(): String = OPERATION_ID

  override fun serializeVariables(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters):
      Unit {
    // Writes the properties as variables. offset, limit, searchId and suggestionId default to
    // Optional.Absent and map to nullable variables, so each can be left out. The constructor
    // lists capabilities before format, the reverse of most queries here, and both are Strings, so
    // named arguments keep them in their places.
    SearchContentLegacyQuery_VariablesAdapter.toJson(writer, customScalarAdapters, this)
  }

  override fun adapter(): Adapter<Data> = SearchContentLegacyQuery_ResponseAdapter.Data.obj()

  override fun rootField(): CompiledField = CompiledField.Builder(
    name = "data",
    type = cz.garrolix.android.api_content.type.Query.type
  )
    .selections(SearchContentLegacyQuerySelections.__root)
    .build()

  data class SubItems(
    val __typename: String,
    val categoryContentListLegacy: CategoryContentListLegacy,
  )

  /**
   * One result category; its subItems is the page chosen by the shared offset and limit.
   */
  data class Category(
    val id: String,
    val title: String,
    val subItems: SubItems,
  )

  /**
   * searchId is non-null, so every answer carries one, and its type allows passing it back as the
   * searchId variable of a later request.
   */
  data class SearchContent(
    val searchId: String,
    val categories: List<Category>,
  )

  data class Data(
    val searchContent: SearchContent,
  ) : Query.Data

  companion object {
    /**
     * Returned by id() unchanged; names this operation to Apollo along with OPERATION_NAME.
     */
    const val OPERATION_ID: String = "7ee791626da4744a1c4ee27e0a8516595afc228eec59f28b35d3f2b13971d5a8"

    const val OPERATION_NAME: String = "SearchContentLegacy"

    /**
     * The query body spreads only CategoryContentListLegacy. CategoryContentList is defined too
     * because the legacy fragment spreads it inside subItems(offset: 0, limit: 1). The legacy
     * fragment asks obsolete_event for id only, where CategoryContentList also asks for type.
     */
    val OPERATION_DOCUMENT: String
      get() = "query SearchContentLegacy(${'$'}timeFrom: Float!, ${'$'}timeTo: Float!, ${'$'}posterSize: Int!, ${'$'}quality: Int!, ${'$'}capabilities: String!, ${'$'}format: String!, ${'$'}drmType: String!, ${'$'}offset: Int, ${'$'}limit: Int, ${'$'}text: String!, ${'$'}searchId: String, ${'$'}suggestionId: String) { searchContent(searchId: ${'$'}searchId, suggestionId: ${'$'}suggestionId, text: ${'$'}text) { searchId categories { id title subItems(limit: ${'$'}limit, offset: ${'$'}offset) { __typename ...CategoryContentListLegacy } } } }  fragment CategoryContentList on ContentList { pageInfo { offset hasNextPage } nodes { __typename id type view title poster(format: { size: ${'$'}posterSize } ) { url } availability { accessFrom accessTo accessProblem } adultRating { obsolete_forAdult } ... on PvrRecording { epgTitle } ... on IRecording { recordingMeta { channel { id adultRating { obsolete_forAdult } } obsolete_event { id type } } } ... on ChannelEvent { epgTitle start end channel { id type poster(format: { size: ${'$'}posterSize } ) { url } adultRating { obsolete_forAdult } } } ... on Channel { events(from: ${'$'}timeFrom, to: ${'$'}timeTo) { nodes { __typename ... on ChannelEvent { title start end } } } } ... on IPlayable { stream(ops: { quality: ${'$'}quality format: ${'$'}format capabilities: ${'$'}capabilities drmType: ${'$'}drmType } ) { __typename ... on StorageStream { position timeFrom timeTo duration } } } ... on IShow { showMeta { mdbTitleID } } } }  fragment CategoryContentListLegacy on ContentList { pageInfo { offset hasNextPage } nodes { __typename id type view title poster(format: { size: ${'$'}posterSize } ) { url } availability { accessFrom accessTo accessProblem } adultRating { obsolete_forAdult } ... on PvrRecording { epgTitle } ... on IRecording { recordingMeta { channel { id adultRating { obsolete_forAdult } } obsolete_event { id } } } ... on ChannelEvent { epgTitle start end channel { id type poster(format: { size: ${'$'}posterSize } ) { url } adultRating { obsolete_forAdult } } } ... on Channel { events(from: ${'$'}timeFrom, to: ${'$'}timeTo) { nodes { __typename ... on ChannelEvent { title start end } } } } ... on IPlayable { stream(ops: { quality: ${'$'}quality format: ${'$'}format capabilities: ${'$'}capabilities drmType: ${'$'}drmType } ) { __typename ... on StorageStream { position timeFrom timeTo duration } } } ... on IShow { showMeta { mdbTitleID } } subItems(offset: 0, limit: 1) { nodes { subItems(offset: 0, limit: 1) { __typename ...CategoryContentList } } } } }"
  }
}

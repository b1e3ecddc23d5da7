/*
 * Wraps the one-variable SearchSuggestion query for Apollo: text is written by
 * SearchSuggestionQuery_VariablesAdapter, and the response adapter fills Data. In Data,
 * searchSuggestions holds a list of entries, each with its text and an optional flag type.
 */
package cz.garrolix.android.api_content

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CompiledField
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.Query
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.obj
import cz.garrolix.android.api_content.adapter.SearchSuggestionQuery_ResponseAdapter
import cz.garrolix.android.api_content.adapter.SearchSuggestionQuery_VariablesAdapter
import cz.garrolix.android.api_content.selections.SearchSuggestionQuerySelections

/**
 * Apollo operation for the suggestions offered while a search text is typed.
 */
data class SearchSuggestionQuery(
  val text: String,
) : Query<SearchSuggestionQuery.Data> {
  override fun document(): String = OPERATION_DOCUMENT

  override fun name(): String = OPERATION_NAME

  override fun id(): String = OPERATION_ID

  override fun serializeVariables(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters):
      Unit {
    SearchSuggestionQuery_VariablesAdapter.toJson(writer, customScalarAdapters, this)
  }

  override fun adapter(): Adapter<Data> = SearchSuggestionQuery_ResponseAdapter.Data.obj()

  override fun rootField(): CompiledField = CompiledField.Builder(
    name = "data",
    type = cz.garrolix.android.api_content.type.Query.type
  )
    .selections(SearchSuggestionQuerySelections.__root)
    .build()

  /**
   * Flag is nullable on each entry, so a suggestion may come with no flag at all.
   */
  data class Flag(
    val type: String,
  )

  /**
   * This nested class named List shadows Kotlin's List inside the query, which is why
   * SearchSuggestions spells out kotlin.collections.List<List>. Renaming it means changing both
   * declarations together.
   */
  data class List(
    val text: String,
    val flag: Flag?,
  )

  data class SearchSuggestions(
    val list: kotlin.collections.List<List>,
  )

  data class Data(
    val searchSuggestions: SearchSuggestions,
  ) : Query.Data

  companion object {
    const val OPERATION_ID: String = "a3a0e10b73a203be0bcb0b62f91e34a7e0b9dfb5b18f129a28bbbe20df29bcd9"

    const val OPERATION_NAME: String = "SearchSuggestion"

    /**
     * The query has no fragments, so this short string is the complete query text sent for the
     * operation.
     */
    val OPERATION_DOCUMENT: String
      get() = "query SearchSuggestion(${'$'}text: String!) { searchSuggestions(text: ${'$'}text) { list { text flag { type } } } }"
  }
}

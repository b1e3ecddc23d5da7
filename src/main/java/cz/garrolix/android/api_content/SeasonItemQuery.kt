/*
 * Wraps the SeasonItem query for Apollo. The eight constructor values become query variables
 * through SeasonItemQuery_VariablesAdapter, and the response adapter builds Data with one Content
 * holding its id, an optional show short title and the episode list. The episode list is read
 * through the EpisodeContentListDetail fragment. That fragment's definition is appended to the
 * same document string, and only the fragment uses the poster, backdrop, stream and overrun
 * variables.
 */
package cz.garrolix.android.api_content

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CompiledField
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.Query
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.obj
import cz.garrolix.android.api_content.adapter.SeasonItemQuery_ResponseAdapter
import cz.garrolix.android.api_content.adapter.SeasonItemQuery_VariablesAdapter
import cz.garrolix.android.api_content.fragment.EpisodeContentListDetail
import cz.garrolix.android.api_content.selections.SeasonItemQuerySelections

/**
 * Apollo operation for one season with its episodes.
 */
data class SeasonItemQuery(
  val id: String,
  val posterSize: Int,
  val backdropSize: Int,
  val quality: Int,
  val format: String,
  val capabilities: String,
  val drmType: String,
  val overrun: Boolean,
) : Query<SeasonItemQuery.Data> {
  override fun document(): String = OPERATION_DOCUMENT

  override fun name(): String = OPERATION_NAME

  override fun id(): String = OPERATION_ID

  /**
   * All eight variables are declared non-null in the document, so every constructor value is
   * always part of the request. overrun reaches only the stream options of playable episodes.
   */
  override fun serializeVariables(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters):
      Unit {
    SeasonItemQuery_VariablesAdapter.toJson(writer, customScalarAdapters, this)
  }

  override fun adapter(): Adapter<Data> = SeasonItemQuery_ResponseAdapter.Data.obj()

  override fun rootField(): CompiledField = CompiledField.Builder(
    name = "data",
    type = cz.garrolix.android.api_content.type.Query.type
  )
    .selections(SeasonItemQuerySelections.__root)
    .build()

  data class ShowMeta(
    val shortTitle: String?,
  )

  /**
   * onIShow on Content is null unless the item's type implements IShow, and even when present its
   * shortTitle may still be null.
   */
  data class OnIShow(
    val showMeta: ShowMeta,
  )

  data class SubItems(
    val __typename: String,
    val episodeContentListDetail: EpisodeContentListDetail,
  )

  /**
   * subItems is selected here without offset or limit arguments, so no page size is requested. The
   * fragment's pageInfo reports offset and hasNextPage for any further paging.
   */
  data class Content(
    val __typename: String,
    val id: String,
    val subItems: SubItems,
    val onIShow: OnIShow?,
  )

  data class Data(
    val content: Content,
  ) : Query.Data

  companion object {
    const val OPERATION_ID: String = "600273868a209a0031c4d07ab8b21f95a1830079c557ba63a93f27273215cd8e"

    const val OPERATION_NAME: String = "SeasonItem"

    val OPERATION_DOCUMENT: String
      get() = "query SeasonItem(${'$'}id: ID!, ${'$'}posterSize: Int!, ${'$'}backdropSize: Int!, ${'$'}quality: Int!, ${'$'}format: String!, ${'$'}capabilities: String!, ${'$'}drmType: String!, ${'$'}overrun: Boolean!) { content(id: ${'$'}id) { __typename id ... on IShow { showMeta { shortTitle } } subItems { __typename ...EpisodeContentListDetail } } }  fragment EpisodeContentListDetail on ContentList { pageInfo { offset hasNextPage } nodes { __typename id type view title description poster(format: { size: ${'$'}posterSize } ) { url } backdrop(format: { size: ${'$'}backdropSize } ) { url } availability { accessFrom accessTo accessProblem } actions { title type arguments { name value } } shortActions { title type arguments { name value } } ... on IShow { showMeta { shortTitle episodeNo seasonNo duration } } ... on ChannelEvent { start end channel { id title } } ... on IRecording { recordingMeta { channel { id title } start end } } ... on IPlayable { stream(ops: { quality: ${'$'}quality format: ${'$'}format capabilities: ${'$'}capabilities drmType: ${'$'}drmType overrun: ${'$'}overrun } ) { __typename ... on StorageStream { position timeFrom timeTo duration } } } } }"
  }
}

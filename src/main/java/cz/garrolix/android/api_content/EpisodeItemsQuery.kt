/*
 * Loads the episodes of a series in one request: the content by id, its seasons as subItems nodes,
 * and for each season its episodes, filled in by the EpisodeContentListDetail fragment. The image
 * sizes and stream options in the constructor are passed only into that fragment, for posters,
 * backdrops and the stream field of playable items. Apollo writes these properties as variables
 * and parses the reply through the response adapter into Data.
 */
package cz.garrolix.android.api_content

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CompiledField
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.Query
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.obj
import cz.garrolix.android.api_content.adapter.EpisodeItemsQuery_ResponseAdapter
import cz.garrolix.android.api_content.adapter.EpisodeItemsQuery_VariablesAdapter
import cz.garrolix.android.api_content.fragment.EpisodeContentListDetail
import cz.garrolix.android.api_content.selections.EpisodeItemsQuerySelections

/**
 * Apollo operation for the episodes of every season of a series.
 */
data class EpisodeItemsQuery(
  val id: String,
  val posterSize: Int,
  val backdropSize: Int,
  val quality: Int,
  val format: String,
  val capabilities: String,
  val drmType: String,
  val overrun: Boolean,
) : Query<EpisodeItemsQuery.Data> {
  override fun document(): String = OPERATION_DOCUMENT

  override fun name(): String = OPERATION_NAME

  override fun id(): String = OPERATION_ID

  override fun serializeVariables(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters):
      Unit {
    // Every property maps to a non-null variable of the same name in the document, so none can be
    // left out; overrun is used only in the stream ops.
    EpisodeItemsQuery_VariablesAdapter.toJson(writer, customScalarAdapters, this)
  }

  override fun adapter(): Adapter<Data> = EpisodeItemsQuery_ResponseAdapter.Data.obj()

  override fun rootField(): CompiledField = CompiledField.Builder(
    name = "data",
    type = cz.garrolix.android.api_content.type.Query.type
  )
    .selections(EpisodeItemsQuerySelections.__root)
    .build()

  /**
   * Holds the episode page as the fragment object itself, next to __typename, rather than copying
   * its fields into this class.
   */
  data class SubItems1(
    val __typename: String,
    val episodeContentListDetail: EpisodeContentListDetail,
  )

  /**
   * One season: its id and its episodes. Neither subItems level passes limit or offset, so the
   * server decides how many seasons and episodes come back.
   */
  data class Node(
    val id: String,
    val subItems: SubItems1,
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
    const val OPERATION_ID: String = "3b0139460d010253ab556d42b9b284e62725b564301eb4ddab5694239d4805cb"

    const val OPERATION_NAME: String = "EpisodeItems"

    /**
     * The EpisodeContentListDetail fragment follows the query in the same string because GraphQL
     * requires every spread fragment to be defined in the document.
     */
    val OPERATION_DOCUMENT: String
      get() = "query EpisodeItems(${'$'}id: ID!, ${'$'}posterSize: Int!, ${'$'}backdropSize: Int!, ${'$'}quality: Int!, ${'$'}format: String!, ${'$'}capabilities: String!, ${'$'}drmType: String!, ${'$'}overrun: Boolean!) { content(id: ${'$'}id) { subItems { nodes { id subItems { __typename ...EpisodeContentListDetail } } } } }  fragment EpisodeContentListDetail on ContentList { pageInfo { offset hasNextPage } nodes { __typename id type view title description poster(format: { size: ${'$'}posterSize } ) { url } backdrop(format: { size: ${'$'}backdropSize } ) { url } availability { accessFrom accessTo accessProblem } actions { title type arguments { name value } } shortActions { title type arguments { name value } } ... on IShow { showMeta { shortTitle episodeNo seasonNo duration } } ... on ChannelEvent { start end channel { id title } } ... on IRecording { recordingMeta { channel { id title } start end } } ... on IPlayable { stream(ops: { quality: ${'$'}quality format: ${'$'}format capabilities: ${'$'}capabilities drmType: ${'$'}drmType overrun: ${'$'}overrun } ) { __typename ... on StorageStream { position timeFrom timeTo duration } } } } }"
  }
}

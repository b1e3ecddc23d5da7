/*
 * Apollo query for one content item: its texts, sized pictures, availability, actions,
 * type-specific metadata, a stream chosen by playback options, and a page of sub items.
 * DetailItemBasicQuery_VariablesAdapter turns the constructor values into the operation's
 * variables; posterSize and backdropSize set the picture formats, and the five stream options feed
 * every stream selection, including the ones in the EpisodeContentListDetail fragment. The
 * response adapter reads the reply into Data and its nested classes, where each "... on" type
 * condition becomes a nullable onX field that is filled only for items of that type.
 */
package cz.garrolix.android.api_content

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CompiledField
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.Query
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.obj
import cz.garrolix.android.api_content.adapter.DetailItemBasicQuery_ResponseAdapter
import cz.garrolix.android.api_content.adapter.DetailItemBasicQuery_VariablesAdapter
import cz.garrolix.android.api_content.fragment.EpisodeContentListDetail
import cz.garrolix.android.api_content.selections.DetailItemBasicQuerySelections
import cz.garrolix.android.api_content.type.ViewEnum

/**
 * Apollo operation for the detail of a content item: its texts, pictures, actions, show metadata, stream and seasons or episodes.
 */
data class DetailItemBasicQuery(
  val id: String,
  val posterSize: Int,
  val backdropSize: Int,
  val quality: Int,
  val format: String,
  val capabilities: String,
  val drmType: String,
  val overrun: Boolean,
) : Query<DetailItemBasicQuery.Data> {
  override fun document(): String = OPERATION_DOCUMENT

  override fun name(): String = OPERATION_NAME

  override fun id(): String = OPERATION_ID

  override fun serializeVariables(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters):
      Unit {
    DetailItemBasicQuery_VariablesAdapter.toJson(writer, customScalarAdapters, this)
  }

  override fun adapter(): Adapter<Data> = DetailItemBasicQuery_ResponseAdapter.Data.obj()

  /**
   * The root field is named data and typed as Query, matching the top level of the reply.
   */
  override fun rootField(): CompiledField = CompiledField.Builder(
    name = "data",
    type = cz.garrolix.android.api_content.type.Query.type
  )
    .selections(DetailItemBasicQuerySelections.__root)
    .build()

  data class Poster(
    val url: String,
  )

  data class Backdrop(
    val url: String,
  )

  data class Availability(
    val accessFrom: Double?,
    val accessTo: Double?,
    val accessProblem: String?,
  )

  data class AdultRating(
    val obsolete_forAdult: Boolean,
  )

  data class Argument(
    val name: String,
    val value: String,
  )

  data class Action(
    val title: String,
    val type: String,
    val arguments: List<Argument>,
    val validTo: Double?,
  )

  /**
   * This class has the same fields as Argument but belongs to shortActions, a separate selection,
   * so the two types are not interchangeable.
   */
  data class Argument1(
    val name: String,
    val value: String,
  )

  data class ShortAction(
    val title: String,
    val type: String,
    val arguments: List<Argument1>,
    val validTo: Double?,
  )

  data class Node(
    val id: String,
    val title: String,
  )

  data class Genres(
    val nodes: List<Node>,
  )

  data class ShowMeta(
    val year: String?,
    val ratingStars: Double?,
    val duration: Double?,
    val shortTitle: String?,
    val episodeNo: Int?,
    val seasonNo: Int?,
    val genres: Genres,
    val mdbTitleID: Int?,
  )

  data class OnIShow(
    val showMeta: ShowMeta,
  )

  /**
   * The channel's poster, sized with the same posterSize variable as the item's own poster.
   */
  data class Poster1(
    val url: String,
  )

  data class Channel(
    val id: String,
    val type: String,
    val title: String,
    val poster: Poster1?,
  )

  data class OnChannelEvent(
    val epgTitle: String,
    val start: Double,
    val end: Double,
    val channel: Channel,
  )

  /**
   * A recording's channel selects only id and title, while Channel under ChannelEvent also has
   * type and poster.
   */
  data class Channel1(
    val id: String,
    val title: String,
  )

  data class Obsolete_event(
    val id: String,
    val type: String,
  )

  data class RecordingMeta(
    val channel: Channel1,
    val start: Double,
    val end: Double,
    val obsolete_event: Obsolete_event?,
  )

  /**
   * recordingMeta can be null even when the item is a recording.
   */
  data class OnIRecording(
    val recordingMeta: RecordingMeta?,
  )

  data class OnStorageStream(
    val position: Double?,
    val timeFrom: Double?,
    val timeTo: Double?,
    val duration: Double?,
  )

  /**
   * __typename names the stream type the server sent; onStorageStream is filled only when that
   * type is StorageStream and is null for any other.
   */
  data class Stream(
    val __typename: String,
    val onStorageStream: OnStorageStream?,
  )

  /**
   * stream is non-null for any playable item, but which of its fields are filled depends on the
   * type named in its __typename.
   */
  data class OnIPlayable(
    val stream: Stream,
  )

  /**
   * Sub items are read through EpisodeContentListDetail, which carries the paging info and the
   * nodes selected by the fragment at the end of the document.
   */
  data class SubItems(
    val __typename: String,
    val episodeContentListDetail: EpisodeContentListDetail,
  )

  /**
   * __typename is the value that decides which of onIShow, onChannelEvent, onIRecording and
   * onIPlayable below are filled; the other fields are selected for every item.
   */
  data class Content(
    val __typename: String,
    val id: String,
    val type: String,
    val view: ViewEnum,
    val title: String,
    val epgTitle: String,
    val description: String?,
    val poster: Poster?,
    val backdrop: Backdrop?,
    val availability: Availability,
    val adultRating: AdultRating?,
    val actions: List<Action>,
    val shortActions: List<ShortAction>,
    val subItems: SubItems,
    val onIShow: OnIShow?,
    val onChannelEvent: OnChannelEvent?,
    val onIRecording: OnIRecording?,
    val onIPlayable: OnIPlayable?,
  )

  data class Data(
    val content: Content,
  ) : Query.Data

  companion object {
    const val OPERATION_ID: String = "2734bd85b8090339a5f9da8a3ed08a94458c12fc6cd7ec97a944d90647ddf93e"

    const val OPERATION_NAME: String = "DetailItemBasic"

    val OPERATION_DOCUMENT: String
      get() = "query DetailItemBasic(${'$'}id: ID!, ${'$'}posterSize: Int!, ${'$'}backdropSize: Int!, ${'$'}quality: Int!, ${'$'}format: String!, ${'$'}capabilities: String!, ${'$'}drmType: String!, ${'$'}overrun: Boolean!) { content(id: ${'$'}id) { __typename id type view title epgTitle description poster(format: { size: ${'$'}posterSize } ) { url } backdrop(format: { size: ${'$'}backdropSize } ) { url } availability { accessFrom accessTo accessProblem } adultRating { obsolete_forAdult } actions { title type arguments { name value } validTo } shortActions { title type arguments { name value } validTo } ... on IShow { showMeta { year ratingStars duration shortTitle episodeNo seasonNo genres { nodes { id title } } mdbTitleID } } ... on ChannelEvent { epgTitle start end channel { id type title poster(format: { size: ${'$'}posterSize } ) { url } } } ... on IRecording { recordingMeta { channel { id title } start end obsolete_event { id type } } } ... on IPlayable { stream(ops: { quality: ${'$'}quality format: ${'$'}format capabilities: ${'$'}capabilities drmType: ${'$'}drmType overrun: ${'$'}overrun } ) { __typename ... on StorageStream { position timeFrom timeTo duration } } } subItems { __typename ...EpisodeContentListDetail } } }  fragment EpisodeContentListDetail on ContentList { pageInfo { offset hasNextPage } nodes { __typename id type view title description poster(format: { size: ${'$'}posterSize } ) { url } backdrop(format: { size: ${'$'}backdropSize } ) { url } availability { accessFrom accessTo accessProblem } actions { title type arguments { name value } } shortActions { title type arguments { name value } } ... on IShow { showMeta { shortTitle episodeNo seasonNo duration } } ... on ChannelEvent { start end channel { id title } } ... on IRecording { recordingMeta { channel { id title } start end } } ... on IPlayable { stream(ops: { quality: ${'$'}quality format: ${'$'}format capabilities: ${'$'}capabilities drmType: ${'$'}drmType overrun: ${'$'}overrun } ) { __typename ... on StorageStream { position timeFrom timeTo duration } } } } }"
  }
}

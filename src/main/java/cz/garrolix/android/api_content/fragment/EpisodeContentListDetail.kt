/*
 * Holds one page of season items as immutable values: pageInfo carries an offset and whether more
 * pages follow, and each Node carries the fields every item has plus up to four optional parts
 * that are set by item type. Equality, copy and hashing come from the data classes, so two reads
 * of the same JSON compare equal.
 */
package cz.garrolix.android.api_content.fragment

import com.apollographql.apollo3.api.Fragment
import cz.garrolix.android.api_content.type.ViewEnum

/**
 * Data of the EpisodeContentListDetail fragment: the episodes of a season with their actions, season and episode numbers and stream positions. The on* fields are null for item types that lack them.
 */
data class EpisodeContentListDetail(
  val pageInfo: PageInfo,
  val nodes: List<Node>,
) : Fragment.Data {
  /**
   * Both fields are required, so every page carries its offset and its next-page flag.
   */
  data class PageInfo(
    val offset: Int,
    val hasNextPage: Boolean,
  )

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

  data class Argument(
    val name: String,
    val value: String,
  )

  data class Action(
    val title: String,
    val type: String,
    val arguments: List<Argument>,
  )

  /**
   * Same fields as Argument but a separate type, reached only through ShortAction.
   */
  data class Argument1(
    val name: String,
    val value: String,
  )

  data class ShortAction(
    val title: String,
    val type: String,
    val arguments: List<Argument1>,
  )

  data class ShowMeta(
    val shortTitle: String?,
    val episodeNo: Int?,
    val seasonNo: Int?,
    val duration: Double?,
  )

  data class OnIShow(
    val showMeta: ShowMeta,
  )

  data class Channel(
    val id: String,
    val title: String,
  )

  data class OnChannelEvent(
    val start: Double,
    val end: Double,
    val channel: Channel,
  )

  /**
   * Same fields as Channel but a separate type, reached only through RecordingMeta.
   */
  data class Channel1(
    val id: String,
    val title: String,
  )

  data class RecordingMeta(
    val channel: Channel1,
    val start: Double,
    val end: Double,
  )

  data class OnIRecording(
    val recordingMeta: RecordingMeta?,
  )

  data class OnStorageStream(
    val position: Double?,
    val timeFrom: Double?,
    val timeTo: Double?,
    val duration: Double?,
  )

  data class Stream(
    val __typename: String,
    val onStorageStream: OnStorageStream?,
  )

  data class OnIPlayable(
    val stream: Stream,
  )

  /**
   * The last four fields are independent of each other: one item may carry several, and a
   * ChannelEvent item can carry all four at once.
   */
  data class Node(
    val __typename: String,
    val id: String,
    val type: String,
    val view: ViewEnum,
    val title: String,
    val description: String?,
    val poster: Poster?,
    val backdrop: Backdrop?,
    val availability: Availability,
    val actions: List<Action>,
    val shortActions: List<ShortAction>,
    val onIShow: OnIShow?,
    val onChannelEvent: OnChannelEvent?,
    val onIRecording: OnIRecording?,
    val onIPlayable: OnIPlayable?,
  )
}

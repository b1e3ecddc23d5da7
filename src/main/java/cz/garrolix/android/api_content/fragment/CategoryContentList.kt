/*
 * Immutable value types for one parsed content page; CategoryContentListImpl_ResponseAdapter
 * builds them from JSON and writes them back. A page holds PageInfo and a list of Node. Each Node
 * carries the fields common to every item, plus on* sub-objects chosen by its __typename. Numbered
 * names such as Channel and Channel1, or AdultRating, AdultRating1 and AdultRating2, are separate
 * types for different places in the selection, even where their fields match.
 */
package cz.garrolix.android.api_content.fragment

import com.apollographql.apollo3.api.Fragment
import cz.garrolix.android.api_content.type.ViewEnum

/**
 * Data of the CategoryContentList fragment: one page of a category's content items. The on* fields hold what only some item types carry and are null for the others.
 */
data class CategoryContentList(
  val pageInfo: PageInfo,
  val nodes: List<Node>,
) : Fragment.Data {
  /**
   * offset and hasNextPage are both required, so parsing fails if either one is missing.
   */
  data class PageInfo(
    val offset: Int,
    val hasNextPage: Boolean,
  )

  data class Poster(
    val url: String,
  )

  /**
   * Each of the three fields may be null on its own, but the object itself is required on every
   * Node.
   */
  data class Availability(
    val accessFrom: Double?,
    val accessTo: Double?,
    val accessProblem: String?,
  )

  data class AdultRating(
    val obsolete_forAdult: Boolean,
  )

  data class OnPvrRecording(
    val epgTitle: String,
  )

  data class AdultRating1(
    val obsolete_forAdult: Boolean,
  )

  data class Channel(
    val id: String,
    val adultRating: AdultRating1?,
  )

  data class Obsolete_event(
    val id: String,
    val type: String,
  )

  data class RecordingMeta(
    val channel: Channel,
    val obsolete_event: Obsolete_event?,
  )

  data class OnIRecording(
    val recordingMeta: RecordingMeta?,
  )

  data class Poster1(
    val url: String,
  )

  data class AdultRating2(
    val obsolete_forAdult: Boolean,
  )

  data class Channel1(
    val id: String,
    val type: String,
    val poster: Poster1?,
    val adultRating: AdultRating2?,
  )

  data class OnChannelEvent(
    val epgTitle: String,
    val start: Double,
    val end: Double,
    val channel: Channel1,
  )

  data class OnChannelEvent1(
    val title: String,
    val start: Double,
    val end: Double,
  )

  /**
   * An entry in a channel's event list. onChannelEvent is set only when __typename is
   * ChannelEvent.
   */
  data class Node1(
    val __typename: String,
    val onChannelEvent: OnChannelEvent1?,
  )

  data class Events(
    val nodes: List<Node1>,
  )

  data class OnChannel(
    val events: Events,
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

  data class ShowMeta(
    val mdbTitleID: Int?,
  )

  data class OnIShow(
    val showMeta: ShowMeta,
  )

  /**
   * Only poster, adultRating and the on* fields may be null. For a PvrRecording item,
   * onPvrRecording, onIRecording, onIPlayable and onIShow are set, while onChannelEvent and
   * onChannel stay null.
   */
  data class Node(
    val __typename: String,
    val id: String,
    val type: String,
    val view: ViewEnum,
    val title: String,
    val poster: Poster?,
    val availability: Availability,
    val adultRating: AdultRating?,
    val onPvrRecording: OnPvrRecording?,
    val onIRecording: OnIRecording?,
    val onChannelEvent: OnChannelEvent?,
    val onChannel: OnChannel?,
    val onIPlayable: OnIPlayable?,
    val onIShow: OnIShow?,
  )
}

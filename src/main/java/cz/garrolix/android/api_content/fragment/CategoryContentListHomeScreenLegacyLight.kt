/*
 * Holds, as immutable Kotlin data classes, the result shape of a GraphQL fragment for a list of
 * category content: one page of content nodes and its paging info. Each Node carries common fields
 * plus nullable on-prefixed members with extra fields for particular kinds of content, such as
 * recordings, shows, channel events, channels and playable items. Helper classes with numeric
 * suffixes, such as Channel and Channel1, are separate types for separate places in the tree, even
 * when their fields match.
 */
package cz.garrolix.android.api_content.fragment

import com.apollographql.apollo3.api.Fragment
import cz.garrolix.android.api_content.type.ViewEnum

data class CategoryContentListHomeScreenLegacyLight(
  val pageInfo: PageInfo,
  val nodes: List<Node>
) : Fragment.Data {
  /**
   * offset and hasNextPage together tell the caller whether another page exists and where this one
   * sits.
   */
  data class PageInfo(
    val offset: Int,
    val hasNextPage: Boolean
  )

  /**
   * __typename names the node's concrete GraphQL type, so a reader can use it to pick which
   * nullable on-prefixed member to read.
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
    val subItems: SubItems,
    val onPvrRecording: OnPvrRecording?,
    val onIRecording: OnIRecording?,
    val onIShow: OnIShow?,
    val onChannelEvent: OnChannelEvent?,
    val onChannel: OnChannel?,
    val onIPlayable: OnIPlayable?
  )

  data class Poster(
    val url: String
  )

  data class Availability(
    val accessFrom: Double?,
    val accessTo: Double?,
    val accessProblem: String?
  )

  /**
   * Kotlin warns at every use of the deprecated flag. AdultRating, AdultRating1 and AdultRating2
   * share one shape, but data-class equals checks the class, so instances of two of them never
   * compare equal.
   */
  data class AdultRating(
    @Deprecated(
      message = "used only by API Bridge"
    )
    val obsolete_forAdult: Boolean
  )

  data class SubItems(
    val nodes: List<Node1>
  )

  data class OnPvrRecording(
    val epgTitle: String
  )

  data class OnIRecording(
    val recordingMeta: RecordingMeta?
  )

  data class OnIShow(
    val showMeta: ShowMeta
  )

  data class OnChannelEvent(
    val epgTitle: String,
    val start: Double,
    val end: Double,
    val channel: Channel1
  )

  data class OnChannel(
    val events: Events
  )

  data class OnIPlayable(
    val stream: Stream
  )

  /**
   * Each sub-item wraps a whole CategoryContentList, so the tree nests a further list per entry.
   */
  data class Node1(
    val subItems: SubItems1
  )

  data class RecordingMeta(
    val channel: Channel,
    val start: Double,
    val end: Double,
    @Deprecated(
      message = "used only by API Bridge"
    )
    val obsolete_event: Obsolete_event?
  )

  data class ShowMeta(
    val year: String?,
    val ratingStars: Double?,
    val duration: Double?,
    val genres: Genres,
    val mdbTitleID: Int?
  )

  data class Channel1(
    val id: String,
    val type: String,
    val title: String,
    val poster: Poster1?,
    val adultRating: AdultRating2?
  )

  data class Channel(
    val id: String,
    val title: String,
    val adultRating: AdultRating1?
  )

  data class Events(
    val nodes: List<Node3>
  )

  data class Stream(
    val __typename: String,
    val onStorageStream: OnStorageStream?
  )

  data class SubItems1(
    val __typename: String,
    val categoryContentList: CategoryContentList
  )

  /**
   * Only onChannelEvent here carries data. Anything beyond __typename depends on that member being
   * non-null.
   */
  data class Node3(
    val __typename: String,
    val onChannelEvent: OnChannelEvent1?
  )

  data class Obsolete_event(
    val id: String
  )

  data class Genres(
    val nodes: List<Node2>
  )

  data class Poster1(
    val url: String
  )

  data class AdultRating2(
    @Deprecated(
      message = "used only by API Bridge"
    )
    val obsolete_forAdult: Boolean
  )

  data class AdultRating1(
    @Deprecated(
      message = "used only by API Bridge"
    )
    val obsolete_forAdult: Boolean
  )

  /**
   * Every field may be null, so code reading position or duration must handle their absence.
   */
  data class OnStorageStream(
    val position: Double?,
    val timeFrom: Double?,
    val timeTo: Double?,
    val duration: Double?
  )

  data class OnChannelEvent1(
    val title: String,
    val start: Double,
    val end: Double
  )

  data class Node2(
    val id: String,
    val title: String
  )
}

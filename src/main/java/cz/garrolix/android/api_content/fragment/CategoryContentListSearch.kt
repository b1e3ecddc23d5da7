/*
 * Holds the typed result of a GraphQL fragment read through Apollo Kotlin: a list of content
 * nodes, each with shared fields plus nullable type-specific parts. The nested classes mirror the
 * shape of the selection, so the numbered twins such as AdultRating1 or Poster1 are separate
 * classes even where their fields match. Data only flows in from the parsed response into these
 * immutable values, and nothing here computes or changes state.
 */
package cz.garrolix.android.api_content.fragment

import com.apollographql.apollo3.api.Fragment
import cz.garrolix.android.api_content.type.ViewEnum

/**
 * Implements Fragment.Data so Apollo can hand it back as this fragment's data; nodes may be empty
 * but is never null.
 */
data class CategoryContentListSearch(
    val nodes: List<Node>,
) : Fragment.Data {

    data class AdultRating(
        @Deprecated(message = "used only by API Bridge")
        val obsolete_forAdult: Boolean,
    )

    data class AdultRating1(
        @Deprecated(message = "used only by API Bridge")
        val obsolete_forAdult: Boolean,
    )

    data class AdultRating2(
        @Deprecated(message = "used only by API Bridge")
        val obsolete_forAdult: Boolean,
    )

    /**
     * The access window and accessProblem are all nullable, so a node can have no limit on either
     * side and no reported problem.
     */
    data class Availability(
        val accessFrom: Double?,
        val accessTo: Double?,
        val accessProblem: String?,
    )

    data class Backdrop(
        val url: String,
    )

    data class Channel(
        val id: String,
        val adultRating: AdultRating1?,
    )

    data class Channel1(
        val id: String,
        val type: String,
        val title: String,
        val poster: Poster1?,
        val adultRating: AdultRating2?,
    )

    data class Events(
        val nodes: List<Node1>,
    )

    /**
     * Each onX field is an inline-fragment branch that is non-null only when the node's runtime
     * type matches it, so several can be set at once for types sharing interfaces, and __typename
     * tells them apart.
     */
    data class Node(
        val __typename: String,
        val id: String,
        val type: String,
        val view: ViewEnum,
        val title: String,
        val poster: Poster?,
        val backdrop: Backdrop?,
        val availability: Availability,
        val adultRating: AdultRating?,
        val subItems: SubItems,
        val onIShow: OnIShow?,
        val onPvrRecording: OnPvrRecording?,
        val onIRecording: OnIRecording?,
        val onChannelEvent: OnChannelEvent?,
        val onChannel: OnChannel?,
        val onIPlayable: OnIPlayable?,
    )

    /**
     * Event entries under a channel; onChannelEvent stays null when __typename names any other
     * type.
     */
    data class Node1(
        val __typename: String,
        val onChannelEvent: OnChannelEvent1?,
    )

    data class Obsolete_event(
        val id: String,
    )

    data class OnChannel(
        val events: Events,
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

    data class OnIPlayable(
        val stream: Stream,
    )

    data class OnIRecording(
        val recordingMeta: RecordingMeta?,
    )

    data class OnIShow(
        val showMeta: ShowMeta,
    )

    data class OnPvrRecording(
        val epgTitle: String,
    )

    data class OnStorageStream(
        val position: Double?,
        val timeFrom: Double?,
        val timeTo: Double?,
        val duration: Double?,
    )

    /**
     * total is nullable, so callers must handle an unknown count rather than treating it as zero.
     */
    data class PageInfo(
        val total: Int?,
    )

    data class Poster(
        val url: String,
    )

    data class Poster1(
        val url: String,
    )

    data class RecordingMeta(
        val channel: Channel,
        @Deprecated(message = "used only by API Bridge")
        val obsolete_event: Obsolete_event?,
    )

    data class ShowMeta(
        val duration: Double?,
    )

    /**
     * onStorageStream is filled only for storage-backed streams; other stream types carry just
     * __typename.
     */
    data class Stream(
        val __typename: String,
        val onStorageStream: OnStorageStream?,
    )

    data class SubItems(
        val pageInfo: PageInfo,
    )
}

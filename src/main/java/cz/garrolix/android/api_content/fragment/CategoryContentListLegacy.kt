/*
 * Holds one page of a category's content as read through the Apollo GraphQL fragment interface.
 * pageInfo places the page and says whether another follows, and nodes lists the items. Each item
 * has shared fields plus nullable members named on-something, each tied to one type condition, so
 * callers branch by checking which are non-null. Nested types model sub-lists, channel event lists
 * and stream positions, and look-alike classes such as Poster and Poster1 sit at different places
 * in the selection.
 */
package cz.garrolix.android.api_content.fragment

import com.apollographql.apollo3.api.Fragment
import cz.garrolix.android.api_content.type.ViewEnum

data class CategoryContentListLegacy (
    val pageInfo: PageInfo,
    val nodes: List<Node>
) : Fragment.Data {

    /**
     * The on-members are independent nullable fields, so nothing here keeps them exclusive; check
     * each one you need rather than assuming only one is set.
     */
    data class Node (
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
        val onChannelEvent: OnChannelEvent?,
        val onChannel: OnChannel?,
        val onIPlayable: OnIPlayable?,
        val onIShow: OnIShow?
    )

    /**
     * Either bound and the problem text may be null, and nothing here checks that accessFrom is
     * not after accessTo.
     */
    data class Availability (
        val accessFrom: Double?
        ,
        val accessTo: Double?
        ,
        val accessProblem: String?
    )

    data class Poster (
        val url: String
    )

    data class AdultRating (
        @Deprecated("used only by API Bridge")
        val obsolete_forAdult: Boolean
    )

    data class SubItems (
        val nodes: List<Node1>
    )

    data class OnChannel (
        val events: Events
    )

    data class OnIRecording (
        val recordingMeta: RecordingMeta?
    )

    data class OnChannelEvent (
        val epgTitle: String,
        val start: Double,
        val end: Double,
        val channel: Channel1
    )

    data class OnIPlayable (
        val stream: Stream
    )

    data class OnIShow (
        val showMeta: ShowMeta
    )

    /**
     * offset and hasNextPage are the only paging state carried, so any request for the next page
     * has to be built from them.
     */
    data class PageInfo (
        val offset: Int,
        val hasNextPage: Boolean
    )

    data class Events (
        val nodes: List<Node2>
    )

    data class OnPvrRecording (
        val epgTitle: String
    )

    data class RecordingMeta (
        val channel: Channel,
        @Deprecated("used only by API Bridge")
        val obsolete_event: Obsolete_event?
    )

    data class Node1 (
        val subItems: SubItems1
    )

    data class Channel1 (
        val id: String,
        val type: String,
        val poster: Poster1?,
        val adultRating: AdultRating2?
    )

    data class Poster1 (
        val url: String
    )

    data class AdultRating2 (
        @Deprecated("used only by API Bridge")
        val obsolete_forAdult: Boolean
    )

    data class Obsolete_event (
        val id: String
    )

    data class Channel (
        val id: String,
        val adultRating: AdultRating1?
    )

    /**
     * __typename is always present, but onChannelEvent is null for other types, so code walking
     * Events.nodes must skip those entries.
     */
    data class Node2 (
        val __typename: String,
        val onChannelEvent: OnChannelEvent1?
    )

    data class OnChannelEvent1 (
        val title: String,
        val start: Double,
        val end: Double
    )

    /**
     * Ties each sub-item to the categoryContentList fragment, giving a node a nested content list
     * one level down.
     */
    data class SubItems1 (
        val __typename: String,
        val categoryContentList: CategoryContentList
    )

    data class ShowMeta (
        val mdbTitleID: Int?
    )

    data class Stream (
        val __typename: String,
        val onStorageStream: OnStorageStream?
    )

    data class AdultRating1 (
        @Deprecated("used only by API Bridge")
        val obsolete_forAdult: Boolean
    )

    /**
     * All four values are nullable, so any progress figure such as position divided by duration
     * needs null checks, and a guard against a zero duration, first.
     */
    data class OnStorageStream (
        val position: Double?,
        val timeFrom: Double?,
        val timeTo: Double?,
        val duration: Double?
    )
}

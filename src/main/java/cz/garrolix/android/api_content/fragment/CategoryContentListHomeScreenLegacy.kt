/*
 * Holds one page of a category content list for the home screen, parsed from a GraphQL fragment
 * through Apollo's Fragment.Data contract. The page is a PageInfo plus a list of Node items. Each
 * Node carries fields every item has, then nullable type-specific blocks that are filled only when
 * the item's __typename matches that fragment condition. Nested classes mirror the query's
 * selection shape rather than being shared domain types.
 */
package cz.garrolix.android.api_content.fragment

import com.apollographql.apollo3.api.Fragment
import cz.garrolix.android.api_content.type.ViewEnum

/**
 * The class is immutable, so paging means building a new instance; PageInfo's offset and
 * hasNextPage are carried through from the response as they stand.
 */
data class CategoryContentListHomeScreenLegacy(
    val pageInfo: PageInfo,
    val nodes: List<Node>
) : Fragment.Data {
    data class PageInfo(
        val offset: Int,
        val hasNextPage: Boolean
    )

    /**
     * A consumer should branch on which of the six on* fields are non-null rather than on type;
     * more than one can be set when the concrete type meets several conditions.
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
        val adultRating: AdultRating?,
        val subItems: SubItems,
        // Types-specific data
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

    data class Backdrop(
        val url: String
    )

    data class Availability(
        val accessFrom: Double?,
        val accessTo: Double?,
        val accessProblem: String?
    )

    /**
     * AdultRating, AdultRating1 and AdultRating2 have identical fields but stay separate classes,
     * one per place in the selection (Node, Channel, Channel1), so values cannot be passed between
     * them without copying.
     */
    data class AdultRating(
        @Deprecated("used only by API Bridge")
        val obsolete_forAdult: Boolean
    )

    data class AdultRating1(
        @Deprecated("used only by API Bridge")
        val obsolete_forAdult: Boolean
    )

    data class AdultRating2(
        @Deprecated("used only by API Bridge")
        val obsolete_forAdult: Boolean
    )

    data class SubItems(
        val nodes: List<Node1>
    )

    data class Node1(
        val subItems: SubItems1
    )

    /**
     * Each sub-item wraps another CategoryContentList fragment, so lists can nest inside items.
     */
    data class SubItems1(
        val __typename: String,
        val categoryContentList: CategoryContentList
    )

    data class OnPvrRecording(
        val epgTitle: String
    )

    data class OnIRecording(
        val recordingMeta: RecordingMeta?
    )

    data class RecordingMeta(
        val channel: Channel,
        val start: Double,
        val end: Double,
        @Deprecated("used only by API Bridge")
        val obsolete_event: Obsolete_event?
    )

    data class Channel(
        val id: String,
        val title: String,
        val adultRating: AdultRating1?
    )

    data class Obsolete_event(
        val id: String
    )

    data class OnIShow(
        val showMeta: ShowMeta
    )

    data class ShowMeta(
        val year: String?,
        val ratingStars: Double?,
        val duration: Double?,
        val genres: Genres,
        val mdbTitleID: Int?
    )

    data class Genres(
        val nodes: List<Node2>
    )

    data class Node2(
        val id: String,
        val title: String
    )

    data class OnChannel(
        val events: Events
    )

    data class Events(
        val nodes: List<Node3>
    )

    /**
     * onChannelEvent is null for event nodes of any other type, so these entries must be filtered
     * before reading title or times.
     */
    data class Node3(
        val __typename: String,
        val onChannelEvent: OnChannelEvent1?,
    )

    data class OnChannelEvent1(
        val title: String,
        val start: Double,
        val end: Double
    )

    data class OnChannelEvent(
        val epgTitle: String,
        val start: Double,
        val end: Double,
        val channel: Channel1
    )

    data class Channel1(
        val id: String,
        val type: String,
        val title: String,
        val poster: Poster1?,
        val adultRating: AdultRating2?
    )

    data class Poster1(
        val url: String
    )

    data class OnIPlayable(
        val stream: Stream
    )

    /**
     * onStorageStream is null for non-storage streams, and even when present each of its four
     * values may be null.
     */
    data class Stream(
        val __typename: String,
        val onStorageStream: OnStorageStream?
    )

    data class OnStorageStream(
        val position: Double?,
        val timeFrom: Double?,
        val timeTo: Double?,
        val duration: Double?
    )
}

/*
 * Keeps one channel's guide entries as a sorted, delegating mutable list and decides whether, and
 * from where, more programs must be loaded around a given entry. Entries link only through
 * previous and next. A neighbour is accepted only if it is an edge mock, or a Data item that the
 * program ordering marks as adjacent, so a gap or a loading or no-data mock breaks the chain. The
 * needsUpdate checks walk that chain outward until chunkSideSize steps or an edge is reached.
 * computeUpdate then reports the farthest linked program on each unfinished side as the start
 * point for the next fetch. New programs enter through addMissingAndHandleEdges or addMissing,
 * which drop placeholder mocks, skip entries already present and re-sort; configuration must be
 * set before these or onChannelChanged run.
 */
package cz.garrolix.android.repository.epg

import cz.garrolix.android.common.extensions.isEqualOrAfter
import cz.garrolix.android.common.extensions.isEqualOrBefore
import cz.garrolix.android.common.time.EpgEdgeInfo
import cz.garrolix.android.entities.playable.PlayableFactory
import cz.garrolix.android.entities.playbase.Channel
import cz.garrolix.android.entities.playbase.Program
import org.joda.time.DateTime
import timber.log.Timber
import java.util.TreeSet

/**
 * Lazily filled collection of [ChannelEpgItem]s of one channel. Not all available programs are loaded
 * at once; more are loaded when needed.
 */
class ChannelEpgList(
    private val playableFactory: PlayableFactory,
    private val epgEdgeInfo: EpgEdgeInfo,
    private val chunkSideSize: Int,
    underlying: ArrayList<ChannelEpgItem> = ArrayList(),
) : MutableList<ChannelEpgItem> by underlying {

    /**
     * Left unset by the primary constructor, so reading it in addMissingAndHandleEdges or
     * onChannelChanged before assignment throws UninitializedPropertyAccessException.
     */
    lateinit var configuration: ChannelEpgRepository.Configuration

    /**
     * Edges found for this channel; null means the global limits from epgEdgeInfo apply instead,
     * as requireLeftEdge and requireRightEdge show.
     */
    var leftEdge: DateTime? = null
    var rightEdge: DateTime? = null

    /**
     * Builds a working list that starts with the given edges and configuration, so a chunk can be
     * assembled apart from another list and merged later.
     */
    constructor(
        playableFactory: PlayableFactory,
        initialMaxRange: EpgEdgeInfo,
        leftEdge: DateTime?,
        rightEdge: DateTime?,
        chunkSideSize: Int,
        configuration: ChannelEpgRepository.Configuration,
    ) : this(
        playableFactory = playableFactory,
        epgEdgeInfo = initialMaxRange,
        chunkSideSize = chunkSideSize,
    ) {
        this.configuration = configuration
        this.leftEdge = leftEdge
        this.rightEdge = rightEdge
    }

    private fun requireLeftEdge(): DateTime = leftEdge ?: epgEdgeInfo.leftEdge

    private fun requireRightEdge(): DateTime = rightEdge ?: epgEdgeInfo.rightEdge

    fun needsUpdate(currentItem: ChannelEpgItem) =
        needsUpdateLeft(currentItem) || needsUpdateRight(currentItem)

    /**
     * Walks both sides from item, and a side whose chain is already complete yields null and is
     * left out. For example, with chunkSideSize 15, a left chain of 15 linked programs and a right
     * chain of 3 that stops at a gap gives Right, starting from the third program.
     */
    fun computeUpdate(item: ChannelEpgItem): ChannelEpgRepository.NeedsUpdate {
        val prevChunk = findLastPreviousItemInChunk(item)
        val nextChunk = findLastNextItemInChunk(item)
        Timber.d("#ChannelEpg prevChunk ${if (prevChunk != null) debugName(prevChunk) else null} nextChunk ${if (nextChunk != null) debugName(nextChunk) else null}")

        return when {
            prevChunk is ChannelEpgItem.Data && nextChunk !is ChannelEpgItem.Data ->
                ChannelEpgRepository.NeedsUpdate.Left(prevChunk.program)
            prevChunk !is ChannelEpgItem.Data && nextChunk is ChannelEpgItem.Data ->
                ChannelEpgRepository.NeedsUpdate.Right(nextChunk.program)
            prevChunk is ChannelEpgItem.Data && nextChunk is ChannelEpgItem.Data ->
                ChannelEpgRepository.NeedsUpdate.Both(
                    prevChunk.program,
                    nextChunk.program,
                )
            else -> ChannelEpgRepository.NeedsUpdate.None()
        }
    }

    /**
     * Edge mocks end the previous and next chains, so once the first program reaches the left edge
     * or the last reaches the right edge, needsUpdate stops asking for data beyond it.
     */
    fun addMissingAndHandleEdges(channel: Channel, programs: TreeSet<Program>) {
        val mapped: MutableList<ChannelEpgItem> = programs.map {
            ChannelEpgItem.Data(playableFactory.createTsPlayable(channel, it))
        }.toMutableList()

        // Add mocks at the edges.
        if (configuration.includeEdgeMocks) {
            val firstStartTime = programs.firstOrNull()?.startTime
            if (firstStartTime != null && firstStartTime.isEqualOrBefore(requireLeftEdge())) {
                mapped.add(ChannelEpgItem.EdgeMock.Left(channel))
            }
        }

        if (configuration.includeEdgeMocks) {
            val lastEndTime = programs.lastOrNull()?.endTime
            if (lastEndTime != null && lastEndTime.isEqualOrAfter(requireRightEdge())) {
                mapped.add(ChannelEpgItem.EdgeMock.Right(channel))
            }
        }

        addMissing(mapped)
    }

    fun addMissing(newData: Collection<ChannelEpgItem>) {
        // Loading and no-data mocks are replaced by the new data.
        removeAll { it is ChannelEpgItem.LoadingMock || it is ChannelEpgItem.NoDataMock }
        // minus drops new items equal to ones already held, so repeated loads add no duplicates.
        // sort then restores natural order, which previous and next rely on because they only look
        // at index neighbours.
        addAll(newData.minus(this))
        sort()
    }

    fun onChannelChanged(channel: Channel) {
        // Edges fall back to the epgEdgeInfo limits, and the list is refilled with
        // loadingMockCount placeholders numbered from 1; a count of zero or less leaves it empty.
        resetEdges()
        clear()
        // Add loading mocks.
        addAll((1 .. configuration.loadingMockCount).map { ChannelEpgItem.LoadingMock(channel, it) })
    }

    /**
     * indexOf gives -1 for absent items, and mapping that to null makes previous and next return
     * null for items not in the list.
     */
    private fun indexOfOrNull(item: ChannelEpgItem) = indexOf(item).takeIf { it >= 0 }

    /**
     * Returns the neighbour only when it continues the chain: an edge mock always does, and a Data
     * item only if it isPreviousOf a Data item. Loading and no-data mocks never do, which ends any
     * walk at them.
     */
    fun previous(item: ChannelEpgItem): ChannelEpgItem? =
        indexOfOrNull(item)?.let { index ->
            getOrNull(index - 1)?.takeIf {
                when {
                    it is ChannelEpgItem.EdgeMock -> true
                    it is ChannelEpgItem.Data && item is ChannelEpgItem.Data -> it.isPreviousOf(item)
                    else -> false
                }
            }
        }

    /**
     * Mirrors previous toward later entries, using isNextOf.
     */
    fun next(item: ChannelEpgItem): ChannelEpgItem? =
        indexOfOrNull(item)?.let { index ->
            getOrNull(index + 1)?.takeIf {
                when {
                    it is ChannelEpgItem.EdgeMock -> true
                    it is ChannelEpgItem.Data && item is ChannelEpgItem.Data -> it.isNextOf(item)
                    else -> false
                }
            }
        }

    /**
     * A walk stops at an edge mock, or at a Data item reached at step chunkSideSize or later, or
     * at one starting at or before the left edge; other mocks never stop it.
     */
    private fun reachedLeftEdgeProgramInChunk(counter: Int, item: ChannelEpgItem): Boolean =
        when (item) {
            is ChannelEpgItem.EdgeMock -> true
            is ChannelEpgItem.Data -> counter >= chunkSideSize || item.program.startTime.isEqualOrBefore(requireLeftEdge())
            else -> false
        }

    private fun reachedRightEdgeProgramInChunk(counter: Int, item: ChannelEpgItem): Boolean =
        when (item) {
            is ChannelEpgItem.EdgeMock -> true
            is ChannelEpgItem.Data -> counter >= chunkSideSize || item.program.endTime.isEqualOrAfter(requireRightEdge())
            else -> false
        }

    /**
     * Counts linked predecessors, and is true only if previous runs out before chunkSideSize steps
     * or the left edge. For example, with chunkSideSize 15 and 4 linked programs all after the
     * edge, the fifth lookup is null and the result is true. Non-Data items never need an update.
     */
    private fun needsUpdateLeft(currentItem: ChannelEpgItem): Boolean {
        return when (currentItem) {
            is ChannelEpgItem.Data -> {
                var prevItem = previous(currentItem)
                var prevItemsCount = 0
                while (prevItem != null) {
                    prevItemsCount += 1
                    if (reachedLeftEdgeProgramInChunk(counter = prevItemsCount, item = prevItem)) {
                        return false
                    }
                    prevItem = previous(prevItem)
                }
                true
            }

            else -> false
        }
    }

    /**
     * Mirrors needsUpdateLeft, walking next and checking end times against the right edge.
     */
    private fun needsUpdateRight(currentItem: ChannelEpgItem): Boolean {
        return when (currentItem) {
            is ChannelEpgItem.Data -> {
                var nextItem = next(currentItem)
                var nextItemsCount = 0
                while (nextItem != null) {
                    nextItemsCount += 1
                    if (reachedRightEdgeProgramInChunk(counter = nextItemsCount, item = nextItem)) {
                        return false
                    }
                    nextItem = next(nextItem)
                }
                true
            }

            else -> false
        }
    }

    /**
     * Like needsUpdateLeft, but returns the farthest linked predecessor, which computeUpdate uses
     * as the start for loading older programs; null means that side is complete. The loop ends at
     * any non-Data neighbour, so an edge mock stops it without being counted.
     */
    private fun findLastPreviousItemInChunk(currentItem: ChannelEpgItem): ChannelEpgItem? {
        var prevItem = previous(currentItem)
        var prevItemsCount = 0
        var item: ChannelEpgItem = currentItem
        while (prevItem is ChannelEpgItem.Data && prevItem.isPreviousOf(item)) {
            prevItemsCount += 1
            if (reachedLeftEdgeProgramInChunk(counter = prevItemsCount, item = prevItem)) {
                return null
            }

            item = prevItem
            prevItem = previous(prevItem)
        }

        Timber.d("#ChannelEpg findPrev -> ${prevItemsCount} | ${debugName(item)}")
        // Checks the last reached item once more. With no predecessors that item is currentItem at
        // counter 0, so a current program starting at or before the left edge yields null rather
        // than itself.
        return if (reachedLeftEdgeProgramInChunk(counter = prevItemsCount, item = item)) {
            null
        } else {
            item
        }
    }

    /**
     * Same as findLastPreviousItemInChunk toward later programs, using end times and the right
     * edge.
     */
    private fun findLastNextItemInChunk(currentItem: ChannelEpgItem): ChannelEpgItem? {
        var nextItem = next(currentItem)
        var nextItemsCount = 0
        var item: ChannelEpgItem = currentItem
        while (nextItem is ChannelEpgItem.Data && nextItem.isNextOf(item)) {
            nextItemsCount += 1
            if (reachedRightEdgeProgramInChunk(counter = nextItemsCount, item = nextItem)) {
                return null
            }

            item = nextItem
            nextItem = next(nextItem)
        }

        Timber.d("#ChannelEpg findNext -> ${nextItemsCount} | ${debugName(item)}")
        return if (reachedRightEdgeProgramInChunk(counter = nextItemsCount, item = item)) {
            null
        } else {
            item
        }
    }

    fun debugPrint() {
        Timber.d("#ChannelEpg debug print -> " + joinToString(", ") { debugName(it) })
    }

    private fun debugName(item: ChannelEpgItem) = when (item) {
        is ChannelEpgItem.Data -> item.program.startTime.toString("d. HH:mm")
        is ChannelEpgItem.LoadingMock -> "# LOADING MOCK ${item.mockNumber} #"
        is ChannelEpgItem.EdgeMock.Left -> "* LEFT EDGE (${item.equalKey}) (${item.compareKey}) *"
        is ChannelEpgItem.EdgeMock.Right -> "* RIGHT EDGE (${item.equalKey}) (${item.compareKey}) *"
        is ChannelEpgItem.NoDataMock -> "~ NO DATA MOCK ~"
    }

    /**
     * Afterwards requireLeftEdge and requireRightEdge fall back to the epgEdgeInfo limits.
     */
    fun resetEdges() {
        leftEdge = null
        rightEdge = null
    }
}

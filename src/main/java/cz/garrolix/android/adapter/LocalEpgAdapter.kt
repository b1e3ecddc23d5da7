/*
 * Shows a list of Playable rows in a RecyclerView, taking them either from a PlaybackQueue (queue
 * mode) or from the adapter's own array data (infinite mode), and showing nothing while the mode
 * is unset. For each row, onItemBind fills in the backdrop image, progress bar, overlay icon,
 * title, time and info texts, then applies selected or unselected colors depending on
 * currentIndex. setCurrentItem moves that highlight by notifying both the old and the new
 * position. Entering queue mode connects queueNotifier, so queue changes arrive as range
 * notifications; infinite mode and clear disconnect it. Item count, lookup and ids all branch on
 * mode, so no rows appear until a mode is set.
 */
package cz.garrolix.android.adapter

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.annotation.DrawableRes
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.ListUpdateCallback
import com.bumptech.glide.Glide
import cz.garrolix.android.R
import cz.garrolix.android.common.extensions.printDaysHoursMinutesOrNull
import cz.garrolix.android.common.extensions.setTextOrHide
import cz.garrolix.android.common.media.controller.MediaController
import cz.garrolix.android.common.media.queue.Mode
import cz.garrolix.android.common.media.queue.PlaybackQueue
import cz.garrolix.android.common.time.TimeInfo
import cz.garrolix.android.common.translations.StringProvider
import cz.garrolix.android.common.translations.Translation
import cz.garrolix.android.components.view.adapter.ArrayRecyclerAdapter
import cz.garrolix.android.databinding.ProgramGroupRowBinding
import cz.garrolix.android.entities.playable.BroadcastPlayable
import cz.garrolix.android.entities.playable.Playable
import cz.garrolix.android.entities.playable.PvrPlayable
import cz.garrolix.android.entities.playable.VodPlayable
import cz.garrolix.android.util.NotificationUtils
import cz.garrolix.android.util.formatRemainingTimeText
import org.joda.time.Minutes
import timber.log.Timber
import javax.inject.Inject

/**
 * Joda-Time pattern used to print a recording's expiry date in the last-chance text.
 */
private const val LAST_CHANCE_DATE_FORMAT = "dd.MM.yyyy"
/**
 * Alpha applied to the texts of rows whose item cannot be played.
 */
private const val NOT_PLAYABLE_OPACITY = .6f
private const val TIME_FORMAT = "HH:mm"

class LocalEpgAdapter @Inject constructor(
    private val playbackQueue: PlaybackQueue,
    private val timeInfo: TimeInfo,
    private val notificationUtils: NotificationUtils,
    private val stringProvider: StringProvider,
    private val mediaController: MediaController,
) : ArrayRecyclerAdapter<Playable, ProgramGroupRowBinding>() {

    /**
     * Position of the highlighted row within getListData(), or null when nothing is highlighted or
     * the requested item was not found.
     */
    private var currentIndex: Int? = null
    var leftActionOnClickListener: ((Playable) -> Unit)? = null
    var rightActionOnClickListener: ((Playable) -> Unit)? = null
    /**
     * Changes only through setQueueMode, setInfiniteMode and clear.
     */
    var mode = Mode.UNSET
        private set

    override fun setViewBinding(inflater: LayoutInflater, container: ViewGroup?): ProgramGroupRowBinding =
        ProgramGroupRowBinding.inflate(inflater, container, false)

    override fun onItemBind(item: Playable, position: Int, binding: ProgramGroupRowBinding) {
        // For example, an unplayable item gets 0.6, so its title, time and info are drawn dimmed.
        val textAlpha = if (item.canBePlayed) 1f else NOT_PLAYABLE_OPACITY

        setImage(binding, item, position)
        setTitleText(binding, item, textAlpha)
        setTimeText(binding, item, textAlpha)
        setInfoText(binding, item, textAlpha)

        // Rows are recycled, so every bind sets the colors one way or the other; otherwise a
        // reused view could keep another row's highlight.
        if (currentIndex == null || currentIndex != position) {
            markItemAsUnselected(binding)
        } else {
            markItemAsSelected(binding)
        }

        // The image area fires the left action and the rest of the row fires the right action;
        // each does nothing while its listener is null.
        binding.imageWrapper.setOnClickListener { leftActionOnClickListener?.invoke(item) }
        binding.root.setOnClickListener { rightActionOnClickListener?.invoke(item) }
    }

    private fun setTitleText(
        binding: ProgramGroupRowBinding,
        item: Playable,
        textAlpha: Float
    ) {
        binding.title.apply {
            text = item.title
            alpha = textAlpha
        }
    }

    private fun setTimeText(
        binding: ProgramGroupRowBinding,
        item: Playable,
        textAlpha: Float
    ) {
        // The LIVE label and its divider appear only for live content, while the time text hides
        // itself when getTimeText returns null.
        val isLive = item.isContentLive
        val timeText = getTimeText(item)

        binding.timeLive.apply {
            text = stringProvider.translate(Translation.LIVE)
            visibility = if (isLive) View.VISIBLE else View.GONE
            alpha = textAlpha
        }
        binding.timeDivider.apply {
            visibility = if (isLive) View.VISIBLE else View.GONE
            alpha = textAlpha
        }
        binding.time.apply {
            setTextOrHide(timeText)
            alpha = textAlpha
        }
    }

    private fun setInfoText(
        binding: ProgramGroupRowBinding,
        item: Playable,
        textAlpha: Float
    ) {
        val infoText = getInfoText(item)

        binding.infoText.apply {
            setTextOrHide(infoText)
            alpha = textAlpha
        }
    }

    private fun setImage(binding: ProgramGroupRowBinding, item: Playable, selectedPosition: Int) {
        // Any exception from Glide.with is logged rather than thrown, and the image is then simply
        // not loaded.
        binding.image.context
            ?.let { context ->
                runCatching {
                    Glide.with(context)
                }
                    .onSuccess {
                        it.load(item.backdrop)
                            .centerCrop()
                            .into(binding.image)
                    }
                    .onFailure {
                        Timber.e(it)
                    }
            } ?: Timber.e("Context is null.")

        // A null progress hides the bar; 0 is only a placeholder for that hidden state.
        setProgress(item, selectedPosition).let { p ->
            binding.progress.apply {
                visibility = if (p != null) View.VISIBLE else View.GONE
                progress = p ?: 0
            }
        }
        binding.imageOverlay.apply {
            // The dark overlay covers the image only when the item cannot be played.
            visibility = if (item.canBePlayed) View.GONE else View.VISIBLE
        }
        binding.overlayIcon.setImageResource(getImageActionIcon(item))
    }

    private fun getTimeText(item: Playable): String? {
        // VOD and PVR items show their duration, while other items show a start–end range such as
        // "20:00 - 21:30", which only BroadcastPlayable items with both times can produce.
        return if (item is VodPlayable || item is PvrPlayable) {
            item.duration?.printDaysHoursMinutesOrNull(stringProvider, false)
        } else {
            val startTime = getStartTime(item)
            val endTime = getEndTime(item)

            if (startTime != null && endTime != null) {
                "$startTime - $endTime"
            } else {
                null
            }
        }
    }

    @DrawableRes
    private fun getImageActionIcon(playable: Playable): Int {
        // The order of the branches matters: a playable item always gets the play icon even if a
        // notification is scheduled, and eventId exists only for a BroadcastPlayable that has a
        // program.
        return (playable as? BroadcastPlayable)?.program?.eventId
            .let { eventId ->
                when {
                    playable.canBePlayed -> R.drawable.ic_local_epg_play
                    eventId != null && notificationUtils.isNotificationScheduled(eventId) -> R.drawable.ic_local_epg_notification_remove
                    playable is BroadcastPlayable && playable.canSetNotifyAction() -> R.drawable.ic_local_epg_notification_add
                    playable is VodPlayable && playable.vodEntry.order.isNotEmpty() -> R.drawable.ic_local_epg_upsale
                    else -> R.drawable.ic_local_epg_unavailable
                }
            }
    }

    /**
     * Sets current channel item
     * @return true if changed, false if not changed
     */
    fun setCurrentItem(playable: Playable?): Boolean {
        // A null argument leaves the highlight untouched and reports no change.
        if (playable == null) {
            return false
        }
        val oldIndex = currentIndex
        val listData = getListData()
        // If the item is not in the current list, the highlight is cleared (null).
        currentIndex = listData
            .indexOfFirst {
                it.id == playable.id
            }
            .takeIf { it >= 0 }
        // Indices are checked against the current list, because the old index may point past its
        // end after the list shrank.
        oldIndex?.takeIf { it in listData.indices }?.let { notifyItemChanged(it) } // to reset background
        currentIndex?.takeIf { it in listData.indices }?.let { notifyItemChanged(it) } // to set background

        // True only when a previous highlight existed and moved. For example, 2 to 5 or 2 to null
        // gives true, null to 3 gives false, and 4 to 4 gives false.
        return oldIndex != null && oldIndex != currentIndex
    }

    private fun markItemAsSelected(binding: ProgramGroupRowBinding) {
        val context = binding.root.context

        binding.root.setBackgroundResource(R.drawable.background_row_local_epg_focused)
        binding.title.setTextColor(ContextCompat.getColor(context, R.color.black))
        binding.time.setTextColor(ContextCompat.getColor(context, R.color.gray700))
        binding.infoText.setTextColor(ContextCompat.getColor(context, R.color.gray700))
        binding.timeDivider.setTextColor(ContextCompat.getColor(context, R.color.gray750))
    }

    private fun markItemAsUnselected(binding: ProgramGroupRowBinding) {
        val context = binding.root.context

        binding.root.setBackgroundResource(R.drawable.background_row_local_epg_default)
        binding.title.setTextColor(ContextCompat.getColor(context, R.color.white))
        binding.time.setTextColor(ContextCompat.getColor(context, R.color.gray300))
        binding.infoText.setTextColor(ContextCompat.getColor(context, R.color.gray300))
        binding.timeDivider.setTextColor(ContextCompat.getColor(context, R.color.gray300))
    }

    private fun getStartTime(playable: Playable): String? = when (playable) {
        is BroadcastPlayable -> playable.startTime?.toString(TIME_FORMAT)
        else -> null
    }

    private fun getEndTime(playable: Playable): String? = when (playable) {
        is BroadcastPlayable -> playable.endTime?.toString(TIME_FORMAT)
        else -> null
    }

    /**
     * Only PVR items get info text. A future start shows "available in" with the remaining
     * minutes; for example, a start 90 minutes away passes 90 to formatRemainingTimeText. A
     * started recording shows its last-chance expiry date only when it is prolongable.
     */
    private fun getInfoText(playable: Playable): String? = when (playable) {
        is PvrPlayable -> {
            val now = timeInfo.now
            val startTime = playable.startTime
            if (startTime.isAfter(now)) {
                val minutesDiff = Minutes.minutesBetween(now, playable.startTime).minutes
                val remainingText = formatRemainingTimeText(stringProvider, minutesDiff)
                "${stringProvider.translate(Translation.AVAILABLE_IN)} $remainingText"
            } else {
                if (playable.recordInfo.isProlongable) {
                    stringProvider.translate(
                        Translation.RECORDINGS_LAST_CHANCE_UNTIL,
                        playable.expires.toString(LAST_CHANCE_DATE_FORMAT)
                    )
                } else {
                    null
                }
            }
        }
        else -> null
    }

    // if selectedPosition == currentIndex -> play is selected
    private fun setProgress(playable: Playable, selectedPosition: Int): Int? {
        // The row counts as selected when its position equals the highlighted index.
        val isSelected = currentIndex != null && selectedPosition == currentIndex
        // Live broadcasts show elapsed percentage; e.g. start 20:00, duration 60 min, now 20:15
        // gives 15·100/60 = 25.0. Non-live items show progress only on the selected row, taken
        // from the media controller, e.g. 30000 ms of 120000 ms gives 25.0.
        val progress = if (playable.isContentLive) {
            (playable as? BroadcastPlayable)?.program
                ?.let {
                    val now = timeInfo.now.millis
                    val programStartTime = it.startTime.millis
                    val programDuration = it.duration.millis

                    // A zero or negative duration would make the division meaningless, so the bar
                    // is hidden instead.
                    if (programDuration <= 0) {
                        return null
                    }

                    (now - programStartTime) * 100.0 / programDuration
                } ?: return null
        } else {
            if (!isSelected) {
                return null
            }
            val currentMediaPosition = mediaController.getCurrentMediaPosition() ?: return null
            val playbackDuration = mediaController.playback?.durationMs ?: return null
            currentMediaPosition.toDouble() / playbackDuration * 100.0
        }

        // Clamps out-of-range values, e.g. -10 before the program starts becomes 0 and 130 after
        // it ends becomes 100.
        return progress.toInt().coerceIn(0, 100)
    }

    fun isDataEmpty() = getListData().isEmpty()

    fun isQueueActive() = mode == Mode.QUEUE

    /**
     * The list used for id lookups in setCurrentItem, which must match the positions RecyclerView
     * is showing.
     */
    private fun getListData(): List<Playable> =
        when (mode) {
            Mode.QUEUE -> playbackQueue.queue.value?.queue.orEmpty()
            Mode.INFINITE -> data
            Mode.UNSET -> emptyList()
        }

    override fun getItemCount(): Int =
        when (mode) {
            Mode.QUEUE -> playbackQueue.itemCount
            Mode.INFINITE -> data.size
            Mode.UNSET -> 0
        }

    /**
     * Ids are the item's hashCode; a missing infinite-mode position yields 0, and unset mode
     * yields -1.
     */
    override fun getItemId(position: Int): Long =
        when (mode) {
            Mode.QUEUE -> playbackQueue.getItemAt(position).hashCode().toLong()
            Mode.INFINITE -> (data.getOrNull(position)?.hashCode() ?: 0).toLong()
            Mode.UNSET -> -1
        }

    override fun getItem(position: Int): Playable? =
        when (mode) {
            Mode.QUEUE -> playbackQueue.getItemAt(position)
            Mode.INFINITE -> data.getOrNull(position)
            Mode.UNSET -> null
        }

    /**
     * Connects the queue only when switching into queue mode, so repeated calls never connect
     * twice, but the full refresh still runs every time.
     */
    fun setQueueMode() {
        if (mode != Mode.QUEUE) {
            mode = Mode.QUEUE
            playbackQueue.connect(queueNotifier)
        }
        notifyDataSetChanged()
    }

    /**
     * Disconnects the queue only on the transition, then refreshes all rows because the data
     * source changed.
     */
    fun setInfiniteMode() {
        if (mode != Mode.INFINITE) {
            mode = Mode.INFINITE
            playbackQueue.disconnect()
        }
        notifyDataSetChanged()
    }

    /**
     * A null id is ignored, and only the first row with a matching id is rebound.
     */
    fun refreshItem(id: String?) {
        id ?: return
        (when (mode) {
            Mode.QUEUE -> playbackQueue.queue.value?.queue
            Mode.INFINITE -> data
            Mode.UNSET -> emptyList()
        })
            ?.indexOfFirst { it.id == id }
            ?.takeIf { it >= 0 }
            ?.let { notifyItemChanged(it) }
    }

    fun refreshItems() {
        notifyDataSetChanged()
    }

    /**
     * Resets the highlight, stops queue callbacks and clears the array data, then sets UNSET so
     * the item count drops to 0.
     */
    override fun clear() {
        currentIndex = null
        playbackQueue.disconnect()
        super.clear()
        mode = Mode.UNSET
    }

    fun getCurrentIndex() = currentIndex

    /**
     * Relays each ListUpdateCallback event from the queue to the matching adapter notification,
     * keeping the same positions and counts.
     */
    private val queueNotifier = object : ListUpdateCallback {
        override fun onChanged(position: Int, count: Int, payload: Any?) {
            notifyItemRangeChanged(position, count, payload)
        }

        override fun onInserted(position: Int, count: Int) {
            notifyItemRangeInserted(position, count)
        }

        override fun onRemoved(position: Int, count: Int) {
            notifyItemRangeRemoved(position, count)
        }

        override fun onMoved(fromPosition: Int, toPosition: Int) {
            notifyItemMoved(fromPosition, toPosition)
        }
    }
}

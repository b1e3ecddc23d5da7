/*
 * Asks the user to confirm playing shared content, then requests playback through the main event
 * bus. The factories store an optional Channel and TimeShift in the arguments, and onCreate reads
 * them back into fields. onCreateView picks the message and the button behaviour from which of the
 * two exist. The positive click builds a time-shift or live playable and posts a
 * RequestPlaybackEvent tagged with SourcePlay.LINK, then dismisses.
 */
package cz.garrolix.android.fragment

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.os.BundleCompat
import androidx.core.os.bundleOf
import cz.garrolix.android.common.extensions.setVisible
import cz.garrolix.android.common.translations.StringProvider
import cz.garrolix.android.common.translations.tr
import cz.garrolix.android.common.translations.Translation
import cz.garrolix.android.databinding.FragmentDialogMobileDataBinding
import cz.garrolix.android.entities.context.PlayContext
import cz.garrolix.android.entities.playable.PlayableFactory
import cz.garrolix.android.entities.playbase.Channel
import cz.garrolix.android.entities.playbase.TimeShift
import cz.garrolix.android.mobile.core.event.RequestPlaybackEvent
import cz.garrolix.android.mobile.core.util.MainRxBus
import cz.garrolix.android.utils.collector.PlayCollectorData
import cz.garrolix.android.utils.collector.SourcePlay
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject

/**
 * These are the argument keys written by the factories and read back in onCreate.
 */
private const val SHARE_DIALOG_CHANNEL = "SHARE_DIALOG_CHANNEL"
private const val SHARE_DIALOG_TS = "SHARE_DIALOG_TS"

@AndroidEntryPoint
class ShareDialogFragment : Hilt_ShareDialogFragment() {
    companion object {
        fun newInstance(channel: Channel?, timeShift: TimeShift?): ShareDialogFragment {
            val dialogFragment = ShareDialogFragment()
            val args = bundleOf(SHARE_DIALOG_CHANNEL to channel, SHARE_DIALOG_TS to timeShift)

            dialogFragment.arguments = args
            return dialogFragment
        }

        fun newInstance(channel: Channel?): ShareDialogFragment {
            val dialogFragment = ShareDialogFragment()
            val args = bundleOf(SHARE_DIALOG_CHANNEL to channel)

            dialogFragment.arguments = args
            return dialogFragment
        }

        /**
         * With no arguments, both fields stay null and the dialog only says that the program can't
         * be played.
         */
        fun newInstance(): ShareDialogFragment {
            return ShareDialogFragment()
        }
    }

    @Inject
    lateinit var stringProvider: StringProvider

    @Inject
    lateinit var playableFactory: PlayableFactory

    /**
     * These are filled only from the arguments in onCreate, which runs before onCreateView, so the
     * view setup sees their final values.
     */
    private var channel: Channel? = null
    private var timeShift: TimeShift? = null

    @Inject
    lateinit var mainRxBus: MainRxBus

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        arguments?.let {
            channel = BundleCompat.getParcelable(it, SHARE_DIALOG_CHANNEL, Channel::class.java)
            timeShift = BundleCompat.getParcelable(it, SHARE_DIALOG_TS, TimeShift::class.java)
        }

        // This dialog may be closed by back press or an outside tap, which ends it without posting
        // playback.
        isCancelable = true
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {

        val binding = FragmentDialogMobileDataBinding.inflate(inflater, container, false)

        binding.root.setVisible()

        binding.negative.text = tr(stringProvider, Translation.CANCEL)
        binding.negative.setOnClickListener { dialog?.dismiss() }

        // With nothing to play, the positive button only dismisses, the same as the negative one.
        if (channel == null && timeShift == null) {
            binding.message.text = tr(stringProvider, Translation.YOU_CANT_PLAY_THIS_PROGRAM)
            binding.positive.text = tr(stringProvider, Translation.OK)
            binding.positive.setOnClickListener { dialog?.dismiss() }
        } else {
            // The text is the PLAY translation, a space, and then one of three things. It is the
            // EPG event title when the time shift has one, or the PLAY_SHARED_CONTENT translation
            // when there is no channel, or otherwise the channel title. For example, a channel
            // titled News with no time shift gives the PLAY text followed by " News".
            binding.message.text = tr(stringProvider, Translation.PLAY) + " " +
                if (timeShift?.eventEpg != null) timeShift?.eventEpg?.title ?: ""
                else if (channel == null) tr(stringProvider, Translation.PLAY_SHARED_CONTENT)
                else channel?.title ?: ""

            binding.positive.text = tr(stringProvider, Translation.PLAY)
            binding.positive.setOnClickListener { setPositiveButtonOnClick() }
        }

        return binding.root
    }

    private fun setPositiveButtonOnClick() {
        // Copying the mutable properties into locals lets the compiler smart-cast them to non-null
        // in the branches below.
        val channel = channel
        val timeShift = timeShift
        if (channel != null && timeShift != null) {

            val eventEpg = timeShift.eventEpg
            // A time shift without an EPG event can't become a time-shift playable, so the dialog
            // just closes and nothing is posted.
            if (eventEpg == null) {
                dialog?.dismiss()
                return
            }

            val playable = playableFactory.createTsPlayable(channel, eventEpg)
            mainRxBus.requestPlaybackEvent.post(
                RequestPlaybackEvent(
                    playable,
                    PlayContext.BROADCAST_EVENT,
                    PlayCollectorData.SourcePlayCollectorData(SourcePlay.LINK, playable.id)
                )
            )
        } else if (channel != null) {

            // A channel alone starts live playback. A time shift with no channel matches neither
            // branch and only reaches the dismiss below.
            val playable = playableFactory.createLivePlayable(channel)
            mainRxBus.requestPlaybackEvent.post(
                RequestPlaybackEvent(
                    playable,
                    PlayContext.BROADCAST_EVENT,
                    PlayCollectorData.SourcePlayCollectorData(SourcePlay.LINK, playable.id)
                )
            )
        }
        dialog?.dismiss()
    }
}

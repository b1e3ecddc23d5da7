/*
 * Shows the ad overlay label that counts down while an ad plays, counts down to when skipping is
 * allowed, offers a clickable skip action, or counts down a free-seek period. The caller feeds
 * playback timing into onRemainingTimeChanged, which picks a Mode. changeMode redraws only when
 * that Mode differs from the stored one, setting the title, countdown, click handler, focus and
 * which child views are shown. The skip callback from initSkipMode is read at click time, and
 * setAsHidden clears the stored Mode so the next update always redraws.
 */
package cz.garrolix.android.screens.video.vast

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.FrameLayout
import cz.garrolix.android.common.translations.StringProvider
import cz.garrolix.android.common.translations.Translation
import cz.garrolix.android.common.translations.tr
import cz.garrolix.android.common.util.RemainingTimeFormatter
import cz.garrolix.android.databinding.AdSkipButtonBinding
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject

@AndroidEntryPoint
class AdSkipButton : Hilt_AdSkipButton {

    @Inject
    lateinit var stringProvider: StringProvider

    @Inject
    lateinit var remainingTimeFormatter: RemainingTimeFormatter

    private val binding = AdSkipButtonBinding.inflate(LayoutInflater.from(context), this, true)

    /**
     * Invoked only from the click handler installed in AdSkip mode.
     */
    private var skipOnClickListener: (() -> Unit)? = null
    private var mode: Mode? = null

    constructor(context: Context) : super(context)
    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs)
    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int) : super(
        context,
        attrs,
        defStyleAttr
    )

    /**
     * The first matching branch wins, so free seek takes priority over skippability: free seek
     * with 0 gives FreeSeekCountdown(0), not AdSkip. A skippable ad at 5 gives AdSkipCountdown(5)
     * and at 0 gives AdSkip. A negative time without free seek matches nothing and leaves the
     * current Mode in place.
     */
    fun onRemainingTimeChanged(timeSeconds: Int, isSkippable: Boolean, isFreeSeekActive: Boolean) {
        when {
            isFreeSeekActive && timeSeconds >= 0 -> changeMode(Mode.FreeSeekCountdown(timeSeconds))
            isSkippable && timeSeconds == 0 -> changeMode(Mode.AdSkip)
            isSkippable && timeSeconds > 0 -> changeMode(Mode.AdSkipCountdown(timeSeconds))
            !isSkippable && timeSeconds >= 0 -> changeMode(Mode.AdPlayingCountdown(timeSeconds))
        }
    }

    private fun changeMode(newMode: Mode) {
        // Countdown modes are data classes compared by their seconds, so repeated ticks with the
        // same value skip the redraw.
        if (mode == newMode) return

        mode = newMode

        when (newMode) {
            is Mode.AdPlayingCountdown -> {
                binding.title.text = tr(stringProvider, Translation.VAST_AD_PLAYING)
                setCountdownText(newMode.remainingSeconds)
                setOnClickListener(null)
            }
            is Mode.AdSkipCountdown -> {
                binding.title.text = tr(stringProvider, Translation.VAST_SKIP_AD_IN)
                setCountdownText(newMode.remainingSeconds)
                setOnClickListener(null)
            }
            is Mode.AdSkip -> {
                binding.title.text = tr(stringProvider, Translation.VAST_SKIP_AD)
                // The stored callback is read when the click happens, so initSkipMode may be
                // called before or after this mode is entered.
                setOnClickListener {
                    skipOnClickListener?.invoke()
                }
            }
            is Mode.FreeSeekCountdown -> {
                binding.title.text = tr(stringProvider, Translation.YOU_CAN_SEEK_FREELY)
                setCountdownText(newMode.remainingSeconds)
                setOnClickListener(null)
            }
        }

        // Only AdSkip makes the view focusable and clickable, and it hides the countdown, which is
        // not refreshed in that mode.
        val isAdSkip = newMode is Mode.AdSkip
        isFocusable = isAdSkip
        isClickable = isAdSkip
        binding.divider.visibility = if (isAdSkip) VISIBLE else GONE
        binding.skipIcon.visibility = if (isAdSkip) VISIBLE else GONE
        binding.countdown.visibility = if (isAdSkip) GONE else VISIBLE
    }

    private fun setCountdownText(remainingSeconds: Int) {
        // Clamps negative values to zero, although onRemainingTimeChanged passes only values of
        // zero or more.
        val seconds = remainingSeconds.toLong().coerceAtLeast(0L)
        binding.countdown.text = remainingTimeFormatter.formatTimeLeft(seconds)
    }

    fun initSkipMode(skipOnClickListener: () -> Unit) {
        this.skipOnClickListener = skipOnClickListener
    }

    fun getMode(): Mode? = mode

    /**
     * The views keep their current content; only the stored Mode is cleared, which forces the next
     * update to redraw.
     */
    fun setAsHidden() {
        mode = null
    }

    sealed class Mode {
        data class AdPlayingCountdown(val remainingSeconds: Int) : Mode()
        data class AdSkipCountdown(val remainingSeconds: Int) : Mode()
        data class FreeSeekCountdown(val remainingSeconds: Int) : Mode()
        object AdSkip : Mode()
    }
}

/*
 * Applies a fixed subtitle style to one connected SubtitleView, using colours, edge style and
 * typeface from SubtitleStyleable, a pixel text size, and a bottom padding derived from screen
 * height and the configured position ratio. connectView must run before update, because update
 * returns silently when no view is set. release drops the reference so this singleton no longer
 * holds the view.
 */
package cz.garrolix.android.common.media.subtitles

import android.content.res.Resources
import android.graphics.Color
import android.util.TypedValue

import androidx.core.content.ContextCompat
import androidx.media3.ui.CaptionStyleCompat
import androidx.media3.ui.SubtitleView

import javax.inject.Inject
import javax.inject.Singleton

@Singleton
class SubtitleConfigurationManager @Inject constructor(
    private val subtitleStyleable: SubtitleStyleable
) {

    private var view: SubtitleView? = null

    /**
     * Screen height defaults to the system display height; a caller passing another value changes
     * only the padding calculation.
     */
    fun update(screenHeight: Int = Resources.getSystem().displayMetrics.heightPixels) {
        val subtitleView = view ?: return

        val context = subtitleView.context

        subtitleView.setStyle(
            CaptionStyleCompat(
                ContextCompat.getColor(
                    context,
                    subtitleStyleable.textColor
                ),
                ContextCompat.getColor(
                    context,
                    subtitleStyleable.backgroundColor
                ),
                Color.TRANSPARENT,
                subtitleStyleable.fontEdgeType,
                subtitleStyleable.fontEdgeColor,
                TYPEFACE
            )
        )

        val textSize = context.resources.getDimensionPixelSize(subtitleStyleable.textSize)
        subtitleView.setFixedTextSize(TypedValue.COMPLEX_UNIT_PX, textSize.toFloat())

        val subtitleBottomPadding = computeSubtitleBottomPadding(screenHeight, textSize, subtitleStyleable.position)
        subtitleView.setPadding(0, 0, 0, subtitleBottomPadding)

        // Embedded styles are turned off so that styling carried by the cues does not override the
        // style set above.
        subtitleView.setApplyEmbeddedStyles(false)
    }

    /**
     * Example: height 1000, text 40 px and ratio 0.95 give a line of 56, padding 894 and three
     * lines needing 1062, so overflow is 62 and the result is 832.
     */
    private fun computeSubtitleBottomPadding(screenHeight: Int, textSizePx: Int, positionRatio: Float): Int {
        val lineHeight = textSizePx * 1.4f
        val availableSpace = screenHeight * positionRatio
        val minPadding = (availableSpace - lineHeight).coerceAtLeast(0f)
        val maxLines = getMaxLines(positionRatio)
        val requiredSpace = minPadding + (lineHeight * maxLines)
        val screenOverflow = if (requiredSpace > screenHeight) {
            requiredSpace - screenHeight
        } else {
            0f
        }
        return (minPadding - screenOverflow).toInt()
    }

    private fun getMaxLines(positionRatio: Float): Int {
        return if (positionRatio > 0.75f) {
            SUBTITLE_MAX_LINES + 1
        } else {
            SUBTITLE_MAX_LINES
        }
    }

    fun connectView(view: SubtitleView) {
        this.view = view
    }

    fun release() {
        this.view = null
    }
}

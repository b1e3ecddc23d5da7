/*
 * Draws a seek bar whose track is painted by hand, with ad ranges laid over it and an optional
 * start marker. Construction takes the three layers of the given progress drawable and hides the
 * original. onDraw then paints background, secondary and primary progress itself, sized from max,
 * secondaryProgress and progress. Callers supply ad segments, the marker position and the
 * highlight flag, and each draw splits ad segments at the current progress into past and future
 * colours. Every rectangle comes from computeSegmentArea, which maps positions onto the padded
 * track width and a shared vertical band.
 */
package cz.garrolix.android.vast.seekbar

import android.content.Context
import android.graphics.Canvas
import android.graphics.Paint
import android.graphics.Rect
import android.graphics.RectF
import android.graphics.drawable.ClipDrawable
import android.graphics.drawable.Drawable
import android.graphics.drawable.LayerDrawable
import android.util.AttributeSet
import androidx.core.content.ContextCompat
import cz.garrolix.android.common.util.getDpToPx
import cz.garrolix.android.seekbarpreview.PreviewSeekBarStv
import cz.garrolix.android.vast.R
import timber.log.Timber

/**
 * Corner radius, in dp, of the ad segment rectangles.
 */
private const val SEGMENT_RADIUS_DP = 4
private const val ACTUAL_START_RADIUS_DP = 6
/**
 * Compile-time switch for per-segment draw logging; false keeps drawSegments silent.
 */
private const val LOG_DRAW_SEGMENTS = false

class SegmentedSeekBar: PreviewSeekBarStv {

    /**
     * Ranges in the same units as progress and max; only Ad-typed entries are drawn.
     */
    private val segments = ArrayList<SeekBarSegment>()
    /**
     * Ad rectangles narrower than this are widened to it, so short ads stay visible.
     */
    private val minimumAdSegmentWidthPx = resources.getDimensionPixelSize(R.dimen.seekbar_minimum_ad_segment_width)
    private val beginningWidth = resources.getDimensionPixelSize(R.dimen.seekbar_beginning_width)
    private val beginningHeight = resources.getDimensionPixelSize(R.dimen.seekbar_beginning_height)
    /**
     * Position of the start marker in progress units; null hides it.
     */
    private var beginningMs: Int? = null
    private var shouldHighlightNonSkippableAds = false
    /**
     * Vertical shift added to every track rectangle; it stays 4 unless the yCalibration attribute
     * overrides it.
     */
    private var yCalibrationPx = 4

    private val pastSkippableAdPaint = Paint().apply { color = ContextCompat.getColor(context, R.color.seekbar_past_skippable_ad_marker) }
    private val pastNonSkippableAdPaint = Paint().apply { color = ContextCompat.getColor(context, R.color.seekbar_past_non_skippable_ad_marker) }
    private val futureSkippableAdPaint = Paint().apply { color = ContextCompat.getColor(context, R.color.seekbar_future_skippable_ad_marker) }
    private val futureNonSkippableAdPaint = Paint().apply { color = ContextCompat.getColor(context, R.color.seekbar_future_non_skippable_ad_marker) }
    private val beginningPaint = Paint().apply { color = ContextCompat.getColor(context, R.color.seekbar_start_marker) }

    /**
     * Layers 0, 1 and 2 of the original progress drawable (background, secondary progress, primary
     * progress), drawn by hand in onDraw.
     */
    private val realProgressDrawable: LayerDrawable

    constructor(context: Context): super(context)

    constructor(context: Context, attrs: AttributeSet): super(context, attrs) {
        setupYCalibration(context, attrs)
    }

    constructor(context: Context, attrs: AttributeSet, defStyle: Int): super(context, attrs, defStyle) {
        setupYCalibration(context, attrs)
    }

    /**
     * Runs after the property initializers and before any secondary constructor body. It fails
     * construction unless the drawable has exactly three layers, then swaps in a transparent
     * drawable so the superclass paints no track of its own.
     */
    init {
        val drawable = progressDrawable as? LayerDrawable
        require(drawable != null) { "The drawable provided as @progressDrawable must have layers" }
        realProgressDrawable = drawable
        require(realProgressDrawable.numberOfLayers == 3) { "The drawable provided as @progressDrawable must have exactly 3 layers" }
        progressDrawable = ContextCompat.getDrawable(context, android.R.color.transparent)
    }

    /**
     * Replaces all segments; it does not call invalidate, so they appear on the next redraw.
     */
    fun setupSegments(newSegments: Collection<SeekBarSegment>) {
        Timber.d("setupSegments, newSegments: $newSegments")
        segments.clear()
        segments.addAll(newSegments)
    }

    /**
     * Stores the marker position and requests a redraw; null removes the marker.
     */
    fun setupBeginning(beginningMs: Int?) {
        this.beginningMs = beginningMs
        invalidate()
    }

    /**
     * Reads yCalibration as a dimension with the current value as default, and recycles the typed
     * array even if reading throws.
     */
    private fun setupYCalibration(context: Context, attrs: AttributeSet) {
        val typedArray = context.theme.obtainStyledAttributes(attrs, R.styleable.YCalibration, 0, 0)
        try {
            yCalibrationPx = typedArray.getDimension(R.styleable.YCalibration_yCalibration, yCalibrationPx.toFloat()).toInt()
        } finally {
            typedArray.recycle()
        }
    }

    private val trackWidth: Int
        get() = measuredWidth - paddingLeft - paddingRight

    /**
     * Track thickness comes from the view's minimum height.
     */
    private val trackHeight: Int
        get() = minimumHeight

    /**
     * Maps a position to pixels as trackWidth times point / max, truncated; max 0 gives 0.
     * Example: max 1000, trackWidth 500, point 250 gives 125.
     */
    private fun computePointOffsetPx(point: Int): Int {
        val fraction = if (max == 0) 0.0 else point.toDouble() / max
        return (trackWidth * fraction).toInt()
    }

    private fun computeSegmentArea(segment: SeekBarSegment): RectF {
        var left = paddingLeft + computePointOffsetPx(segment.fromInclusive)

        // The end is clamped to max, so a segment running past the end stops at the track's right
        // edge.
        var right = paddingLeft + computePointOffsetPx(segment.getCoercedToInclusive(maxValue = max))
        // enhance visibility of an ad-segment by ensuring a reasonable minimum width
        if (segment.type is SeekBarSegment.Type.Ad) {
            // Example: left 100, right 102, minimum 6 gives right 106; the left edge never moves.
            if (right - left < minimumAdSegmentWidthPx) right = left + minimumAdSegmentWidthPx
        }

        // Every track rectangle shares this top, so background, progress and ads line up; height
        // is trackHeight.
        var top = thumbOffset + yCalibrationPx
        var bottom = top + trackHeight

        return RectF(left.toFloat(), top.toFloat(), right.toFloat(), bottom.toFloat())
    }

    private fun drawSegments(canvas: Canvas) {
        val cornerRadiusPx = getDpToPx(SEGMENT_RADIUS_DP)

        if (LOG_DRAW_SEGMENTS) Timber.d("drawSegments, start")
        segments.forEach { segment ->
            val adType = segment.type as? SeekBarSegment.Type.Ad ?: return@forEach

            // A segment containing the current progress, ends included, is split at progress into
            // a past part and a future part that share the progress point. Example: segment
            // 100..300 at progress 200 gives 100..200 and 200..300. Each half gets the minimum
            // width separately.
            if (
                progress.let {
                    segment.fromInclusive <= it && it <= segment.toInclusive
                }
            ) {
                // Split one segment into two, then draw it as two separate

                val segmentBeforeCurrentPosition = SeekBarSegment(segment.type, segment.fromInclusive, progress)
                val segmentAfterCurrentPosition = SeekBarSegment(segment.type, progress, segment.toInclusive)

                if (LOG_DRAW_SEGMENTS) Timber.d("splitting segment=$segment to segmentBeforeCurrentPosition=$segmentBeforeCurrentPosition and segmentAfterCurrentPosition=$segmentAfterCurrentPosition")

                run {
                    val area = computeSegmentArea(segmentBeforeCurrentPosition)
                    // Non-skippable ads get their own colour only when highlighting is on;
                    // otherwise every ad uses the skippable colours.
                    val paint = if (adType.isSkippable || !shouldHighlightNonSkippableAds) pastSkippableAdPaint else pastNonSkippableAdPaint
                    if (LOG_DRAW_SEGMENTS) Timber.d("drawing segmentBeforeCurrentPosition=$segmentBeforeCurrentPosition, area=$area, paint $paint")
                    canvas.drawRoundRect(area, cornerRadiusPx, cornerRadiusPx, paint)
                }

                run {
                    val area = computeSegmentArea(segmentAfterCurrentPosition)
                    val paint = if (adType.isSkippable || !shouldHighlightNonSkippableAds) futureSkippableAdPaint else futureNonSkippableAdPaint
                    if (LOG_DRAW_SEGMENTS) Timber.d("drawing segmentAfterCurrentPosition=$segmentAfterCurrentPosition, area=$area, paint $paint")
                    canvas.drawRoundRect(area, cornerRadiusPx, cornerRadiusPx, paint)
                }

            } else {
                // Use a single color to draw it

                val paint = when {
                    (segment.toInclusive < progress) -> if (adType.isSkippable || !shouldHighlightNonSkippableAds) pastSkippableAdPaint else pastNonSkippableAdPaint
                    else -> if (adType.isSkippable || !shouldHighlightNonSkippableAds) futureSkippableAdPaint else futureNonSkippableAdPaint
                }
                // Reached only when progress lies outside the segment: a segment wholly behind it
                // got past colours, and one lying ahead got future colours.
                val area = computeSegmentArea(segment)
                if (LOG_DRAW_SEGMENTS) Timber.d("drawing segment=$segment, area=$area, paint $paint")
                canvas.drawRoundRect(area, cornerRadiusPx, cornerRadiusPx, paint)
            }
        }
    }

    /**
     * Layer 0 spans the full 0..max range; Background is not an Ad type, so no minimum width
     * applies.
     */
    private fun drawBackgroundTrack(canvas: Canvas) {
        val drawable = realProgressDrawable.getDrawable(0)

        val area = computeSegmentArea(SeekBarSegment(
            SeekBarSegment.Type.Background,
            fromInclusive = 0,
            toInclusive = max
        ))
        val rect = Rect()
        // roundOut grows the float rectangle outward to whole pixels, so no partial edge is cut
        // off.
        area.roundOut(rect)
        drawable.bounds = rect
        drawable.draw(canvas)
    }

    private fun drawSecondaryProgressTrack(canvas: Canvas) {
        val drawable = realProgressDrawable.getDrawable(1)

        val area = computeSegmentArea(SeekBarSegment(
            SeekBarSegment.Type.SecondaryProgress,
            fromInclusive = 0,
            toInclusive = secondaryProgress
        ))
        val rect = Rect()
        area.roundOut(rect)
        drawable.bounds = rect
        (drawable as? ClipDrawable)?.level = 10_000
        // With level set to 10000, ClipDrawable's maximum, nothing is clipped and the bounds alone
        // decide how far the layer reaches.
        drawable.draw(canvas)
    }

    private fun drawPrimaryProgressTrack(canvas: Canvas) {
        // mutate gives this drawable its own state, so setting its level does not touch other
        // drawables loaded from the same resource.
        val drawable = realProgressDrawable.getDrawable(2).mutate()
        val area = computeSegmentArea(SeekBarSegment(
            SeekBarSegment.Type.PrimaryProgress,
            fromInclusive = 0,
            toInclusive = progress
        ))
        val rect = Rect()
        area.roundOut(rect)
        drawable.bounds = rect
        (drawable as? ClipDrawable)?.level = 10_000
        drawable.draw(canvas)
    }

    private fun drawBeginning(canvas: Canvas) {
        beginningMs?.let {
            val cornerRadiusPx = getDpToPx(ACTUAL_START_RADIUS_DP)

            // The marker's left edge sits at the position's offset. It is centred vertically on
            // the whole canvas, not on the track band.
            val position = computePointOffsetPx(it)
            val left = (paddingLeft + position).toFloat()
            val top = ((canvas.height - beginningHeight) / 2).toFloat()

            canvas.drawRoundRect(
                RectF(
                    left,
                    top,
                    left + beginningWidth,
                    top + beginningHeight
                ),
                cornerRadiusPx,
                cornerRadiusPx,
                beginningPaint
            )
        }
    }

    /**
     * Call order sets stacking: background, secondary, primary progress, ads, start marker, then
     * the superclass draws last, on top.
     */
    override fun onDraw(canvas: Canvas) {
        drawBackgroundTrack(canvas)
        drawSecondaryProgressTrack(canvas)
        drawPrimaryProgressTrack(canvas)
        drawSegments(canvas)
        drawBeginning(canvas)
        super.onDraw(canvas)
    }

    /**
     * Sets whether non-skippable ads get distinct colours; there is no invalidate here, so the
     * change applies on the next draw.
     */
    fun shouldHighlightSkippableAds(shouldHighlightNonSkippableAds: Boolean) {
        this.shouldHighlightNonSkippableAds = shouldHighlightNonSkippableAds
    }
}

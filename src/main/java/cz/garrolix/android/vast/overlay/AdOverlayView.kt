/*
 * Places one ImageView per shown VAST icon inside a FrameLayout. Each view is tagged with its
 * icon, so duplicates can be detected and the icon removed later. On attach, the view first adds
 * the icons the manager already shows, then registers as the listener. On detach, it unregisters
 * only if it is still the listener, and drops every icon view. Images load through Glide after
 * each view has been added.
 */
package cz.garrolix.android.vast.overlay

import android.annotation.SuppressLint
import android.content.Context
import android.view.Gravity
import android.widget.FrameLayout
import android.widget.ImageView
import com.bumptech.glide.Glide
import cz.garrolix.android.vast.VastManager
import cz.garrolix.android.vast.model.VastIcon

/**
 * Shows the VAST icons of the playing ad over the video, each at its place and in its size. A tap
 * on an icon sends its click trackings and hands its click URL to [onClick]. While attached it is
 * the manager's overlay listener.
 */
@SuppressLint("ViewConstructor")
class AdOverlayView(
    context: Context,
    private val vastManager: VastManager,
    private val onClick: (url: String) -> Unit
) : FrameLayout(context), AdOverlayListener {

    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        // Icons already shown before this view was attached (e.g. after a configuration change).
        vastManager.getCurrentlyDisplayedIcons().toList().forEach(::onIconDisplayed)
        // Set only after the replay, and it replaces whatever listener the manager held.
        vastManager.adOverlayListener = this
    }

    override fun onDetachedFromWindow() {
        // Cleared only if it is still this view, so a view that registered later keeps its place.
        if (vastManager.adOverlayListener === this) vastManager.adOverlayListener = null
        removeAllViews()
        super.onDetachedFromWindow()
    }

    override fun onIconDisplayed(vastIcon: VastIcon) {
        // findViewWithTag compares tags with equals. An icon already shown, for example replayed
        // on attach and then reported again, is not added twice.
        if (findViewWithTag<ImageView>(vastIcon) != null) return
        val x = vastIcon.positionX
        val y = vastIcon.positionY
        // Right and Bottom anchor to those edges; every other position, Pixels included, anchors
        // to left or top. For example, PositionX.Pixels(30) with PositionY.Bottom gives LEFT or
        // BOTTOM with a 30 px left margin.
        val params = LayoutParams(vastIcon.widthPx, vastIcon.heightPx,
            (if (x is VastIcon.PositionX.Right) Gravity.RIGHT else Gravity.LEFT) or
                (if (y is VastIcon.PositionY.Bottom) Gravity.BOTTOM else Gravity.TOP))
        if (x is VastIcon.PositionX.Pixels) params.leftMargin = x.pixels
        if (y is VastIcon.PositionY.Pixels) params.topMargin = y.pixels
        val image = ImageView(context)
        image.tag = vastIcon
        // Click trackings go through the manager first. onClick runs only when the icon has a
        // click URL.
        image.setOnClickListener {
            vastManager.onIconClicked(vastIcon)
            vastIcon.clickUrl?.let(onClick)
        }
        addView(image, params)
        // Loading starts after the view is in the layout, and the image fills the ImageView when
        // it arrives.
        Glide.with(image).load(vastIcon.imageUrl).into(image)
    }

    override fun onIconHidden(vastIcon: VastIcon) {
        // An icon with no matching view is ignored.
        findViewWithTag<ImageView>(vastIcon)?.let(::removeView)
    }
}

/*
 * Glide target that sets a loaded bitmap as the view's background, wrapping it in a BitmapDrawable
 * built with the view's resources.
 */
package cz.garrolix.android.common.util

import android.graphics.Bitmap
import android.graphics.drawable.BitmapDrawable
import android.view.View

import com.bumptech.glide.request.transition.Transition

class BitmapViewBackgroundTarget(private val viewTarget: View) : ViewBackgroundTarget<Bitmap>(viewTarget) {
    override fun onResourceReady(resource: Bitmap, transition: Transition<in Bitmap>?) {
        view!!.background = BitmapDrawable(viewTarget.resources, resource)
    }
}

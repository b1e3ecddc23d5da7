/*
 * Glide target showing a loaded drawable as the view's background, looping animated GIFs forever.
 */
package cz.garrolix.android.common.util

import android.graphics.drawable.Drawable
import android.view.View

import com.bumptech.glide.load.resource.gif.GifDrawable
import com.bumptech.glide.request.transition.Transition

class DrawableViewBackgroundTarget(view: View) : ViewBackgroundTarget<Drawable>(view){

    override fun onResourceReady(resource: Drawable, transition: Transition<in Drawable>?) {
        view!!.background = resource

        // Only GIFs get endless looping and an explicit start; other drawables are just set as the
        // background.
        if (resource is GifDrawable) {
            resource.setLoopCount(GifDrawable.LOOP_FOREVER)
            resource.start()
        }
    }

}

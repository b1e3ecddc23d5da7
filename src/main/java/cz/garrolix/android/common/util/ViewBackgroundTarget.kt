/*
 * A base Glide view target that shows the placeholder as the view's background when the resource
 * is cleared.
 */
package cz.garrolix.android.common.util

import android.graphics.drawable.Drawable
import android.view.View

import com.bumptech.glide.request.target.CustomViewTarget

abstract class ViewBackgroundTarget<Z>(view: View): CustomViewTarget<View, Z>(view) {

    override fun onResourceCleared(placeholder: Drawable?) {
        view.background = placeholder
    }

    /**
     * On failure the current background is left as it was.
     */
    override fun onLoadFailed(errorDrawable: Drawable?) {
        // actually no need to set anything
    }
}

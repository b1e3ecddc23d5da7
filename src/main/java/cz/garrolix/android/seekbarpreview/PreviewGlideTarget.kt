/*
 * Supplies a Glide Drawable target whose request, size and lifecycle calls do nothing, leaving
 * subclasses to handle load start, failure and ready results.
 */
package cz.garrolix.android.seekbarpreview

import android.graphics.drawable.Drawable

import com.bumptech.glide.request.Request
import com.bumptech.glide.request.target.SizeReadyCallback
import com.bumptech.glide.request.target.Target

internal abstract class PreviewGlideTarget : Target<Drawable> {

    override fun setRequest(request: Request?) = Unit

    override fun onLoadCleared(placeholder: Drawable?) = Unit

    override fun onStart() = Unit

    override fun onStop() = Unit

    override fun onDestroy() = Unit

    override fun getSize(cb: SizeReadyCallback) = Unit

    override fun removeCallback(cb: SizeReadyCallback) = Unit

    /**
     * Always reports no request, as setRequest stores none.
     */
    override fun getRequest() = null
}

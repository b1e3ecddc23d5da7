/*
 * Gives channel view holders a common base. It leaves the active-state display to subclasses and
 * loads a channel logo with Glide into a square, center-cropped ImageView, with placeholder and
 * error drawables.
 */
package cz.garrolix.android.screens.channels.adapters

import android.content.Context
import android.view.View
import android.widget.ImageView
import androidx.recyclerview.widget.RecyclerView
import com.bumptech.glide.Glide
import cz.garrolix.android.R
import cz.garrolix.android.entities.playbase.Channel
import timber.log.Timber

abstract class ChannelBaseViewHolder
constructor(itemView: View) : RecyclerView.ViewHolder(itemView) {

    protected abstract fun setActiveState(isActive: Boolean)

    protected fun setImage(context: Context, channel: Channel, target: ImageView, size: Int) {

        // Glide.with can throw for an unusable context, such as a destroyed activity; the failure
        // is only logged and the image is left as it is.
        runCatching { Glide.with(context) }
            .onSuccess { requestBuilder ->
                requestBuilder
                    .load(channel.logoUrl)
                    .placeholder(R.drawable.ic_channel_logo_placeholder)
                    .error(R.drawable.ic_channel_no_logo)
                    .override(size, size)
                    .centerCrop()
                    .into(target)
            }
            .onFailure { exception ->
                Timber.e(exception)
            }
    }
}

/*
 * Builds form bodies that send a channel ordering, together with a profile id and either a
 * lowercased channel type or a fixed favorite group.
 */
package cz.garrolix.androidapi.util

import cz.garrolix.android.entities.playbase.Channel

import java.util.Locale

import okhttp3.FormBody
import okhttp3.RequestBody

class ChannelSortHelper {
    companion object {

        @JvmStatic
        fun buildChannelSortPostBody(channels: List<Channel>, type: Channel.ChannelType, profileId: Long): RequestBody =
                FormBody.Builder()
                        .add("order", serialize(channels))
                        .add("type", type.name.lowercase(Locale.ROOT))
                        .add("profile", profileId.toString())
                        .build()

        fun buildProfileChannelPickerPostBody(channels: List<Channel>, profileId: Long) =
                FormBody.Builder()
                        .add("order", serialize(channels))
                        .add("customGroup", "favorite")
                        .add("profile", profileId.toString())
                        .build()

        /**
         * Positions are one-based in list order, so channels with ids 7 and 3 serialize to
         * {"7":1,"3":2}; duplicate ids produce repeated keys.
         */
        private fun serialize(channels: List<Channel>) = channels.mapIndexed { index, channel ->
            "\"${channel.id}\":${index + 1}"
        }.joinToString(",", "{", "}")
    }
}

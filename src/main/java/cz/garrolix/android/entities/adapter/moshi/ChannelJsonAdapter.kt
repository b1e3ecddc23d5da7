/*
 * Lets Moshi handle the Channel interface by handing each call to the IpChannel adapter, which is
 * fetched from the injected Moshi every time. Writing casts the value, so a Channel that is not an
 * IpChannel throws ClassCastException.
 */
package cz.garrolix.android.entities.adapter.moshi

import com.squareup.moshi.FromJson
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.ToJson
import cz.garrolix.android.entities.playbase.Channel
import cz.garrolix.android.entities.playbase.IpChannel

/**
 * Adapter which reads and writes a Channel as an IpChannel.
 */
class ChannelJsonAdapter(private val moshi: Moshi) {
    @ToJson
    private fun toJson(writer: JsonWriter, value: Channel) {
        moshi.adapter(IpChannel::class.java).toJson(writer, value as IpChannel)
    }

    /**
     * This one has no annotation, so Moshi does not register it; it returns the JSON text
     * directly.
     */
    fun toJson(value: Channel): String {
        return moshi.adapter(IpChannel::class.java).toJson(value as IpChannel)
    }

    @FromJson
    fun fromJson(reader: JsonReader): Channel? {
        return moshi.adapter(IpChannel::class.java).fromJson(reader) as Channel?
    }
}

/*
 * IpChannel holds one IP TV channel record that Moshi builds from JSON through a generated
 * adapter, with several JSON keys renamed (for example "url" becomes stream and "name" becomes
 * title). The same record is passed between Android components as a Parcelable. writeToParcel and
 * Creator.createFromParcel must handle the fields in the same order and format. Nullable enums and
 * nullable Ints are written with a 1/0 presence flag before the value. The audio string is turned
 * lazily into a list and then into locales. Equality and hashing depend only on id and logoUrl.
 */
package cz.garrolix.android.entities.playbase

import android.os.Parcel
import android.os.Parcelable
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass
import cz.garrolix.android.entities.adapter.moshi.AsBoolean
import cz.garrolix.android.entities.util.getLocales
import cz.garrolix.android.entities.util.splitList
import java.util.Locale

@JsonClass(generateAdapter = true)
data class IpChannel(
    override val id: String = "",
    @Json(name = "url") override var stream: String? = null,
    override var vastUrl: String? = null,
    @Json(name = "dvbMrl") override var dvb: String? = null,
    @Json(name = "multicastSource") override var udp: String? = null,
    @Json(name = "name") override var title: String? = null,
    override var description: String? = null,
    override var type: Channel.ChannelType? = null,
    override var streamType: StreamType? = null,
    override var logoUrl: String? = null,
    override var whiteLogoUrl: String? = null,
    override var locked: Channel.Locked? = null,
    @Json(name = "parentLocked") override var isParentLocked: Boolean = false,
    override var lockedMessage: String? = null,
    @Deprecated("Use timeshiftBeforeEventDuration instead") override var timeshiftBeforeEvent: Int = 0,
    @Deprecated("Use timeshiftAfterEventDuration instead") override var timeshiftAfterEvent: Int = 0,
    @Deprecated("Use timeshiftDurationObj instead") override var timeshiftDuration: Int = 0,
    @Json(name = "drm") @AsBoolean override var hasDrm: Boolean = false,
    override var audio: String? = null,
    override var availability: String? = null,
    override var group: String? = null,
    override val lcnOrder: Int? = null,

    @Deprecated("Use freeSeek value from timeShift.")
    override val freeSeekSeconds: Int? = null,

    /**
     * URL to image for background to be used for playing radio channels.
     */
    override val radioBackgroundUrl: String? = null
) : PlayBase, Parcelable, Channel {

    // Computed once, on first access. Changing the var audio afterwards does not update this list.
    override val audioList: List<String> by lazy { audio.splitList() }

    // Built from audioList, so it is also fixed once first read.
    override val languages: List<Locale> by lazy { getLocales(audioList) }

    companion object {
        /**
         * The group value that makes isLockable true.
         */
        const val EROTIC = "erotic"

        @JvmField
        val CREATOR: Parcelable.Creator<IpChannel> = Creator()
    }

    class Creator : Parcelable.Creator<IpChannel> {
        override fun createFromParcel(input: Parcel): IpChannel {
            // Reads values in exactly the order writeToParcel writes them, so a change to one
            // method needs the same change in the other. id is read with !! because writeToParcel
            // always writes the non-null id. For type, streamType and locked, a flag of 0 yields
            // null; otherwise the next string is the enum name passed to valueOf. For lcnOrder,
            // the pair 1, 5 reads back as 5, while a lone 0 reads back as null.
            return IpChannel(
                id = input.readString()!!,
                stream = input.readString(),
                vastUrl = input.readString(),
                dvb = input.readString(),
                udp = input.readString(),
                title = input.readString(),
                description = input.readString(),
                type = if (input.readInt() != 0) Channel.ChannelType.valueOf(input.readString()!!) else null,
                streamType = if (input.readInt() != 0) StreamType.valueOf(input.readString()!!) else null,
                logoUrl = input.readString(),
                whiteLogoUrl = input.readString(),
                locked = if (input.readInt() != 0) Channel.Locked.valueOf(input.readString()!!) else null,
                isParentLocked = input.readInt() != 0,
                lockedMessage = input.readString(),
                timeshiftBeforeEvent = input.readInt(),
                timeshiftAfterEvent = input.readInt(),
                timeshiftDuration = input.readInt(),
                hasDrm = input.readInt() != 0,
                audio = input.readString(),
                availability = input.readString(),
                group = input.readString(),
                lcnOrder = if (input.readInt() != 0) input.readInt() else null,
                freeSeekSeconds = if (input.readInt() != 0) input.readInt() else null,
                radioBackgroundUrl = input.readString()
            )
        }

        /**
         * Returns an empty array of the requested size.
         */
        override fun newArray(size: Int): Array<IpChannel?> {
            return arrayOfNulls(size)
        }
    }

    // The constant is on the left of ==, so a null group gives false. Only an exact,
    // case-sensitive match on "erotic" gives true.
    override val isLockable: Boolean
        get() = EROTIC == group


    // False while id is still its constructor default.
    fun hasId(): Boolean = id != ""

    // Two channels that match on id and logoUrl are equal even if their stream, title or other
    // fields differ. The javaClass check requires the exact same runtime class.
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (javaClass != other?.javaClass) return false

        other as IpChannel

        if (id != other.id) return false
        if (logoUrl != other.logoUrl) return false

        return true
    }

    // Uses the same two fields as equals, so equal channels hash alike. A null logoUrl contributes
    // 0, giving id.hashCode() * 31.
    override fun hashCode(): Int {
        var result = id.hashCode()
        result = 31 * result + (logoUrl?.hashCode() ?: 0)
        return result
    }

    // Zero means the parcel carries no file descriptors.
    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(output: Parcel, flags: Int) {
        with(output) {
            writeString(id)
            writeString(stream)
            writeString(vastUrl)
            writeString(dvb)
            writeString(udp)
            writeString(title)
            writeString(description)
            // Writes 1 and then the enum name, or 0 alone when type is null, which matches the
            // flag check in createFromParcel.
            type?.let {
                output.writeInt(1)
                output.writeString(it.name)
            } ?: run {
                output.writeInt(0)
            }
            streamType?.let {
                output.writeInt(1)
                output.writeString(it.name)
            } ?: run {
                output.writeInt(0)
            }
            writeString(logoUrl)
            writeString(whiteLogoUrl)
            locked?.let {
                output.writeInt(1)
                output.writeString(it.name)
            } ?: run {
                output.writeInt(0)
            }
            // Booleans are stored as 1 or 0 and read back with != 0.
            writeInt(if (isParentLocked) 1 else 0)
            writeString(lockedMessage)
            writeInt(timeshiftBeforeEvent)
            writeInt(timeshiftAfterEvent)
            writeInt(timeshiftDuration)
            writeInt(if (hasDrm) 1 else 0)
            writeString(audio)
            writeString(availability)
            writeString(group)
            // The same flag scheme as the enums, but with the Int value instead of a name. For
            // example, 5 is written as 1, 5.
            lcnOrder?.let { lcn ->
                writeInt(1)
                writeInt(lcn)
            } ?: run {
                writeInt(0)
            }

            freeSeekSeconds?.let {
                writeInt(1)
                writeInt(it)
            } ?: run {
                writeInt(0)
            }
            // Last field written. Nothing may follow it unless createFromParcel reads it too.
            writeString(radioBackgroundUrl)
        }
    }
}

/*
 * A content action that a Moshi-generated adapter builds from JSON and that moves between Android
 * components as a Parcelable. Its flag properties scan the argument list for values that match
 * ActionValue ids, and the play-button flags combine those checks. The parcel form writes the
 * title first, then writes each nullable field as a 0/1 presence int followed by its data.
 * createFromParcel must read the fields in that same order.
 */
package cz.garrolix.android.entities.content

import android.os.Parcel
import android.os.Parcelable

import com.squareup.moshi.JsonClass

/**
 * Object representing an action available on content.
 *
 * See {@link ActionType} for different types of action.
 *
 * @property [title] Action title.
 * @property [type] Action type.
 * @property [arguments] Action arguments.
 * @property [validTo] Valid to date.
 */
@JsonClass(generateAdapter = true)
data class ContentAction(

    val title: String?,
    val type: ActionType?,
    val arguments: List<ContentActionArgument>?,
    val validTo: Double?,

): Parcelable {

    /**
     * True when any argument value equals either continue id, whatever that argument's name is.
     */
    val isContinuePlaying: Boolean
        get() = isActionValue(ActionValue.ContinuePlaying, ActionValue.ContinuePlayingSeries)

    val isDeleteRecording: Boolean
        get() = isActionValue(
            ActionValue.DeleteRecording,
            ActionValue.DeleteEpisodeRecording
        )

    val isShowOnlyRecorded: Boolean
        get() = isActionValue(ActionValue.ShowOnlyRecorded)

    val isNotify: Boolean
        get() = isActionValue(ActionValue.Notify)

    val isAvailableIn: Boolean
        get() = isActionValue(ActionValue.AvailableIn)

    val isShowMoreInfo: Boolean
        get() = isActionValue(ActionValue.ShowMoreInfo)

    val isShowEpisodesInfo: Boolean
        get() = isActionValue(ActionValue.EpisodesInfo)

    private val isNoLongerAvailable: Boolean
        get() = isActionValue(ActionValue.NoLongerPlayable)

    /**
     * Mobile play stays enabled unless a noLongerPlayable argument is present.
     */
    val isPlayButtonEnabledMobile: Boolean
        get() = !isNoLongerAvailable

    /**
     * TV also disables play when an availableIn argument is present.
     */
    val isPlayButtonEnabledTv: Boolean
        get() = !isAvailableIn && !isNoLongerAvailable
    /**
     * Maps the given constants to their ids and checks whether any argument value is among them.
     * Argument names are ignored, and a null argument list gives false. For example, an argument
     * with value "playLive" makes isActionValue(PlayLive) true.
     */
    private fun isActionValue(vararg actionValues: ActionValue): Boolean {
        val list = actionValues.map { it.id }
        return arguments?.any { list.contains(it.value) } ?: false
    }


    companion object CREATOR : Parcelable.Creator<ContentAction> {
        override fun createFromParcel(parcel: Parcel): ContentAction {
            // Reads the fields in the order writeToParcel writes them; a 0 flag means the field
            // was null and no data follows it.
            return ContentAction(
                parcel.readString(),
                parcel.readInt().let { notNull -> if (notNull == 0) null else ActionType.valueOf(parcel.readString()!!) },
                parcel.readInt().let { notNull -> if (notNull == 0) null else {
                    // Each argument is read through ContentActionArgument's creator, which matches
                    // how writeToParcel writes each element.
                    val size = parcel.readInt()
                    val list= mutableListOf<ContentActionArgument>()
                    for (i in 0 until size) {
                        list.add(ContentActionArgument.createFromParcel(parcel))
                    }
                    return@let list
                } },
                parcel.readInt().let { notNull -> if (notNull == 0) null else parcel.readDouble() }
            )
        }

        override fun newArray(size: Int): Array<ContentAction?> {
            return arrayOfNulls(size)
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(title)
        // The type is written by its name so the reader can restore it with valueOf.
        type.let {
            if (it == null) parcel.writeInt(0) else {
                parcel.writeInt(1)
                parcel.writeString(it.name)
            }
        }
        arguments.let {
            if (it == null) parcel.writeInt(0) else {
                parcel.writeInt(1)
                // The size comes before the elements so the reader knows how many to read.
                parcel.writeInt(it.size)
                it.forEach {
                    it.writeToParcel(parcel, flags)
                }
            }
        }
        validTo.let {
            if (it == null) parcel.writeInt(0) else {
                parcel.writeInt(1)
                parcel.writeDouble(validTo!!)
            }
        }

    }
}

/**
 * Fetches [List] of [ContentActionArgument] for value of the 'contentID' argument, if available.
 *
 * @return contentID value or null
 */
val List<ContentActionArgument>.contentIdValue get() = firstOrNull { it.name == "contentID" }?.value

/**
 * Fetches [List] of [ContentActionArgument] for value of the 'action' argument, if available.
 *
 * @return action value or null
 */
val List<ContentActionArgument>.actionValue get() = firstOrNull { it.name == "action" }?.value

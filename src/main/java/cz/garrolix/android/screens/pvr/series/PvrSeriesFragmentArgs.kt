/*
 * Holds the single required seriesInfo argument for the PVR series screen and converts it to and
 * from a Bundle or a SavedStateHandle under the key "seriesInfo". Writes choose Parcelable storage
 * first and Serializable second by checking the SeriesInfo class at run time, and throw
 * UnsupportedOperationException if it is neither. Reads need the key to be present and its value
 * to be non-null, otherwise they throw IllegalArgumentException. So toBundle and fromBundle, or
 * the handle pair, carry the argument both ways.
 */
package cz.garrolix.android.screens.pvr.series

import android.os.Bundle
import android.os.Parcelable
import androidx.lifecycle.SavedStateHandle
import androidx.navigation.NavArgs
import cz.garrolix.android.entities.eventdetail.response.SeriesInfo
import java.io.Serializable

data class PvrSeriesFragmentArgs(
    val seriesInfo: SeriesInfo,
) : NavArgs {

    @Suppress("CAST_NEVER_SUCCEEDS")
    fun toBundle(): Bundle {
        val __result = Bundle()
        // Parcelable is tested before Serializable, so a class that implements both is stored as
        // Parcelable.
        if (Parcelable::class.java.isAssignableFrom(SeriesInfo::class.java)) {
            __result.putParcelable("seriesInfo", this.seriesInfo as Parcelable)
        } else if (Serializable::class.java.isAssignableFrom(SeriesInfo::class.java)) {
            __result.putSerializable("seriesInfo", this.seriesInfo as Serializable)
        } else {
            // The check runs on the class, not the value, so this branch is reached on every call
            // if SeriesInfo implements neither interface.
            throw UnsupportedOperationException(SeriesInfo::class.java.name +
                    " must implement Parcelable or Serializable or must be an Enum.")
        }
        return __result
    }

    @Suppress("CAST_NEVER_SUCCEEDS")
    fun toSavedStateHandle(): SavedStateHandle {
        val __result = SavedStateHandle()
        // Uses the same type dispatch as toBundle, with the handle as the store.
        if (Parcelable::class.java.isAssignableFrom(SeriesInfo::class.java)) {
            __result.set("seriesInfo", this.seriesInfo as Parcelable)
        } else if (Serializable::class.java.isAssignableFrom(SeriesInfo::class.java)) {
            __result.set("seriesInfo", this.seriesInfo as Serializable)
        } else {
            throw UnsupportedOperationException(SeriesInfo::class.java.name +
                    " must implement Parcelable or Serializable or must be an Enum.")
        }
        return __result
    }

    @Suppress("DEPRECATION")
    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): PvrSeriesFragmentArgs {
            // Assigns this class's loader to the bundle before reading, so the stored SeriesInfo
            // is resolved with it.
            bundle.classLoader = PvrSeriesFragmentArgs::class.java.classLoader
            val __seriesInfo : SeriesInfo?
            if (bundle.containsKey("seriesInfo")) {
                if (Parcelable::class.java.isAssignableFrom(SeriesInfo::class.java) ||
                    Serializable::class.java.isAssignableFrom(SeriesInfo::class.java)) {
                    // get returns the value in whichever form it was stored. The cast is to
                    // SeriesInfo?, so a stored null passes here and is rejected just below.
                    __seriesInfo = bundle.get("seriesInfo") as SeriesInfo?
                } else {
                    throw UnsupportedOperationException(SeriesInfo::class.java.name +
                            " must implement Parcelable or Serializable or must be an Enum.")
                }
                if (__seriesInfo == null) {
                    throw IllegalArgumentException("Argument \"seriesInfo\" is marked as non-null but was passed a null value.")
                }
            } else {
                // The argument has no default, so a missing key fails instead of producing args.
                throw IllegalArgumentException("Required argument \"seriesInfo\" is missing and does not have an android:defaultValue")
            }
            return PvrSeriesFragmentArgs(__seriesInfo)
        }

        @JvmStatic
        fun fromSavedStateHandle(savedStateHandle: SavedStateHandle): PvrSeriesFragmentArgs {
            val __seriesInfo : SeriesInfo?
            if (savedStateHandle.contains("seriesInfo")) {
                if (Parcelable::class.java.isAssignableFrom(SeriesInfo::class.java) ||
                    Serializable::class.java.isAssignableFrom(SeriesInfo::class.java)) {
                    // Unlike fromBundle, this sets no class loader; the typed get reads the value
                    // the handle already holds.
                    __seriesInfo = savedStateHandle.get<SeriesInfo?>("seriesInfo")
                } else {
                    throw UnsupportedOperationException(SeriesInfo::class.java.name +
                            " must implement Parcelable or Serializable or must be an Enum.")
                }
                // As in fromBundle, a key that is present but holds null is treated as an error,
                // because the property is non-null.
                if (__seriesInfo == null) {
                    throw IllegalArgumentException("Argument \"seriesInfo\" is marked as non-null but was passed a null value")
                }
            } else {
                throw IllegalArgumentException("Required argument \"seriesInfo\" is missing and does not have an android:defaultValue")
            }
            return PvrSeriesFragmentArgs(__seriesInfo)
        }
    }
}

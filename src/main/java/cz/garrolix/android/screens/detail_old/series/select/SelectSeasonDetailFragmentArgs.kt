/*
 * Carries the single required navigation argument, seasonId, and converts it to and from a Bundle
 * or a SavedStateHandle under the key "seasonId". toBundle and fromBundle round-trip the same
 * value, as do toSavedStateHandle and fromSavedStateHandle. Both readers throw
 * IllegalArgumentException when the key is absent or holds null, so every instance built from them
 * has a non-null id.
 */
package cz.garrolix.android.screens.detail_old.series.select

import android.os.Bundle
import androidx.lifecycle.SavedStateHandle
import androidx.navigation.NavArgs

data class SelectSeasonDetailFragmentArgs(
    val seasonId: String
) : NavArgs {
    @Suppress("CAST_NEVER_SUCCEEDS")
    fun toBundle(): Bundle {
        val result = Bundle()
        result.putString("seasonId", this.seasonId)
        return result
    }

    @Suppress("CAST_NEVER_SUCCEEDS")
    fun toSavedStateHandle(): SavedStateHandle {
        val result = SavedStateHandle()
        result.set("seasonId", this.seasonId)
        return result
    }

    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): SelectSeasonDetailFragmentArgs {
            // The bundle's class loader is set to this class's loader before any value is read, so
            // its contents are unparceled with it.
            bundle.classLoader = SelectSeasonDetailFragmentArgs::class.java.classLoader
            val __seasonId : String?
            if (bundle.containsKey("seasonId")) {
                __seasonId = bundle.getString("seasonId")
                if (__seasonId == null) {
                    throw IllegalArgumentException("Argument \"seasonId\" is marked as non-null but was passed a null value.")
                }
            } else {
                throw IllegalArgumentException("Required argument \"seasonId\" is missing and does not have an android:defaultValue")
            }
            return SelectSeasonDetailFragmentArgs(__seasonId)
        }

        @JvmStatic
        fun fromSavedStateHandle(savedStateHandle: SavedStateHandle):
                SelectSeasonDetailFragmentArgs {
            val __seasonId : String?
            if (savedStateHandle.contains("seasonId")) {
                // The stored value is read as a nullable String, and the null check below enforces
                // the non-null contract.
                __seasonId = savedStateHandle["seasonId"]
                if (__seasonId == null) {
                    throw IllegalArgumentException("Argument \"seasonId\" is marked as non-null but was passed a null value")
                }
            } else {
                throw IllegalArgumentException("Required argument \"seasonId\" is missing and does not have an android:defaultValue")
            }
            return SelectSeasonDetailFragmentArgs(__seasonId)
        }
    }
}

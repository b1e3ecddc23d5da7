/*
 * Builds the navigation action from the PVR screen to the series screen, carrying a SeriesInfo.
 * The constructor is private, so callers get the action only through the companion factory, which
 * wraps the value in a private data class. The Bundle is built again each time arguments is read.
 */
package cz.garrolix.android.screens.pvr

import android.os.Bundle
import android.os.Parcelable

import androidx.navigation.NavDirections

import cz.garrolix.android.R
import cz.garrolix.android.entities.eventdetail.response.SeriesInfo

import java.io.Serializable

class PvrFragmentDirections private constructor() {
  private data class ActionPvrFragmentToPvrSeriesFragment(
    public val seriesInfo: SeriesInfo,
  ) : NavDirections {
    override public val actionId: Int = R.id.action_pvrFragment_to_pvrSeriesFragment

    override public val arguments: Bundle
      get() {
        val result = Bundle()
        // Tries Parcelable before Serializable, storing the value under "seriesInfo"; if neither
        // fits, the exception is thrown when arguments is read, not when the action is created.
        if (Parcelable::class.java.isAssignableFrom(SeriesInfo::class.java)) {
          result.putParcelable("seriesInfo", this.seriesInfo as Parcelable)
        } else if (Serializable::class.java.isAssignableFrom(SeriesInfo::class.java)) {
          result.putSerializable("seriesInfo", this.seriesInfo as Serializable)
        } else {
          throw UnsupportedOperationException(SeriesInfo::class.java.name +
              " must implement Parcelable or Serializable or must be an Enum.")
        }
        return result
      }
  }

  public companion object {
    public fun actionPvrFragmentToPvrSeriesFragment(seriesInfo: SeriesInfo): NavDirections =
        ActionPvrFragmentToPvrSeriesFragment(seriesInfo)
  }
}

package cz.garrolix.android.entities.playbase

import android.os.Parcelable

/**
 * Basic [Genre] for classifications of Vod entries.
 */
interface Genre : Parcelable {
    /**
     * Expected to identify the genre; name is the display text.
     */
    val id: String
    val name: String
}

/*
 * A genre record implementing Genre, whose id and name fall back to empty text when the JSON omits
 * them.
 */
package cz.garrolix.android.entities.playbase

import android.os.Parcelable
import com.squareup.moshi.JsonClass
import kotlinx.parcelize.Parcelize

@Parcelize
@JsonClass(generateAdapter = true)
data class IpGenre(
    override val id: String = "",
    override val name: String = "",
) : Genre, Parcelable

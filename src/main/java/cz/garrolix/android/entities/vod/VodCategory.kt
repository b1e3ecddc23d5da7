package cz.garrolix.android.entities.vod

import android.os.Parcelable
import com.squareup.moshi.JsonClass
import kotlinx.parcelize.Parcelize

/**
 * A VOD category; entries holds the ids of its entries.
 */
@Parcelize
@JsonClass(generateAdapter = true)
data class VodCategory(
    val id: String,
    val name: String,
    val logo: String?,
    val entryCount: Int? = null,
    val entries: List<Long> = listOf(),
    val poster: String? = null,
    val database: VodDatabase = VodDatabase.VOD,
) : Parcelable {
    /** The favourites category, which the server names "favorite". */
    val isFavorite: Boolean get() = id == "favorite"
}

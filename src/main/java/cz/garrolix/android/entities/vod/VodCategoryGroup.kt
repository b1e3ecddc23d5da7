package cz.garrolix.android.entities.vod

import android.os.Parcelable
import com.squareup.moshi.JsonClass
import kotlinx.parcelize.Parcelize

/**
 * A group of VOD categories; its id filters the category list.
 */
@Parcelize
@JsonClass(generateAdapter = true)
data class VodCategoryGroup(
    val id: String,
    val name: String,
) : Parcelable

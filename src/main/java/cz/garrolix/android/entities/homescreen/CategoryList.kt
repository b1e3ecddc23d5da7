package cz.garrolix.android.entities.homescreen

import com.squareup.moshi.JsonClass

@JsonClass(
    generateAdapter = true
)
/**
 * A missing categories key gives an empty list.
 */
data class CategoryList(
    val categories: List<Category> = emptyList()
)

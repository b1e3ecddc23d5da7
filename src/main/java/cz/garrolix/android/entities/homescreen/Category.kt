/*
 * Category with a required id and an optional title, read by Moshi.
 */
package cz.garrolix.android.entities.homescreen

import com.squareup.moshi.JsonClass

@JsonClass(
    generateAdapter = true
)
data class Category(
    val id: String,
    val title: String? = null)

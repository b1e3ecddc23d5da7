/*
 * Response holding a list of VOD category groups, empty when none are given.
 */
package cz.garrolix.androidapi.model

import com.squareup.moshi.JsonClass
import cz.garrolix.android.entities.vod.VodCategoryGroup

@JsonClass(generateAdapter = true)
data class VodCategoryGroupsResponse(val groups: MutableList<VodCategoryGroup> = ArrayList<VodCategoryGroup>())

/*
 * Response carrying a list of VOD entries, defaulting to an empty list.
 */
package cz.garrolix.androidapi.model

import com.squareup.moshi.JsonClass
import cz.garrolix.android.entities.vod.VodEntry

@JsonClass(generateAdapter = true)
class VodFilterResponse(val entries: List<VodEntry> = emptyList())

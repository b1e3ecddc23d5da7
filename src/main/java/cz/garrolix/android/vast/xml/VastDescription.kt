package cz.garrolix.android.vast.xml

import com.squareup.moshi.JsonClass

/**
 * JSON model with an optional code and category, both defaulting to null.
 */
@JsonClass(generateAdapter = true)
data class VastDescription(val akaCode: String? = null, val adCategory: Int? = null)

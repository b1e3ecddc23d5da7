/*
 * TitleType lists a title's kinds by their JSON names, and UNKNOWN is named as the fallback
 * constant.
 */
package cz.garrolix.android.entities.series

import com.squareup.moshi.Json
import cz.garrolix.android.entities.adapter.moshi.FallbackEnum

@FallbackEnum(name = "UNKNOWN")
enum class TitleType {
    @Json(name = "record") RECORD,
    @Json(name = "series") SERIES,
    @Json(name = "tvshow") TV_SHOW,
    UNKNOWN,
}

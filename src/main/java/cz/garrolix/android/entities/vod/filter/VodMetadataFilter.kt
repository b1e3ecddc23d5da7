/*
 * Models video-on-demand metadata filters as a sealed hierarchy. Each subclass fixes its Type in
 * the super call and carries a label. Interval and enum filters add bounds and choices, and each
 * subclass is read and written by its own Moshi adapter class.
 */
package cz.garrolix.android.entities.vod.filter

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

import cz.garrolix.android.entities.adapter.moshi.FallbackEnum

sealed class VodMetadataFilter(val type: Type, val label: String) {

    @FallbackEnum(name = "STRING")
    enum class Type {
        @Json(name = "string") STRING,
        @Json(name = "interval") INTERVAL,
        @Json(name = "enum") ENUM,
        @Json(name = "relate") RELATE;

        /**
         * Name from the [Json] annotation of this constant, looked up by reflection; empty if absent.
         */
        internal val annotatedName: String
            get() = Type::class.java.getField(name).getAnnotation(Json::class.java)?.name.orEmpty()
    }

    @JsonClass(generateAdapter = true)
    class StringFilter(label: String) : VodMetadataFilter(Type.STRING, label)

    @JsonClass(generateAdapter = true)
    class IntervalFilter(label: String, val min: Int, val max: Int, val step: Double) : VodMetadataFilter(Type.INTERVAL, label)

    @JsonClass(generateAdapter = true)
    class EnumFilter(label: String, val list: Map<String, String> = emptyMap()) : VodMetadataFilter(Type.ENUM, label)

    @JsonClass(generateAdapter = true)
    class RelateFilter(label: String) : VodMetadataFilter(Type.RELATE, label)
}

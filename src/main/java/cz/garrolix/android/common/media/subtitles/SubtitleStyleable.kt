/*
 * Supplies the colour resources, edge style, text-size dimension resource and position ratio that
 * SubtitleConfigurationManager applies.
 */
package cz.garrolix.android.common.media.subtitles

import androidx.annotation.DimenRes

interface SubtitleStyleable {
    val textColor: Int
    val backgroundColor: Int
    val fontEdgeColor: Int
    val fontEdgeType: Int
    @get:DimenRes
    val textSize: Int
    val position: Float
}

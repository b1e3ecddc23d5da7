/*
 * Subtitle background options, each holding a color resource id; preferences store the chosen
 * option's ordinal.
 */
package cz.garrolix.android.screens.video.subtitles

import cz.garrolix.android.R

enum class SubtitleBackgroundColor(val color: Int) {
    TRANSPARENT(R.color.player_subtitles_background_transparent),
    SEMI_TRANSPARENT(R.color.player_subtitles_background_semi_transparent),
    BLACK(R.color.player_subtitles_background_black),
    WHITE(R.color.player_subtitles_background_white),
}

/*
 * Subtitle text color options; each constant holds a color resource id, and preferences store its
 * ordinal.
 */
package cz.garrolix.android.screens.video.subtitles

import cz.garrolix.android.R

enum class SubtitleTextColor(val color: Int) {
    BLACK(R.color.player_subtitles_text_black),
    WHITE(R.color.player_subtitles_text_white),
    RED(R.color.player_subtitles_text_red),
    YELLOW(R.color.player_subtitles_text_yellow),
    GREEN(R.color.player_subtitles_text_green),
    BLUE(R.color.player_subtitles_text_blue),
}

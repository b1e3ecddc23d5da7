/*
 * Subtitle size options; each constant holds a dimension resource id, chosen by the stored
 * ordinal.
 */
package cz.garrolix.android.screens.video.subtitles

import cz.garrolix.android.R

enum class SubtitleTextSize(val sizeSp: Int) {
    SMALL(R.dimen.player_subtitles_small),
    MEDIUM(R.dimen.player_subtitles_medium),
    LARGE(R.dimen.player_subtitles_large),
    XXL(R.dimen.player_subtitles_xxl),
}

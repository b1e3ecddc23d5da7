/*
 * Bundles what one row of a season's episode list needs: the season, the episode, its record and
 * delete buttons, and whether extra actions are offered.
 */
package cz.garrolix.android.screens.detail_old.series

import cz.garrolix.android.entities.series.Episode
import cz.garrolix.android.entities.series.Season
import cz.garrolix.android.screens.detail_old.buttons.DetailButton

class EpisodeItem(
    val season: Season<*>,
    val episode: Episode,
    val recordEpisodeButton: DetailButton.RecordEpisode,
    val deleteEpisodeButton: DetailButton.DeleteEpisode,
    val hasMoreActions: Boolean,
) {
    /**
     * Only season and episode decide equality, so items that differ only in buttons or
     * hasMoreActions compare equal.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is EpisodeItem) return false

        if (season != other.season) return false
        if (episode != other.episode) return false

        return true
    }

    override fun hashCode(): Int {
        var result = season.hashCode()
        result = 31 * result + episode.hashCode()
        return result
    }
}

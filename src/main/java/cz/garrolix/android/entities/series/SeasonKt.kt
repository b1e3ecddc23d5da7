package cz.garrolix.android.entities.series

/**
 * Example: episode 3 in season 2 gives "S2E3"; with no season number "E3"; no episode number gives
 * null.
 */
fun Episode.getNumberText(season: Season<*>?) : String? {
    val episodeNo = number ?: return null
    val seasonNo = season?.number  // season number is only when episode number is valid

    val episodeString = "E${episodeNo}"
    val seasonString = seasonNo?.let { "S${it}" }

    return listOfNotNull(seasonString, episodeString).joinToString(separator = "")
}

/*
 * Names where a detail screen was opened from, with two flags for it; fromPlayContext maps each
 * PlayContext to one of these and carries its PVR flag over unchanged.
 */
package cz.garrolix.android.entities.context

enum class DetailContext(
    val prioritizePvr: Boolean,
    val prioritizeSeries: Boolean
) {
    BROADCAST_FROM_EPG(false, false),
    SERIES_FROM_EPG(false, true),
    EPISODE_FROM_EPG(false, false),
    BROADCAST_FROM_PVR(true, false),
    SERIES_FROM_PVR(true, true),
    EPISODE_FROM_PVR(true, false),
    VOD_FROM_CATEGORY(false, true),
    VOD_EPISODE(false, false),
    ;

    companion object {
        @JvmStatic
        fun fromPlayContext(playContext: PlayContext): DetailContext {
            // The when has no else, so a new PlayContext constant won't compile until it is mapped
            // here; VOD_EVENT yields VOD_FROM_CATEGORY, which has prioritizeSeries true.
            return when (playContext) {
                PlayContext.BROADCAST_EVENT -> BROADCAST_FROM_EPG
                PlayContext.BROADCAST_EPISODE -> EPISODE_FROM_EPG
                PlayContext.PVR_EVENT -> BROADCAST_FROM_PVR
                PlayContext.PVR_EPISODE -> EPISODE_FROM_PVR
                PlayContext.VOD_EVENT -> VOD_FROM_CATEGORY
                PlayContext.VOD_EPISODE -> VOD_EPISODE
            }
        }
    }

}

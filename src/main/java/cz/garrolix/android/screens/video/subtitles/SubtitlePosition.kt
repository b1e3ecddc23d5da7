package cz.garrolix.android.screens.video.subtitles

/**
 * Order matters: the stored position preference is used as an index into values().
 */
enum class SubtitlePosition(
    /**
     * 0.0F is to bottom
     * 1.0F is to top
     */
    val fraction: Float
) {
    TOP(0.95f),
    MIDDLE(0.5f),
    BOTTOM_UP(0.2f),
    BOTTOM_CENTER(0.1f),
    BOTTOM_DOWN(0.05f)
}

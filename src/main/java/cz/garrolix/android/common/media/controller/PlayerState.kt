/*
 * Player states flagging loading and readiness; only DOWNLOADING, PREPARING and BUFFERING count as
 * loading.
 */
package cz.garrolix.android.common.media.controller

enum class PlayerState(val isLoading: Boolean, val isPlaybackReady: Boolean) {
    IDLE(false, false),
    DOWNLOADING(true, false),
    PREPARING(true, false),
    BUFFERING(true, false),
    PLAYING(false, true),
    PAUSED(false, true),
    PAUSED_LIVE(false, true),
    STOPPED(false, true),
    COMPLETED(false, false),
    ERROR(false, false);
}

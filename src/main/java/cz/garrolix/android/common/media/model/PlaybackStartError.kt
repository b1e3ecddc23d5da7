/*
 * Models the ways starting playback can fail as a closed set: three fixed cases carry only a
 * message, while a load failure also passes its cause through as errorThrowable.
 */
package cz.garrolix.android.common.media.model

sealed class PlaybackStartError(
    val message: String,
    val errorThrowable: Throwable? = null,
) {

    object PlayableCantBePlayed : PlaybackStartError("The content is not allowed to be played")
    object PinProtectedPlayable : PlaybackStartError("Can't play PIN protected content")
    object MissingPlaybackUrlError : PlaybackStartError("Playback url is missing")
    data class PlayableLoadError(val throwable: Throwable) :
        PlaybackStartError("Cannot load playable", throwable)
}

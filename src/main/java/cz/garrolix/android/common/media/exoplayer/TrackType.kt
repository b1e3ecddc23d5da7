/*
 * Pairs the audio and subtitle track kinds with Media3's C track-type constants.
 */
package cz.garrolix.android.common.media.exoplayer

import androidx.media3.common.C

enum class TrackType(val type: Int) {
  AUDIO(C.TRACK_TYPE_AUDIO),
  SUBTITLE(C.TRACK_TYPE_TEXT)
}

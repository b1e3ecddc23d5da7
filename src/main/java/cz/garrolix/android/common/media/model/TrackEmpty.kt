/*
 * Singleton marker object with no state or behaviour of its own.
 */
package cz.garrolix.android.common.media.model

object TrackEmpty

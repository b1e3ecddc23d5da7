/*
 * Exposes the EPG window edges stored in TimeUtil, reading them on every access and throwing
 * IllegalStateException until TimeUtil.synchronizeTime has set them.
 */
package cz.garrolix.android.common.time

import dagger.Reusable

import javax.inject.Inject

import org.joda.time.DateTime

@Reusable
class EpgEdgeInfo @Inject constructor(
    private val timeUtil: TimeUtil
) {
    val leftEdge: DateTime
        get() = timeUtil.epgLeftEdge ?: throw IllegalStateException("EPG Edges are not initialized")
    val rightEdge: DateTime
        get() = timeUtil.epgRightEdge ?: throw IllegalStateException("EPG Edges are not initialized")
}

@file:JvmName("BaseViewedFramesManagerKt")

package cz.garrolix.android.vast.exoplayer.frames_manager

/**
 * Maximum difference between two continuous content frames.
 */
const val FRAME_TIME_TOLERANCE_MS = 100

/*
 * Poster bitmap size in pixels and state refresh period in milliseconds.
 */
@file:JvmName("MediaSessionManagerKt")

package cz.garrolix.android.common.media.controller.session

internal const val METADATA_IMAGE_SIZE_PX = 512
internal const val STATE_UPDATE_PERIOD_MS = 1000L

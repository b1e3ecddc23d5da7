/*
 * Holds a file-private switch that keeps multicast turned off.
 */
package cz.garrolix.android.common.media.model

private const val MULTICAST_ENABLED = false

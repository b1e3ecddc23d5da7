/*
 * Holds 0, matching the id default declared by VodEvent's constructor.
 */
package cz.garrolix.android.entities.vod

const val VOD_EVENT_DEFAULT_ID = 0

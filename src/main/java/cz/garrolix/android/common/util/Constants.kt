/*
 * Shared constants for authentication, preferences, streaming, ratings, radio channel numbering
 * and the programme guide range.
 */
package cz.garrolix.android.common.util

const val AUTH_TOKEN_TYPE = "password"
const val AUTH_ERROR_TYPE_KEY = "error_type"
const val AUTH_ERROR_MESSAGE_KEY = "error_message"
const val DEFAULT_UNIT = "default"
/**
 * Language preferences default to the same marker string as DEFAULT_UNIT.
 */
const val PREF_DEFAULT_LANGUAGE = DEFAULT_UNIT

const val STREAM_TYPE_HLS = "m3u8"
const val DRM_TYPE = "widevine"

const val EVENT_RATING_MAX_VALUE = 5.0
const val PREF_DEFAULT_AUDIO_LANGUAGE = DEFAULT_UNIT

const val RADIO_CHANNEL_NUMBERING_OFFSET = 500

const val EPG_RANGE_FROM_NOW_IN_DAYS = 7

/*
 * Hour constants for EPG ranges: an empty cache requests INITIAL_HOURS on each side, and each
 * segment spans SEGMENT_HOURS in total.
 */
package cz.garrolix.android.repository.epg

const val INITIAL_HOURS = 12

const val SEGMENT_HOURS = 12

/*
 * Holds one compile-time Boolean flag for the EPG repository, set to false.
 */
package cz.garrolix.android.repository.epg2

const val PRINT_DATA_AVAILABILITY_MATRIX = false

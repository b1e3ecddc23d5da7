package cz.garrolix.android.vast.xml

/**
 * Compile-time switch for logging in this file.
 */
private val LOGS = false

/*
 * Sets a 0.4 alpha for the set-PIN control when it is disabled.
 */
package cz.garrolix.android.screens.profiles

private const val SET_PIN_DISABLED_ALPHA: Float = 0.4f

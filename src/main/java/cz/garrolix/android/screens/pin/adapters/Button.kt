/*
 * Pairs an identifier and a display label with the callback it runs.
 */
package cz.garrolix.android.screens.pin.adapters

data class Button(
        val id: String,
        val label: String,
        val action: () -> Unit
)

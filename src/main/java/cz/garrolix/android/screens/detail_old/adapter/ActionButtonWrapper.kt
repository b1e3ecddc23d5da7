/*
 * Holds an optional icon resource, a title and a click callback as one value.
 */
package cz.garrolix.android.screens.detail_old.adapter

data class ActionButtonWrapper(
        val icon: Int?,
        val title: String,
        val action: () -> Unit,
)

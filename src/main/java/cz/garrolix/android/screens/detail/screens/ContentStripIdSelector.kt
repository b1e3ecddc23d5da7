/*
 * Picks a Content's id as its key, or an empty string when id is null.
 */
package cz.garrolix.android.screens.detail.screens

import cz.garrolix.android.entities.content.Content

internal object ContentStripIdSelector : (Content) -> String {
    override fun invoke(it: Content): String = it.id ?: ""
}

/*
 * Turns a type lookup on each Content into a lookup by index over a fixed list. An index outside
 * items throws.
 */
package cz.garrolix.android.screens.detail.screens

import cz.garrolix.android.entities.content.Content

internal class ContentStripContentType(
    private val contentType: (Content) -> Any?,
    private val items: List<Content>
) : (Int) -> Any? {
    override fun invoke(i: Int): Any? = contentType(items[i])
}

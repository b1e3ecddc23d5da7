package cz.garrolix.android.screens.detail.screens

import cz.garrolix.android.entities.content.Content

/**
 * Turns a key lookup on each Content into a lookup by index over a fixed list, and its result is
 * never null.
 */
internal class ContentStripKey(
    private val key: (Content) -> Any,
    private val items: List<Content>
) : (Int) -> Any {
    override fun invoke(i: Int): Any = key(items[i])
}

/*
 * Ignores its argument and returns null, whatever the input.
 */
package cz.garrolix.android.screens.detail.screens

internal object ContentStripNullType : (Any?) -> Nothing? {
    override fun invoke(p1: Any?): Nothing? = null
}

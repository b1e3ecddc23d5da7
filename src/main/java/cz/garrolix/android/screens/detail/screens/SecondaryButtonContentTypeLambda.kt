/*
 * Maps an index to contentType(items[i]); indexes outside the list throw.
 */
package cz.garrolix.android.screens.detail.screens

class SecondaryButtonContentTypeLambda<T>(
    private val contentType: (Any?) -> Any, private val items: List<T>
) : (Int) -> Any {

    override fun invoke(i: Int) = contentType(items[i])

}

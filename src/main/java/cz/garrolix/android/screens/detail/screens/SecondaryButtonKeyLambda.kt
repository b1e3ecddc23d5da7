/*
 * Maps an index to key(items[i]); an invalid index throws.
 */
package cz.garrolix.android.screens.detail.screens

class SecondaryButtonKeyLambda<T>(private val key: (Any?) -> Any, private val items: List<T>) :
    (Int) -> Any {

    override fun invoke(i: Int) = key(items[i])

}

/*
 * Maps an index to the key of items[i]; bad indexes throw.
 */
package cz.garrolix.android.screens.detail.screens

class EpisodeKeyLambda<T>(private val key: (Any?) -> Any, private val items: List<T>) :
    (Int) -> Any? {

    override fun invoke(i: Int) = key(items[i])

}

/*
 * Models a value that may be absent as a sealed pair, Some or None, with mapping, nullable
 * unwrapping and collapsing of nested layers.
 */
package cz.garrolix.android.common.model.optional

sealed class Optional<S : Any> {

    val isEmpty: Boolean by lazy { this is None }

    class Some<S : Any>(val value: S) : Optional<S>()
    class None<S : Any> : Optional<S>()

    fun <T : Any> transform(mapper: (S) -> T): Optional<T> {
        return when (this) {
            is Some -> Some(mapper(value))
            is None -> None()
        }
    }

    fun getOrNull(): S? {
        return (this as? Some<S>)?.value
    }

    /**
     * Strips nested layers recursively: Some(Some(5)) becomes Some(5), Some(None) becomes None,
     * and a Some holding a non-Optional value is returned as it is.
     */
    fun <T : Any> flatten(): Optional<T> {
        return when (this) {
            is Some<*> -> (value as? Optional<*>)?.flatten() ?: this
            is None -> None()
        } as Optional<T>
    }

}

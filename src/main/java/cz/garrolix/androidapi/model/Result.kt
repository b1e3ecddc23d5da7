/*
 * Models an outcome as either a Success carrying a response or a Failure carrying a throwable.
 */
package cz.garrolix.androidapi.model

sealed class Result<out T> {
    class Success<out T>(val response: T): Result<T>() {
        fun <M> transform(r: M) = Success(r)
    }
    class Failure<out T>(val throwable: Throwable): Result<T>() {
        fun <M> transform(t: Throwable = this.throwable) = Failure<M>(t)
    }
}

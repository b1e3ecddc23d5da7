/*
 * Bridges Optional and Single, running an asynchronous mapper only for Some and short-circuiting
 * None to an immediate result.
 */
@file:JvmName("RxOptionalKt")

package cz.garrolix.android.common.rx

import cz.garrolix.android.common.model.optional.Optional
import cz.garrolix.android.common.model.optional.toOptional
import io.reactivex.Single

fun <T : Any> EMPTY_SINGLE(): Single<Optional<T>> = Single.just(Optional.None())

fun <S: Any, T : Any> Optional<S>.transformToSingle(mapper: (S) -> Single<out T>): Single<Optional<T>> {
    return when (this) {
        is Optional.Some -> mapper(value).map { Optional.Some(it) as Optional<T> }
        is Optional.None -> Single.just(Optional.None())
    }
}

/**
 * The receiver is non-null, so toOptional always gives Some, and the mapper ignores its argument
 * and returns the receiver itself.
 */
fun <T : Any> Single<T>.toOptionalSingle(): Single<Optional<T>> = this.toOptional().transformToSingle { this }

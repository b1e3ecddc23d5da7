/*
 * Extensions that filter or map both neighbours of an AdjacentItems. filterBothInPlace and
 * transformBoth leave a null slot null without calling the lambda.
 */
package cz.garrolix.android.common.model

import cz.garrolix.android.common.model.optional.toOptional
import cz.garrolix.android.common.rx.transformToSingle

import io.reactivex.Single

/**
 * Mutates and returns the receiver; a neighbour failing the predicate becomes null.
 */
fun <T> AdjacentItems<T>.filterBothInPlace(predicate: (T) -> Boolean): AdjacentItems<T> {
    previousItem = previousItem?.takeIf(predicate)
    nextItem = nextItem?.takeIf(predicate)
    return this
}

fun <S, T> AdjacentItems<S>.transformBoth(transform: (S) -> T): AdjacentItems<T> = AdjacentItems(
    previousItem?.let(transform),
    nextItem?.let(transform)
)

/**
 * The two Singles are zipped, so the result waits for both sides and fails if either one errors.
 */
fun <S : Any, T : Any> AdjacentItems<S>.transformBothToSingle(transform: (S) -> Single<T>) = Single.zip(
    previousItem.toOptional().transformToSingle(transform),
    nextItem.toOptional().transformToSingle(transform)
) { optPrevious, optNext ->
    AdjacentItems(optPrevious.getOrNull(), optNext.getOrNull())
}

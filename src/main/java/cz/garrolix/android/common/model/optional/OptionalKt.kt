/*
 * Wraps a nullable receiver as Some when non-null, otherwise None.
 */
@file:JvmName("OptionalKt")

package cz.garrolix.android.common.model.optional

fun <T : Any> T?.toOptional(): Optional<T> = if (this == null) Optional.None() else Optional.Some(this)

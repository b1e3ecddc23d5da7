/*
 * Sets the capacity, in entries, of the repository's temporary LRU stream cache.
 */
@file:JvmName("BaseRepositoryKt")

package cz.garrolix.android.repository.base

internal const val TEMPORARY_CACHE_SIZE = 25

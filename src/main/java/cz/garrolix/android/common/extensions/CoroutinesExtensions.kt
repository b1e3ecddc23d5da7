/*
 * Suspending helpers that await RxJava Single and Completable sources on the IO dispatcher, one of
 * which turns a failed Single into null.
 */
package cz.garrolix.android.common.extensions

import io.reactivex.CompletableSource
import io.reactivex.SingleSource
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.rx2.await
import kotlinx.coroutines.withContext

suspend fun <T> SingleSource<T>.awaitIO() = withContext(Dispatchers.IO) { await() }

suspend fun CompletableSource.awaitIO() = withContext(Dispatchers.IO) { await() }

/**
 * Any failure of the Single yields null, so callers cannot tell an error from a missing value.
 */
suspend fun <T> SingleSource<T>.awaitIoIgnoreErrors() = withContext(Dispatchers.IO) {
    runCatching { await() }.getOrNull()
}

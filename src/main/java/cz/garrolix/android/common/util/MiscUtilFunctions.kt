package cz.garrolix.android.common.util

import android.content.Context
import android.content.pm.PackageInfo
import android.content.pm.PackageManager
import android.os.Build

import java.util.Locale

/**
 * Retry a lambda/block [numOfRetries] times if an exception is thrown. This is generally
 * a bad idea, so in most cases, you shouldn't be using this function.
 *
 * @param numOfRetries: The number of times to retry a block before giving up.
 * @throws The final exception caught before giving up
 */
inline fun <T> retry(numOfRetries: Int, block: () -> T): T {
    var lastException: Throwable? = null
    (1..numOfRetries + 1).forEach {
        try {
            return block()
        } catch (ex: Throwable) {
            lastException = ex
        }
    }
    // Reached only after every attempt failed, so lastException is set unless numOfRetries is
    // below zero and the loop never runs.
    throw lastException!!
}

inline fun ignoreExceptions(body: () -> Unit) {
    // Only Exception is swallowed; Errors such as OutOfMemoryError still propagate.
    try {
        body()
    } catch (e: Exception) {
    }
}

@Throws(PackageManager.NameNotFoundException::class)
fun Context.getPackageInfoCompat(
    flags: Int = 0,
): PackageInfo = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
    packageManager.getPackageInfo(
        packageName,
        PackageManager.PackageInfoFlags.of(flags.toLong())
    )!!
} else {
    @Suppress("DEPRECATION")
    packageManager.getPackageInfo(packageName, flags)!!
}

fun String.lowerCaseUsingDefaultLocale(): String {
    return this.lowercase(Locale.getDefault())
}

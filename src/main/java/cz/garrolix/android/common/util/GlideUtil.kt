package cz.garrolix.android.common.util

import android.content.Context
import android.view.View

import androidx.fragment.app.Fragment

import com.bumptech.glide.Glide
import com.bumptech.glide.RequestManager

import timber.log.Timber

/**
 * Do glide stuff inside {@param request} lambda (getting RequestManager with {@code Glide.with(context)})
 * Use this instead of {@code Glide.with(this)}
 */
fun withSafeGlide(view: View, request: (requestManager: RequestManager) -> Unit) {
    glideLoadInternal(view.context, request)
}

/**
 * Do glide stuff inside {@param request} lambda (getting RequestManager with {@code Glide.with(context)})
 * Use this instead of {@code Glide.with(this)}
 */
fun withSafeGlide(fragment: Fragment, request: (requestManager: RequestManager) -> Unit) {
    glideLoadInternal(fragment.context, request)
}

inline fun glideLoadInternal(
    context: Context?,
    request: (requestManager: RequestManager) -> Unit
) {
    // A fragment not attached to a context gives null here, so the load is skipped with an error
    // log instead of crashing.
    if (context == null) {
        Timber.e("Context is null.")
        return
    }

    // Glide.with can throw for a destroyed activity or detached fragment; the failure is logged
    // and the request lambda is then never run.
    kotlin.runCatching { Glide.with(context) }
        .onSuccess { requestManager -> request(requestManager) }
        .onFailure { t -> Timber.e(t) }
}

/**
 * Do glide stuff inside {@param request} lambda (getting RequestManager with {@code Glide.with(context)})
 * Use this instead of {@code Glide.with(this)}
 */
fun withSafeGlide(context: Context, request: (requestManager: RequestManager) -> Unit) {
    glideLoadInternal(context, request)
}

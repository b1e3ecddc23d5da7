/*
 * Defines a callback type that registers a text value, then calls success or failure.
 */
package cz.garrolix.android.common.media

typealias MediaRegistrator =
        (text: String, onSuccess: () -> Unit, onFailure: (e: Throwable) -> Unit) -> Unit

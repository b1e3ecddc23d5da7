/*
 * Adapts a Kotlin function into a LiveData Observer that passes every changed value straight to
 * it. hashCode stays consistent with equals by delegating to that same function.
 */
package cz.garrolix.android.screens.video

import androidx.lifecycle.Observer

internal class FunctionObserver(private val function: (Any?) -> Unit) : Observer<Any?> {
    override fun onChanged(value: Any?) {
        function(value)
    }

    // Observers wrapping the same function are equal
    override fun equals(other: Any?): Boolean {
        return other is FunctionObserver && function == other.function
    }

    override fun hashCode(): Int {
        return function.hashCode()
    }
}

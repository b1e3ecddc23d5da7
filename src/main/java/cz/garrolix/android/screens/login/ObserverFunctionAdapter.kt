/*
 * Lets a plain Kotlin function act as an Observer whose identity follows the wrapped function, not
 * the wrapper instance.
 */
package cz.garrolix.android.screens.login

import androidx.lifecycle.Observer
import kotlin.jvm.internal.FunctionAdapter

/** Adapts a Kotlin function to a LiveData [Observer]. */
internal class ObserverFunctionAdapter<T>(private val function: kotlin.Function1<T, Unit>) :
    Observer<T>, FunctionAdapter {

    /**
     * Two wrappers of the same function compare equal, so removeObserver can match a different
     * wrapper instance; hashCode follows the delegate to stay consistent with this.
     */
    override fun equals(other: Any?) = other is Observer<*> && other is FunctionAdapter && getFunctionDelegate() == other.getFunctionDelegate()

    override fun getFunctionDelegate() = function

    override fun hashCode() = getFunctionDelegate().hashCode()

    override fun onChanged(value: T) {
        function(value)
    }
}

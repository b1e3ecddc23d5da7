/*
 * Wraps a Kotlin function as a LiveData Observer. Equality and hashCode follow the wrapped
 * function, so two wrappers of the same function match, for example when removing an observer.
 */
package cz.garrolix.android.screens.profiles

import androidx.lifecycle.Observer
import kotlin.jvm.internal.FunctionAdapter

internal class FunctionObserver<T>(private val function: (T) -> kotlin.Unit) : Observer<T>, FunctionAdapter {


    override fun getFunctionDelegate(): Function<*> = function


    override fun onChanged(t: T) = function(t)

    override fun equals(other: Any?): Boolean =
        (this === other) ||
                ((other is Observer<*>) && (other is FunctionAdapter) &&
                        (this.getFunctionDelegate() == other.getFunctionDelegate()))


    override fun hashCode(): Int = this.getFunctionDelegate().hashCode()

}

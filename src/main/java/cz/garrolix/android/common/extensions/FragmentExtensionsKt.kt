/*
 * Fragment helpers that find an enclosing fragment of a given type, pass results between
 * navigation back stack entries through their SavedStateHandle, and open dialogs only while
 * resumed.
 */
package cz.garrolix.android.common.extensions

import androidx.fragment.app.Fragment
import androidx.lifecycle.Lifecycle
import androidx.navigation.fragment.findNavController

/**
 * The walk starts at this fragment itself, so a receiver of type F is returned as is; null when
 * nothing in the chain matches.
 */
inline fun <reified F : Fragment> Fragment.findAncestorFragment() = generateSequence(this) { current -> current.parentFragment }
    .filterIsInstance<F>()
    .firstOrNull()


inline fun <reified F : Fragment> Fragment.requireAncestorFragment(): F {
    val fragment = generateSequence(this) { current ->
            current.parentFragment
        }
        .filterIsInstance<F>()
        .firstOrNull()
    checkNotNull(fragment) {
        "Parent " + F::class.java.simpleName + " of " + this::class.java.simpleName + " does not exist"
    }
    return fragment
}

fun <T> Fragment.getNavigationResult(key: String = "result") =
    findNavController().currentBackStackEntry?.savedStateHandle?.get<T>(key)

fun <T> Fragment.getNavigationResultLiveData(key: String = "result") =
    findNavController().currentBackStackEntry?.savedStateHandle?.getLiveData<T>(key)

fun <T> Fragment.setNavigationResult(result: T, key: String = "result") {
    // Writes to the previous entry, which becomes the current entry that getNavigationResult reads
    // once this destination is popped.
    findNavController().previousBackStackEntry?.savedStateHandle?.set(key, result)
}

fun Fragment.openDialogSafely(openDialogAction: () -> Unit) {
    if (lifecycle.currentState.isAtLeast(Lifecycle.State.RESUMED)) {
        openDialogAction()
    }
}

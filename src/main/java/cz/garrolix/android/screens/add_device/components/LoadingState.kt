/*
 * Three progress steps: idle, loading, then done.
 */
package cz.garrolix.android.screens.add_device.components

enum class LoadingState {
    IDLE,
    LOADING,
    DONE
}

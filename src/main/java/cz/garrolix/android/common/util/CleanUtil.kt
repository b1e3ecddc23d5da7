package cz.garrolix.android.common.util

/**
 * Interface with a single cleaning method.
 */
interface CleanUtil {

    /**
     * Releases whatever state the implementation holds.
     */
    fun clean()
}

/*
 * Enumerates the two modes, PRIMA and DAI, with no attached behavior.
 */
package cz.garrolix.android.vast.model

enum class VastMode {
    PRIMA,
    DAI
}

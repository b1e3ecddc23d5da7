/*
 * Declares a single read-only flag, hasDrm, that every implementer supplies.
 */
package cz.garrolix.android.entities.playbase

interface PlayBase {
    val hasDrm: Boolean
}

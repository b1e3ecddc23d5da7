/*
 * Declares a private top-level constant LOG, set to true.
 */
package cz.garrolix.android.vast.provider

private const val LOG = true

/*
 * Kinds of parameter a ParameterInfo can carry: string, integer or plural.
 */
package cz.garrolix.android.common.stringprocessors

internal enum class ParameterType {
    STRING,
    INT,
    PLURAL
}

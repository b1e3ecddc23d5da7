/*
 * Each piece of a split string is either literal Text or a Parameter.
 */
package cz.garrolix.android.common.stringprocessors

internal sealed class StringPart {
    data class Text(val string: String) : StringPart()
    data class Parameter(val parameterInfo: ParameterInfo) : StringPart()
}

/*
 * Pairs the inputType, gravity and imeOptions attribute names with the Android attribute
 * namespace.
 */
package cz.garrolix.android.common.util

enum class ViewAttributeInt(val attrName: String, val namespace: AttributeNamespace) {
    INPUT_TYPE("inputType", AttributeNamespace.ANDROID),
    GRAVITY("gravity", AttributeNamespace.ANDROID),
    IME_OPTIONS("imeOptions", AttributeNamespace.ANDROID);
}

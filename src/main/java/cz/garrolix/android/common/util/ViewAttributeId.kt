/*
 * Pairs the hint and text attribute names with their namespace.
 */
package cz.garrolix.android.common.util

enum class ViewAttributeId(val attrName: String, val namespace: AttributeNamespace) {
    HINT("hint", AttributeNamespace.ANDROID),
    TEXT("text", AttributeNamespace.ANDROID);
}

/*
 * Reads integer attribute values from an AttributeSet and returns null when they are absent.
 */
package cz.garrolix.android.common.util

import android.util.AttributeSet

fun AttributeSet.getValue(attribute: ViewAttributeId): Int? {
    // Drops the first character before parsing, so "@123" yields 123.
    return this.getAttributeValue(attribute.namespace.namespace, attribute.attrName)?.substring(1)?.toIntOrNull()
}

fun AttributeSet.getValue(attribute: ViewAttributeInt): Int? {
    // Int.MAX_VALUE marks an absent attribute, so a stored MAX_VALUE also returns null.
    val value = this.getAttributeIntValue(attribute.namespace.namespace, attribute.attrName, Int.MAX_VALUE)
    return if (value ==  Int.MAX_VALUE) null else value
}

/*
 * Maps an attribute namespace constant to its XML namespace URI.
 */
package cz.garrolix.android.common.util

enum class AttributeNamespace(val namespace: String) {
    ANDROID("http://schemas.android.com/apk/res/android")

}

/*
 * Returns the Moshi Json name on an enum constant, or null when it has none.
 */
package cz.garrolix.android.entities.extensions

import com.squareup.moshi.Json

fun <T: Enum<*>> T.getJsonName() : String? {
    val field = javaClass.getField(name)
    val annotation = field.annotations.filterIsInstance<Json>().firstOrNull()
    return annotation?.name
}

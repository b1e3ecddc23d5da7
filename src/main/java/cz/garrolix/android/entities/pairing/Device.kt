/*
 * Describes one paired device as decoded from JSON; nameNonNullable gives a display name, falling
 * back to a fixed emoji when name is null or empty.
 */
package cz.garrolix.android.entities.pairing

import com.squareup.moshi.JsonClass

import cz.garrolix.android.common.extensions.isNotNullOrEmpty

import org.joda.time.DateTime

@JsonClass(generateAdapter = true)
data class Device(val id: Long, val name: String?, val type: String, val product: String?, val lastLogin: DateTime?) {
    val nameNonNullable: String get() = if (name.isNotNullOrEmpty) name!! else "😭"
}

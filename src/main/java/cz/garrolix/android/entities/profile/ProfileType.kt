/*
 * A Moshi-parsed pair of type id and name; the PIN-lock check compares the id exactly, case
 * included, against CHILD.
 */
package cz.garrolix.android.entities.profile

import com.squareup.moshi.JsonClass

/**
 * A kind of profile offered by the API; the id is what a profile's type holds.
 */
@JsonClass(generateAdapter = true)
data class ProfileType(val id: String, val name: String) {

    /**
     * Only a child profile can be locked by the PIN.
     */
    fun shouldShowPinLock(): Boolean = id == CHILD

    companion object {
        const val CHILD = "child"
    }
}

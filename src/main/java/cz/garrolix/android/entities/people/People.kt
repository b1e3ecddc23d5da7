/*
 * Each role list defaults to empty, so a role missing from the JSON gives an empty list rather
 * than null.
 */
package cz.garrolix.android.entities.people

import android.os.Parcelable
import com.squareup.moshi.JsonClass
import kotlinx.parcelize.Parcelize

/**
 * People who made a programme or a VOD entry, by role.
 */
@Parcelize
@JsonClass(generateAdapter = true)
data class People(
    val actor: List<Person> = listOf(),
    val director: List<Person> = listOf(),
    val music: List<Person> = listOf(),
    val screenwriter: List<Person> = listOf(),
) : Parcelable {

    /**
     * A Person has only a required name, so a JSON entry without one fails to parse.
     */
    @Parcelize
    @JsonClass(generateAdapter = true)
    data class Person(val name: String) : Parcelable
}

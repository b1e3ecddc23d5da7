/*
 * Returns its string unchanged; pingUrl and reportVersion pass it where other calls pass a model
 * class.
 */
package cz.garrolix.androidapi

internal object VersionIdentity : (String) -> String {
    override fun invoke(it: String): String =
        it
}

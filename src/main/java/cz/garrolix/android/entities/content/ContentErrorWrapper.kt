/*
 * Carries a status code, default 400, formatted as "Error 400".
 */
package cz.garrolix.android.entities.content

data class ContentErrorWrapper(
    val statusCode: Int = CODE_BAD_REQUEST
) {
    val errorMessage: String
        get() = "Error $statusCode"
}

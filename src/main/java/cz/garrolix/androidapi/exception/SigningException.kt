/*
 * Signing failure whose message is always the error code of its Type, so the message and the type
 * cannot disagree.
 */
package cz.garrolix.androidapi.exception

import cz.garrolix.android.common.error.ErrorResponseCode

class SigningException(val type: Type): Exception(type.errorString) {

    /**
     * Each constant carries the matching server error code id as its text.
     */
    enum class Type(val errorString: String) {
        KEY_NOT_FOUND(ErrorResponseCode.KEY_NOT_FOUND.id),
        KEY_EXPIRED(ErrorResponseCode.KEY_EXPIRED.id),
        BAD_REQUEST_TIME(ErrorResponseCode.BAD_REQUEST_TIME.id),
        INCORRECT_HASH(ErrorResponseCode.INCORRECT_HASH.id)
    }
}

/*
 * Account exception that classifies itself as INACTIVE, DISABLED or OTHER by exact match of its
 * final message against the server error codes. Every constructor runs the same check after super,
 * so the type reflects the message and never changes. An optional detail text is stored apart from
 * the message, and an empty detail means none.
 */
package cz.garrolix.androidapi.exception

import cz.garrolix.android.common.error.ErrorResponseCode

class UserAccountException: Exception {

    val type: UserAccountExceptionType

    var detailMessage = ""

    /**
     * The message is null here, so the type is always OTHER.
     */
    constructor(): super() {
        // Reads this.message after super, so the comparison uses exactly what Exception stored: a
        // case-sensitive, whole-string match.
        type = if (this.message == ErrorResponseCode.INACTIVE.id) {
            UserAccountExceptionType.INACTIVE
        } else if (this.message == ErrorResponseCode.DISABLED.id) {
            UserAccountExceptionType.DISABLED
        } else {
            UserAccountExceptionType.OTHER
        }
    }

    constructor(message: String?): super(message) {
        type = if (this.message == ErrorResponseCode.INACTIVE.id) {
            UserAccountExceptionType.INACTIVE
        } else if (this.message == ErrorResponseCode.DISABLED.id) {
            UserAccountExceptionType.DISABLED
        } else {
            UserAccountExceptionType.OTHER
        }
    }

    constructor(message: String?, cause: Throwable?): super(message, cause) {
        type = if (this.message == ErrorResponseCode.INACTIVE.id) {
            UserAccountExceptionType.INACTIVE
        } else if (this.message == ErrorResponseCode.DISABLED.id) {
            UserAccountExceptionType.DISABLED
        } else {
            UserAccountExceptionType.OTHER
        }
    }

    /**
     * Exception sets the message to cause.toString(), usually the class name plus the cause's
     * message, so this is OTHER unless that whole string equals a code.
     */
    constructor(cause: Throwable?): super(cause) {
        type = if (this.message == ErrorResponseCode.INACTIVE.id) {
            UserAccountExceptionType.INACTIVE
        } else if (this.message == ErrorResponseCode.DISABLED.id) {
            UserAccountExceptionType.DISABLED
        } else {
            UserAccountExceptionType.OTHER
        }
    }

    /**
     * The type comes from message only; detailMessage never affects the classification.
     */
    constructor(message: String?, detailMessage: String): super(message) {
        type = if (this.message == ErrorResponseCode.INACTIVE.id) {
            UserAccountExceptionType.INACTIVE
        } else if (this.message == ErrorResponseCode.DISABLED.id) {
            UserAccountExceptionType.DISABLED
        } else {
            UserAccountExceptionType.OTHER
        }
        this.detailMessage = detailMessage
    }

    /**
     * Same convention as ErrorResponseException: an empty detail is reported as null.
     */
    fun getDetailMessageNullable(): String? {
        return if (detailMessage.length == 0) {
            null
        } else {
            detailMessage
        }
    }
}

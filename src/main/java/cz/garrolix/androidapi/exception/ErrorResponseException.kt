/*
 * Exception for error responses that carries an optional detail text separate from the message; an
 * empty detail stands for none.
 */
package cz.garrolix.androidapi.exception

class ErrorResponseException: Exception {

    var detailMessage = ""

    constructor(): super()

    constructor(message: String?): super(message)

    constructor(message: String?, throwable: Throwable?): super(message, throwable)

    constructor(throwable: Throwable?): super(throwable)

    constructor(message: String?, detailMessage: String): super(message) {
        this.detailMessage = detailMessage
    }

    /**
     * Maps the empty default to null, so callers can tell that no detail was supplied.
     */
    fun getDetailMessageNullable(): String? {
        return if (detailMessage.isNotEmpty()) {
            detailMessage
        } else {
            null
        }
    }

}

/*
 * Exception for unexpected server response codes, with no state beyond what Exception holds.
 */
package cz.garrolix.androidapi.exception

class ServerResponseCodeException: Exception {

    constructor(): super()

    constructor(detailMessage: String?): super(detailMessage)

    constructor(detailMessage: String?, throwable: Throwable?): super(detailMessage, throwable)

    constructor(throwable: Throwable?): super(throwable)
}

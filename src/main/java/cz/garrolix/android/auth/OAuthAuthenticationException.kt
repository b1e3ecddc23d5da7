/*
 * Signals an OAuth authentication failure, offering all four standard Exception constructor forms.
 */
package cz.garrolix.android.auth

class OAuthAuthenticationException : Exception {

    constructor() : super()

    constructor(message: String) : super(message)

    constructor(message: String, cause: Throwable) : super(message, cause)

    constructor(cause: Throwable) : super(cause)

}

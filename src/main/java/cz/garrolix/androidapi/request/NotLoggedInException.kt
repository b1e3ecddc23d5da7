/*
 * Failure cause used when no account of the configured type exists.
 */
package cz.garrolix.androidapi.request

class NotLoggedInException : IllegalStateException("Calling auth request when not logged in")

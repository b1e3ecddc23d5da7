/*
 * These are login failure categories returned by ErrorManager.resolveErrorLogin. UNKNOWN covers
 * null or unmatched messages.
 */
package cz.garrolix.android.common.error

enum class LoginErrorType {
	UNKNOWN,
	BAD_TYPE,
	NOT_LOGGED,
	BAD_LOGIN,
	INACTIVE,
	DEVICE_LIMIT_REACHED,
	PAIRING_LIMIT_REACHED,
	INVALID_TOKEN,
	NOT_LINKED,
	OVER_LIMIT,
	DEPRECATED,
	INVALID_ITEM,
	NO_DEVICE,
	NOT_ALLOWED,
	BAD_PASSWORD,
	DISABLED
}

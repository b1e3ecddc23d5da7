/*
 * Lists the error codes a server sends as text, each enum entry keeping its exact string in id.
 * ErrorManager compares incoming messages to these ids with plain equality. That comparison is
 * case-sensitive in translateError and translateErrorVoucher, while resolveErrorLogin lowercases
 * its input first. Several ids are shared across those methods, so one code can get different
 * handling depending on which method reads it.
 */
package cz.garrolix.android.common.error

/**
 * id must equal the server's message exactly, including case and spaces, for a when branch to
 * match.
 */
enum class ErrorResponseCode(val id: String) {
	RECORD_NO_SPACE("no space"),
	NO_RULE("no rule"),
	ALREADY_CREATED("already created"),
	OVER_LIMIT("over limit"),
	BAD_EVENT("bad event"),
	BAD_CHANNEL("bad channel"),
	BAD_PARAMETERS("bad parameters"),
	NO_DEVICE("no device"),
	BAD_RECORD("bad record"),
	BAD_RECORDS("bad records"),
	CANNOT_PROLONG("cannot prolong"),
	BAD_RULE("bad rule"),
	INACTIVE("inactive"),
	DISABLED("disabled"),
	NOT_ALLOWED("not allowed"),
	NETWORK_NOT_ALLOWED("network not allowed"),
	BAD_TIME("bad time"),
	BAD_DURATION("bad duration"),
	BAD_DETAIL("bad detail"),
	BAD_TYPE("bad type"),
	NO_TIMESHIFT("no timeshift"),
	BAD_PIN("bad pin"),
	BAD_NETWORK("bad network"),
	BAD_PRODUCT("bad product"),
	BAD_PARAMS("bad params"),
	NO_PIN("no pin"),
	NO_SOURCE("no source"),
	BAD_SYSTEM("bad system"),
	NOT_SUPPORTED("not supported"),
	NO_DRM("no drm"),
	BAD_LOGIN("bad login"),
	INVALID_EMAIL("invalid email"),
	EMAIL_ALREADY_USED("email already used"),
	UNKNOWN_COUNTRY("unknown country"),
	COUNTRY_NOT_ALLOWED("country not allowed"),
	BAD_DEVICE_TYPE("bad device type"),
	DEVICE_LIMIT_REACHED("device limit reached"),
	PAIRING_LIMIT_REACHED("pairing limit reached"),
	PARTNER_NETWORK("partner network"),
	WRONG_CODE("wrong code"),
	BAD_CODE("bad code"),
	EXPIRED("expired"),
	NOT_PUBLISHED("not published"),
	ALREADY_USED("already used"),
	INVALID_ACTIVATION("invalid activation"),
	/**
	 * This is the only id with a capital letter, so translateError matches "Bad password" here.
	 * After resolveErrorLogin lowercases its input, that text matches BAD_PASSWORD instead.
	 */
	BAD_PASSWORD_UPPERCASE("Bad password"),
	BAD_PASSWORD("bad password"),
	NOT_LOGGED("not logged"),
	KEY_NOT_FOUND("key not found"),
	KEY_EXPIRED("key expired"),
	BAD_REQUEST_TIME("bad request time"),
	INCORRECT_HASH("incorrect hash"),
	INVALID_TOKEN("invalid token"),
	NOT_LINKED("not linked"),
	INVALID_ITEM("invalid item"),
	DEPRECATED("deprecated"),
	MISSING_SERVICE("missing service")
}

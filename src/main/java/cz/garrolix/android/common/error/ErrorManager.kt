/*
 * Turns server error codes and thrown exceptions into user-facing text through StringProvider, and
 * classifies login failures. Codes are matched against the ErrorResponseCode ids. The voucher and
 * throwable variants handle network and voucher cases first, then defer to
 * translateError(String?), which maps known codes to Translation keys and falls back to the raw
 * code or a generic error.
 */
package cz.garrolix.android.common.error

import cz.garrolix.android.common.error.ErrorResponseCode.*
import cz.garrolix.android.common.translations.StringProvider
import cz.garrolix.android.common.translations.Translation
import cz.garrolix.android.common.translations.Translation.*
import cz.garrolix.android.common.translations.tr
import java.net.UnknownHostException
import javax.inject.Inject
import javax.inject.Named

/**
 * websiteRes is passed into the DISABLED message, which points the user to a setup website.
 */
class ErrorManager @Inject constructor(
		private val stringProvider: StringProvider,
		@Named("websiteRes") private val websiteRes: String)
{

	fun translateError(errorCode: String?) : String {
		// The DISABLED branch returns from the function, so resourceId is only ever a Translation
		// or null.
		val resourceId = if (errorCode == DISABLED.id) {
			return stringProvider.translate(GO_TO_SSETUP_AND_CONFIGURE_YOUR_DEVICES, websiteRes)
		} else when (errorCode) {
			RECORD_NO_SPACE.id -> NOT_ENOUGH_SPACE_RECORDINGS
			NO_RULE.id -> CANNOT_CREATE_RULE_FOR_THE_SPECIFIED_PROGRAM
			ALREADY_CREATED.id -> RULE_ALREADY_EXISTS
			OVER_LIMIT.id -> TOO_MANY_RULES_CREATED
			BAD_EVENT.id -> PROGRAM_DOES_NOT_EXISTS
			BAD_CHANNEL.id -> MISSING_CORRECT_ID_OF_AN_ACCESSIBLE_CHANNEL
			BAD_PARAMETERS.id -> OTHER_PARAMETER_COUNT_IS_INCORRECT
			NO_DEVICE.id -> NO_CLIENT_DEVICE_SPECIFIED_LOG_IN_TO_API_HAS_TO_BE_DONE
			BAD_RECORD.id -> THE_RECORDING_WAS_DELETED_OR_IS_NO_LONGER_AVAILABLE
			BAD_RECORDS.id -> UNKNOWN_ALL_RECORDINGS
			CANNOT_PROLONG.id -> STORAGE_TIME_OF_THE_RECORDING_CANNOT_BE_EXTENDED
			// Qualified because both ErrorResponseCode and Translation have a BAD_RULE entry and
			// both are star-imported.
			ErrorResponseCode.BAD_RULE.id -> Translation.BAD_RULE
			INACTIVE.id -> USER_ACCOUNT_IS_NOT_ACTIVATED
			NOT_ALLOWED.id -> ERROR
			NETWORK_NOT_ALLOWED.id -> IP_ADDRESS_OF_THE_CLIENT_IS_NOT_ALLOWED_IN_THE_PARTNERS_NETWORK
			BAD_TIME.id -> INVALID_TIME_IN_THE_TIME_FIELD
			BAD_DURATION.id -> INVALID_VALUE_IN_THE_DURATION_FIELD
			BAD_DETAIL.id -> INVALID_FORMAT_OR_VALUE_IN_THE_DETAIL_FIELD
			BAD_TYPE.id -> INVALID_VALUE_IN_THE_TYPE_FIELD
			NO_TIMESHIFT.id -> THIS_PROGRAM_CANNOT_BE_PLAYED_FROM_A_RECORDING
			BAD_PIN.id -> WRONG_PIN
			BAD_NETWORK.id -> DEVICE_CANNOT_BE_PAIRED_INSIDE_THIS_NETWORK
			BAD_PRODUCT.id -> THIS_PLATFORM_IS_NOT_SUPPORTED_ON_THE_GIVEN_DEVICE_TYPE
			BAD_PARAMS.id -> MISSING_UUID_PARAMETER
			NO_PIN.id -> PIN_NOT_SET
			NO_SOURCE.id -> SOURCE_OF_THE_RECORDING_WAS_NOT_FOUND
			BAD_SYSTEM.id -> NO_DRM_SYSTEM_WAS_FOUND_USING_THE_PROVIDED_ID_OR_TYPE
			NOT_SUPPORTED.id -> PROVIDED_DRM_SYSTEM_IS_NOT_SUPPORTED_ON_THE_DEVICE
			NO_DRM.id -> THE_DEVICE_WAS_NOT_REGISTERED_TO_A_DRM_SYSTEM
			INVALID_EMAIL.id -> PROVIDED_EMAIL_IS_NOT_VALID
			EMAIL_ALREADY_USED.id -> PROVIDED_EMAIL_IS_ALREADY_REGISTERED_PLEASE_ENTER_ANOTHER_EMAIL
			BAD_DEVICE_TYPE.id -> YOUR_DEVICE_TYPE_IS_INVALID
			DEVICE_LIMIT_REACHED.id -> WE_ARE_SORRY_BUT_YOU_HAVE_ALREADY_LOGGED_IN_MAXIMUM_NUMBER_OF_DEVICES
			PAIRING_LIMIT_REACHED.id -> LIMIT_OF_MONTHLY_CHANGES_TO_DEVICES_HAS_BEEN_REACHED
			PARTNER_NETWORK.id -> REGISTRATION_IN_PARTNER_NETWORK_IS_NOT_ALLOWED
			BAD_PASSWORD_UPPERCASE.id -> ERROR_BAD_PASSWORD
			// Several server codes can share one message, as both voucher-code errors and both
			// country errors do here.
			WRONG_CODE.id, BAD_CODE.id -> INVALID_VOUCHER_CODE
			COUNTRY_NOT_ALLOWED.id, UNKNOWN_COUNTRY.id -> CANNOT_PROVIDE_SERVICE_IN_YOUR_COUNTRY
			else -> null
		}
		// Falls back in order: the mapped translation, then the raw code if it isn't blank, then
		// generic ERROR. So "timeout" is shown as-is, while null or "  " shows ERROR.
		return (if (resourceId != null) stringProvider.tr(resourceId) else null)
			?: errorCode?.let { error -> error.takeIf { message -> message.isNotBlank()}}
			?: stringProvider.tr(ERROR)
	}

	/**
	 * UnknownHostException is checked first, so it wins even when flagged as an error response.
	 * Other non-response throwables never expose their message.
	 */
	fun translateError(throwable: Throwable, isErrorResponseException: Boolean): String =
		if (throwable is UnknownHostException) stringProvider.tr(NO_INTERNET_CONNECTION)
		else if (isErrorResponseException) translateError(throwable.message)
		else stringProvider.tr(ERROR)

	/**
	 * Voucher-specific codes are matched on the message whatever the flag. COUNTRY_NOT_ALLOWED
	 * therefore gets voucher wording here, not the country text translateError would give.
	 */
	fun translateErrorVoucher(throwable: Throwable, isErrorResponseException: Boolean): String =
		when {
			throwable is UnknownHostException -> stringProvider.tr(NO_INTERNET_CONNECTION)
			else -> when(throwable.message) {
				INVALID_ACTIVATION.id -> stringProvider.tr(VOUCHER_CANNOT_BE_ACTIVATED_THIS_WAY)
				ALREADY_USED.id -> stringProvider.tr(VOUCHER_HAS_ALREADY_BEEN_USED)
				NOT_PUBLISHED.id -> stringProvider.tr(VOUCHER_HAS_NOT_BEEN_PUBLISHED_YET)
				EXPIRED.id -> stringProvider.tr(VOUCHER_HAS_EXPIRED)
				COUNTRY_NOT_ALLOWED.id -> stringProvider.tr(VOUCHER_CANNOT_BE_ACTIVATED_IN_THIS_COUNTRY)
				else -> {
					if (isErrorResponseException) translateError(throwable.message)
					else stringProvider.tr(ERROR)
				}
			}
		}

	/**
	 * The message is lowercased first, so matching is case-insensitive here, unlike
	 * translateError. "Bad password" maps to BAD_PASSWORD, and null maps to UNKNOWN.
	 */
	fun resolveErrorLogin(errorMsg: String?): LoginErrorType {
		return when (errorMsg?.lowercase()) {
			BAD_TYPE.id -> LoginErrorType.BAD_TYPE
			NOT_LOGGED.id -> LoginErrorType.NOT_LOGGED
			BAD_LOGIN.id -> LoginErrorType.BAD_LOGIN
			INACTIVE.id -> LoginErrorType.INACTIVE
			DEVICE_LIMIT_REACHED.id -> LoginErrorType.DEVICE_LIMIT_REACHED
			PAIRING_LIMIT_REACHED.id -> LoginErrorType.PAIRING_LIMIT_REACHED
			ErrorResponseCode.INVALID_TOKEN.id -> LoginErrorType.INVALID_TOKEN
			NOT_LINKED.id -> LoginErrorType.NOT_LINKED
			OVER_LIMIT.id -> LoginErrorType.OVER_LIMIT
			DEPRECATED.id -> LoginErrorType.DEPRECATED
			INVALID_ITEM.id -> LoginErrorType.INVALID_ITEM
			NO_DEVICE.id -> LoginErrorType.NO_DEVICE
			NOT_ALLOWED.id -> LoginErrorType.NOT_ALLOWED
			BAD_PASSWORD.id -> LoginErrorType.BAD_PASSWORD
			DISABLED.id -> LoginErrorType.DISABLED
			else -> LoginErrorType.UNKNOWN
		}
	}
}

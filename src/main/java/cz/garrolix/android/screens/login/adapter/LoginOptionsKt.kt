/*
 * Turns lists of option id strings into LoginOptions and LoginInputType values and answers checks
 * on them, treating a null list as empty.
 */
@file:JvmName("LoginOptionsKt")

package cz.garrolix.android.screens.login.adapter

/**
 * Returns null for a null or unknown id, as firstOrNull then finds no match.
 */
fun String?.toLoginOption() = LoginOptions.values().firstOrNull { it.id == this }

fun LoginOptions?.toLoginInputType() =
    when (this) {
        LoginOptions.CREDENTIALS -> LoginInputType.CREDENTIALS
        LoginOptions.DEVICE_PAIRING_CODE -> LoginInputType.DEVICE_PAIRING_CODE
        LoginOptions.PAIRING_BOX -> LoginInputType.PAIRING_BOX
        LoginOptions.FACEBOOK -> LoginInputType.FACEBOOK
        LoginOptions.GOOGLE -> LoginInputType.GOOGLE
        else -> throw UnsupportedOperationException("Invalid login option.")
    }

/**
 * The first id has priority; a null or empty list gives null.
 */
fun List<String>?.getPriorityOption() = this?.firstOrNull().toLoginOption()

/**
 * True only for two or more ids.
 */
fun List<String>?.containsMoreLoginOptions() = (this?.size ?: 0) > 1

fun List<String>?.containsPairingCode() = this?.contains(LoginOptions.DEVICE_PAIRING_CODE.id) ?: false

fun List<String>?.needPairingCode() =
    this?.contains(
        LoginOptions.DEVICE_PAIRING_CODE.id,
    ) ?: false || this?.contains(LoginOptions.PAIRING_BOX.id) ?: false

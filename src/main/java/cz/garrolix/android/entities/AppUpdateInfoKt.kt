/*
 * Copies the status and the four message and button fields of an AppConfig into a new
 * AppUpdateInfo.
 */
@file:JvmName("AppUpdateInfoKt")

package cz.garrolix.android.entities

fun AppConfig.toAppUpdateInfo(): AppUpdateInfo {
    return AppUpdateInfo(
        status = statusType,
        messageTitle = messageTitle,
        messageText = messageText,
        buttonText = buttonText,
        buttonUrl = buttonUrl
    )
}

@file:JvmName("DataToSignKt")

package cz.garrolix.androidapi.util.signing

/**
 * Extension factory function to create [DataToSign] from [SignDataWithFunction].
 */
fun SignDataWithFunction.signDataWithFunctionToDataToSign(deviceType: String, payload: String?) = DataToSign(
        deviceType,
        signData.appId,
        signData.appVersion,
        (timeProvider().millis / 1000).toString(),
        payload
)

package cz.garrolix.androidapi.util.signing

import org.joda.time.DateTime

/**
 * Sign data along with sign function and time provider.
 */
data class SignDataWithFunction(
        val signData: SignData,
        val signFunction: (String) -> String,
        val timeProvider: () -> DateTime
)

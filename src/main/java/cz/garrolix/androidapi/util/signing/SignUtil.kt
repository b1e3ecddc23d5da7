package cz.garrolix.androidapi.util.signing

import cz.garrolix.androidapi.util.ParamStrBuilder

/**
 * Class that takes care about signing and creating signed parameter string.
 */
class SignUtil(private val paramStrBuilder: ParamStrBuilder) {

    fun createSignedParameterStr(dataToSign: DataToSign, signFunction: (String) -> String): String {
        // The signature covers stringToSign, not the parameter string built below.
        val signature = signFunction.invoke(dataToSign.stringToSign)
        // Copy so the shared paramMap stays unchanged; "hash" is added only to the outgoing
        // parameters.
        val map = dataToSign.paramMap.toMutableMap()
        map["hash"] = signature
        return paramStrBuilder.createParamStr(map)
    }
}

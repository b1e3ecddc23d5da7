/*
 * Signs an OkHttp request by building the data to sign from an optional injected signing function,
 * the device type and the payload, then appending the resulting signed parameter string to the
 * request URL. If no signing function was injected, the caller gets a failure result instead of a
 * signed request.
 */
package cz.garrolix.androidapi.request

import cz.garrolix.android.common.model.optional.Optional
import cz.garrolix.androidapi.model.Result
import cz.garrolix.androidapi.util.ParamStrBuilder
import cz.garrolix.androidapi.util.signing.signDataWithFunctionToDataToSign
import cz.garrolix.androidapi.util.signing.SignDataWithFunction
import cz.garrolix.androidapi.util.signing.SignUtil
import javax.inject.Inject
import javax.inject.Named
import okhttp3.Request

/**
 * Class used for signing requests.
 */
class ApiRequestSigner
@Inject constructor(
        @Named("signDataWithFunction")
        private val signDataWithFunctionOptional: Optional<SignDataWithFunction>,
        @Named("deviceType")
        private val deviceType: String
) {

    private val signUtil = SignUtil(ParamStrBuilder())

    /**
     * Signs request payload and creates new request with the signature in URL parameters.
     */
    fun signRequest(request: Request, payload: String?): Result<Request> {
        val signDataWithFunction = signDataWithFunctionOptional.getOrNull()
        // An empty optional is reported as Result.Failure rather than thrown.
        return if (signDataWithFunction == null) {
            Result.Failure(IllegalStateException("signing data are not available"))
        } else {
            val dataToSign = signDataWithFunction.signDataWithFunctionToDataToSign(
                    deviceType,
                    payload
            )

            val signature = signUtil.createSignedParameterStr(dataToSign, signDataWithFunction.signFunction)

            Result.Success(addSuffixToRequest(request, signature))
        }
    }

    /**
     * Returns request with appended signature [suffix] to URL original query.
     */
    private fun addSuffixToRequest(request: Request, suffix: String): Request {
        val urlWithSignature = with(request.url.toString()) {
            // The separator depends on whether the URL already contains '?'. For example,
            // .../list?page=2 becomes .../list?page=2&suffix, while .../list becomes
            // .../list?suffix.
            this + (if (contains("?")) "&" else "?") + suffix
        }

        // newBuilder keeps the method, headers and body, so only the URL changes.
        return request.newBuilder()
                .url(urlWithSignature)
                .build()
    }
}

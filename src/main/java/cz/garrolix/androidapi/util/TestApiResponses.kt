/*
 * Canned error bodies and a helper that substitutes response bodies by request path.
 */
package cz.garrolix.androidapi.util

val BAD_LOGIN = """
    {
        "status": 0,
        "error": "bad login",
    }
""".trimIndent()

val NOT_LOGGED = """
    {
        "status": 0,
        "error": "not logged"
    }
""".trimIndent()

/**
 * Only the first rule whose condition matches the path applies; with no match, the original body
 * passes through unchanged.
 */
fun createCustomResponseBodyHandler(rules: List<ApiResponseRule>) =
        { requestUrlPath: String, originalResponseBody: String ->
            (rules.firstOrNull { it.condition(requestUrlPath) })
                    ?.bodyFunc?.invoke(originalResponseBody)
                    ?: originalResponseBody
        }

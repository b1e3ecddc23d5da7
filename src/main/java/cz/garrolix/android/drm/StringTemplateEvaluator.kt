package cz.garrolix.android.drm

import dagger.Reusable
import java.math.BigInteger
import javax.inject.Inject

/**
 * Template evaluation keeps no state between calls, so Dagger may reuse one instance.
 */
@Reusable
class StringTemplateEvaluator @Inject constructor(
    private val base64Encoder: Base64Encoder,
    private val paramEncoder: UrlEncoder
) {
    /**
     * Builds an evaluator from plain functions, defaulting both encoders to identity; dummyArg
     * only keeps this signature apart from the injected one.
     */
    constructor(
        dummyArg: String,
        base64Encoder: Base64Encoder = Base64Encoder { it },
        paramEncoder: (String) -> String = { it }
    ) : this(
        base64Encoder,
        UrlEncoder(paramEncoder)
    )

    private fun toHex(arg: String) = String.format("%x", BigInteger(1, arg.toByteArray()))

    private fun evaluateParameter(parameter: String, params: Map<String, String>): String {
        // "{a|b|c}" yields three parts and is rejected below.
        val parts = parameter.split("|")
        val (param, encoding) = when (parts.size) {
            // No pipe, use clear parameter
            1 -> parameter to "clear"
            2 -> parts[0] to parts[1]
            else -> throw IllegalArgumentException("Invalid parameter format (unexpected number of delimiters): $parameter")
        }

        // A name absent from params fails the whole evaluation instead of leaving the placeholder
        // in place.
        val value = params[param] ?: throw IllegalArgumentException("Invalid parameter: $param")

        return encodeParameter(value, encoding)
    }

    /**
     * Every branch ends in the URL encoder, so even "clear" and "binary" values come out
     * URL-encoded.
     */
    private fun encodeParameter(param: String, encoding: String) = when (encoding) {
        "base64" -> paramEncoder(base64Encoder(param))
        "binary" -> paramEncoder(param)
        "hex" -> paramEncoder(toHex(param))
        "clear" -> paramEncoder(param)
        else -> throw IllegalArgumentException("Invalid encoding: $encoding")
    }

    private fun substituteParameters(
        matchResults: List<MatchResult>,
        splitUrlTemplate: List<String>,
        params: Map<String, String>
    ): String {
        // Group 1 always exists for this regex, so the non-null assertion holds; all values are
        // evaluated before any text is joined.
        val evalParams = matchResults.map { evaluateParameter(it.groups[1]!!.value, params) }
        // Split around n matches gives n+1 pieces; each of the first n is followed by its value
        // and the last piece closes the result. Example: "a{x}b" splits to ["a","b"] and gives "a"
        // + value + "b".
        return splitUrlTemplate
            .dropLast(1)
            .withIndex()
            .joinToString(separator = "") { (i, s) -> s + evalParams[i] } + splitUrlTemplate.last()
    }

    /**
     * Evaluate a string template with encoded parameters.
     * @param template A string with parameters in the form of {param_name} or {param_name|encoding}
     * @param params A map of parameters to be substituted into the template
     * @return Evaluated template url
     */
    fun evaluate(template: String, params: Map<String, String>): String {
        // Lazy matching ends at the first "}", so braces cannot nest.
        val paramsRegex = "\\{(.*?)\\}".toRegex() // either simple param name between curly braces or param name and encoding delimited by a pipe
        val matches = paramsRegex.findAll(template).toList()
        // No parameters, return original template
        if (matches.isEmpty()) {
            // Without placeholders params is never read, so an empty or unrelated map is fine.
            return template
        }
        val split = paramsRegex.split(template)

        return substituteParameters(matches, split, params)
    }
}

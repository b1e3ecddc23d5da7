/*
 * Declares the string-to-string step that StringTemplateEvaluator applies to each substituted
 * template value, after any base64 or hex encoding.
 */
package cz.garrolix.android.drm

fun interface UrlEncoder {
    /**
     * Being an operator, instances are called like functions, e.g. paramEncoder(value).
     */
    operator fun invoke(value: String): String
}

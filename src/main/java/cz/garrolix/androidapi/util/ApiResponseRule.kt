/*
 * Pairs a URL-path test with a rewrite that is applied to the body of a matching response.
 */
package cz.garrolix.androidapi.util

data class ApiResponseRule(
        val condition: (String) -> Boolean,
        val bodyFunc: (String) -> String)

/*
 * Joins map entries into a query string, URL-encoding only the values.
 */
package cz.garrolix.androidapi.util

import cz.garrolix.android.common.util.MiscUtils

class ParamStrBuilder {

    fun createParamStr(paramMap: Map<String, String>): String {
        val queryParams = paramMap.map { "${it.key}=${MiscUtils.urlEncode(it.value)}" }
        return queryParams.joinToString("&")
    }
}

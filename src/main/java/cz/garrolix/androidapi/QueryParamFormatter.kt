/*
 * Renders one query pair as name=value; only the value's toString() goes through
 * MiscUtils.urlEncode.
 */
package cz.garrolix.androidapi

import cz.garrolix.android.common.util.MiscUtils

internal object QueryParamFormatter : (Pair<String, *>) -> CharSequence {
    override fun invoke(it: Pair<String, *>): CharSequence =
        it.first + "=" + MiscUtils.urlEncode(it.second.toString())
}

/*
 * Carries a web page request made of a Type, a URL and parameters; withParameter writes into
 * params and returns the same event, so calls chain.
 */
package cz.garrolix.android.mobile.core.event

class OpenWebPageEvent(val type: Type, val url: String) {
    val params = mutableMapOf<Parameter, String>()

    fun withParameter(key: Parameter, value: String): OpenWebPageEvent {
        params[key] = value
        return this
    }

    enum class Type {
        SHOPPING_FINISH_ORDER,
        SHOW_VOD_ENTRY_DETAIL
    }

    enum class Parameter {
        VOD_ENTRY_NAME
    }
}

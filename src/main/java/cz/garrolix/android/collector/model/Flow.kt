package cz.garrolix.android.collector.model

import com.squareup.moshi.JsonClass

/**
 * Datový model události odesílané z aplikace.
 *
 * @property flow kódové označení dané události
 * @property data data přenesená k dané události
 */
@JsonClass(generateAdapter = true)
data class Flow(val flow: String,
                val data: Any?) {
    /**
     * Časová značka ze zařízení; do JSONu se nezapisuje.
     */
    @Transient
    var deviceTime = 0L

    /**
     * Časová známka této události
     */
    var time: Long? = null

    /**
     * Unlike the generated data class string, this includes deviceTime and time, which are
     * declared outside the constructor.
     */
    override fun toString(): String =
        "Flow(flow=$flow, data=$data, deviceTime=$deviceTime, time=$time)"

    /**
     * These are the values used for the flow field; changing one changes what is sent as the event
     * code.
     */
    companion object {
        const val APP_INFO = "app_info"

        const val APP_WATCH = "app_watch"

        const val DEVICE_STATUS = "device_status"

        const val MPAIRING = "functions/mpairing"

        const val PREFLIGHT = "functions/preflight"

        const val SOURCE_PLAY = "ui/source_play"

        const val MARKETING_MESSAGE_ACTION = "marketing/message_action"

        const val SEARCH_SUGGESTION_CLICK = "search/suggestion_click"

        const val SEARCH_CLEAR = "search/clear"

        const val HOME_SCREEN_PLAY = "ui/homescreen_play"
    }
}

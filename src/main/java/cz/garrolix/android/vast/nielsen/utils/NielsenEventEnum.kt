/*
 * Maps each measurement event the app sends to the AdScriptEventEnum constant that
 * NielsenCollectorImpl.onSendEvent pushes, one to one.
 */
package cz.garrolix.android.vast.nielsen.utils

import com.ralsaro.adscriptapiclient.AdScriptEventEnum

/**
 * Measurement events of the played content or client ad, each with its AdScript counterpart.
 */
enum class NielsenEventEnum(val adScriptEvent: AdScriptEventEnum) {
    START(AdScriptEventEnum.START),
    PROGRESS1(AdScriptEventEnum.PROGRESS1),
    FIRSTQUARTILE(AdScriptEventEnum.FIRSTQUARTILE),
    MIDPOINT(AdScriptEventEnum.MIDPOINT),
    THIRDQUARTILE(AdScriptEventEnum.THIRDQUARTILE),
    COMPLETE(AdScriptEventEnum.COMPLETE)
}

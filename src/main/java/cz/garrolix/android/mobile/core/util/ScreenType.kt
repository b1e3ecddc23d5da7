/*
 * Lists the screen kinds, from EPG and home to debug and device adding, as constants.
 */
package cz.garrolix.android.mobile.core.util

enum class ScreenType {
    EPG,
    HOME,
    VIDEO,
    VOD_ALL_CATEGORIES,
    VOD_ENTRIES,
    VOD_SHOPPING_ITEM,
    VOD_SHOPPING_ITEMS,
    WEB_VIEW,
    ORDER_COMPLETE,
    DETAIL,
    OLD_DETAIL,
    PROFILES,
    PIN_CHECK,
    SETTINGS,
    MARKETING_MESSAGES,
    VOUCHER,
    ABOUT,
    DEBUG,
    ADD_DEVICE,
}

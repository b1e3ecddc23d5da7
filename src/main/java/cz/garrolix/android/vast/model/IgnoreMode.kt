/*
 * Two ignore modes an ad may carry; VastAd stores none as null.
 */
package cz.garrolix.android.vast.model

enum class IgnoreMode {
    LIVE,
    NON_LIVE;
}

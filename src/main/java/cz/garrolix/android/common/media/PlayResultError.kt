/*
 * Lists play failure codes; isDrmError is true for every entry defined here.
 */
package cz.garrolix.android.common.media

enum class PlayResultError (val isDrmError:Boolean) {
    DRM_REGISTRATION_INFO_NOT_AVAILABLE(true),
    DRM_REGISTRATION_FAILED(true),
    UNSUPPORTED_DRM(true)
}

/*
 * Maps each OAuth provider to its lowercase string name and a fixed request code.
 */
package cz.garrolix.android.auth

private const val FACEBOOK_REQUEST_CODE = 64206

private const val GOOGLE_REQUEST_CODE = 63333

enum class OAuthService(val asString: String, val requestCode: Int) {
    FACEBOOK("facebook", FACEBOOK_REQUEST_CODE),
    GOOGLE("google", GOOGLE_REQUEST_CODE)
}

/*
 * Holds an account's OAuth service, user ID, token, name, email and optional avatar as a
 * Parcelable, so it can be passed between Android components.
 */
package cz.garrolix.android.auth

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

@Parcelize
data class OAuthCredentials (val service: OAuthService,
                             val userID: String,
                             val authToken: String,
                             val name: String,
                             val email: String,
                             val avatar: String?) : Parcelable

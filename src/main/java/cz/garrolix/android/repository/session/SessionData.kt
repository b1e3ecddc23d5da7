/*
 * Shares one mutable, app-wide UserInfo slot that stays null until assigned.
 */
package cz.garrolix.android.repository.session

import cz.garrolix.android.entities.userinfo.UserInfo
import javax.inject.Inject
import javax.inject.Singleton

@Singleton
class SessionData @Inject constructor() {

    var userInfo: UserInfo? = null

}

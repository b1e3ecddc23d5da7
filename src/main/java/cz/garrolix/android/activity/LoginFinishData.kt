/*
 * Pairs the account data and user info that a finished login produces.
 */
package cz.garrolix.android.activity

import cz.garrolix.android.entities.userinfo.UserInfo
import cz.garrolix.android.repository.service.AccountData

data class LoginFinishData(
    val accountData: AccountData,
    val userInfo: UserInfo,
)

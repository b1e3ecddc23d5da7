/*
 * Pairs user info with its account data in one value.
 */
package cz.garrolix.android.repository.service

import cz.garrolix.android.entities.userinfo.UserInfo

data class UserInfoWithAccountData(
    val userInfo: UserInfo,
    val accountData: AccountData
)

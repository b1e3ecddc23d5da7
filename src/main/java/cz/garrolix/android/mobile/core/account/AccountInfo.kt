/*
 * Holds the AccountManager account that setAccount selects and reads its name, password and device
 * id from it. As a singleton, every injector sees the same account. setAccount must be called
 * before the getters are used.
 */
package cz.garrolix.android.mobile.core.account

import android.accounts.Account
import android.accounts.AccountManager
import cz.garrolix.android.mobile.core.constants.ARG_DEVICE_ID
import cz.garrolix.android.mobile.core.entity.User
import cz.garrolix.android.utils.Preconditions
import javax.inject.Inject
import javax.inject.Singleton

@Singleton
class AccountInfo @Inject constructor(private val accountManager: AccountManager) {

    private var account: Account? = null

    val userName: String?
        get() {
            // Each getter checks the account with Preconditions before reading; password and
            // deviceId query AccountManager on every access.
            Preconditions.checkNotNull(account)
            return account?.name
        }

    val password: String
        get() {
            Preconditions.checkNotNull(account)
            return accountManager.getPassword(account)
        }

    val deviceId: String
        get() {
            Preconditions.checkNotNull(account)
            return accountManager.getUserData(account, ARG_DEVICE_ID)
        }

    /**
     * Checks the field directly instead of going through the getters, so it returns null instead
     * of running their checks when no account is set.
     */
    fun toUser(): User? {
        return if (account == null) {
            null
        } else User(userName, deviceId, password)
    }

    val isUserCached: Boolean
        get() = toUser() != null

    fun setAccount(account: Account) {
        this.account = account
    }
}

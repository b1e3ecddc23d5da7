/*
 * Connects the drawer to stored settings and account state. The grid preference and first-start
 * flag read and write Preferences on every access, with no caching, and isUserExists checks
 * whether the account yields a user.
 */
package cz.garrolix.android.screens.left_drawer

import androidx.lifecycle.ViewModel
import cz.garrolix.android.mobile.core.account.AccountInfo
import cz.garrolix.android.repository.preferences.Preferences
import javax.inject.Inject

class LeftDrawerViewModel @Inject constructor(
    private val accountInfo: AccountInfo,
    private val preferences: Preferences
) : ViewModel() {

    fun isUserExists(): Boolean {
        return accountInfo.toUser() != null
    }

    var isGridPreferred : Boolean
        set(isGridPreferred) { preferences.prefGrid = isGridPreferred }
        get() = preferences.prefGrid

    var isFirstAppStart : Boolean
        set(isFirstAppStart) { preferences.isFirstStart = isFirstAppStart }
        get() = preferences.isFirstStart
}

/*
 * Decides whether LCN is active, from the current session's user services or a debug override in
 * preferences.
 */
package cz.garrolix.android.repository.service

import cz.garrolix.android.repository.preferences.Preferences
import cz.garrolix.android.repository.session.SessionData
import javax.inject.Inject

class UserServiceUtil @Inject constructor(
        private val sessionData: SessionData,
        private val preferences: Preferences
) {

    /**
     * A missing user info or services counts as off, so only the debug flag can then enable it.
     */
    val isLcnActive: Boolean
        get() = (sessionData.userInfo?.services?.isLcnEnabled() == true) || preferences.debugLcn
}

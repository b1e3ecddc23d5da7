/*
 * Marks the screen as a demo session. It suspends on user info and stores the partner only when
 * the partner is flagged as demo, otherwise None. Failures are logged and leave the previous
 * state.
 */
package cz.garrolix.android.screens.video

import cz.garrolix.android.common.extensions.awaitIO
import cz.garrolix.android.common.model.optional.Optional
import cz.garrolix.android.common.model.optional.toOptional

import timber.log.Timber

suspend fun VideoViewModel.checkDemoAccount() {
    try {
        val userInfo = userRepository.getUserInfo().awaitIO()
        demoAccountState.value =
            userInfo.partner?.isDemo
                .takeIf { it == true }
                ?.let { userInfo.partner.toOptional() }
                ?: Optional.None()
    } catch (throwable: Throwable) {
        Timber.e(throwable)
    }
}

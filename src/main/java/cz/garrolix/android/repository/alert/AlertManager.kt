/*
 * Fetches the current user's info in a coroutine on the main dispatcher and publishes any alert it
 * carries through a state flow that starts out empty. When the injected feature flag is false,
 * checkAlerts returns without doing anything. Otherwise each call launches its own coroutine in a
 * scope with a supervisor job, so one failed check does not cancel others that are running or
 * started later.
 */
package cz.garrolix.android.repository.alert

import cz.garrolix.android.entities.userinfo.Alert
import cz.garrolix.android.repository.UserRepository
import javax.inject.Inject
import javax.inject.Named
import javax.inject.Singleton
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.launch

@Singleton
class AlertManager @Inject constructor(
    private val userRepository: UserRepository,
    @Named("prefDebugEnableAlertsFeature")
    private val enableAlertsFeature: Boolean,
) {
    private val alertSupervisorJob = SupervisorJob()
    private val alertScope = CoroutineScope(Dispatchers.Main + alertSupervisorJob)

    /**
     * Holds the latest alert found. Nothing here ever sets it back to null, so a later check that
     * finds no alert leaves the old value in place.
     */
    private val _alertsFlow = MutableStateFlow<Alert?>(null)
    val alertsFlow: StateFlow<Alert?> = _alertsFlow


    /**
     * Checks alerts for the current user.
     *
     * @param onNoAlert optional callback which will be invoked when no alert is available
     */
    fun checkAlerts(onNoAlert: (() -> Unit)? = null) {
        if (!enableAlertsFeature) {
            return
        }

        alertScope.launch {
            // Any failure while fetching is swallowed, so when the fetch throws, neither the flow
            // nor onNoAlert is touched.
            try {
                val userInfo = userRepository.getUserInfoSuspend()
                val alert = userInfo.alert
                if (alert == null) {
                    // Runs inside the coroutine on the main dispatcher, and only after the user
                    // info fetch has returned.
                    onNoAlert?.invoke()
                } else {
                    _alertsFlow.value = alert
                }
            } catch (_: Throwable) {
                // ignore failure
            }
        }
    }
}

package cz.garrolix.android.repository.service

import cz.garrolix.android.entities.login.FinishPairing

/**
 * Callers branch on Success or Error; Error carries only whether signing failed, no cause.
 */
sealed class FinishPairingResult {
    data class Success(val finishPairing: FinishPairing) : FinishPairingResult()

    /** Either connection failed or we could not sign certificate. */
    data class Error(val isSigningError: Boolean) : FinishPairingResult()
}

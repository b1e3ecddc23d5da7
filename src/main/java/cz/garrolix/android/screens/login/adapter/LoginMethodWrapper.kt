/*
 * Holds one login entry's state: its kind, whether it is primary, optional click handlers, loading
 * flag, error texts and prefilled values, with every optional field defaulting to null.
 */
package cz.garrolix.android.screens.login.adapter

data class LoginMethodWrapper(
    val isPrimary: Boolean,
    val type: LoginInputType,
    val primaryOnClick: (() -> Unit)? = null,
    val secondaryOnClick: (() -> Unit)? = null,
    val isLoading: Boolean? = null,
    val hasUsernameError: String? = null,
    val hasPasswordError: String? = null,
    val description: String? = null,
    val timeLeft: String? = null,
    val pairingCode: String? = null,
    val lastUsername: String? = null,
    val lastPassword: String? = null
)

@file:JvmName("RatingSheetManagerKt")

package cz.garrolix.android.screens.rate_app

import cz.garrolix.android.repository.preferences.Preferences

// Shown on every tenth app start unless the user opted out.
fun Preferences.canShowRatingDialogHomeScreen() = !isNeverRate && startCount > 0 && ((startCount + 1) % 10) == 0

/**
 * Unlike the home screen check, this ignores startCount and depends only on the opt-out flag.
 */
fun Preferences.canShowRatingDialogSuccessPairing() = !isNeverRate

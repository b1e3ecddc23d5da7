/*
 * Maps each forgotten-PIN method to a button and a translated label for the recovery screen;
 * createButton builds its label through getLabel.
 */
@file:JvmName("ForgottenPinViewModelKt")

package cz.garrolix.android.screens.pin

import cz.garrolix.android.common.translations.StringProvider
import cz.garrolix.android.common.translations.Translation
import cz.garrolix.android.entities.profile.ForgottenPinMethod
import cz.garrolix.android.screens.pin.adapters.Button

/**
 * The button keeps the method id, and the caller gives the click action.
 */
fun ForgottenPinMethod.createButton(
    stringProvider: StringProvider,
    action: () -> Unit
) = Button(
    id = this.id,
    label = this.getLabel(stringProvider),
    action = action
)

fun ForgottenPinMethod.getLabel(stringProvider: StringProvider): String {
    // The when has no else branch, so a new ForgottenPinMethod entry will not compile until it is
    // given a label here.
    val translation = when (this) {
        ForgottenPinMethod.EMAIL -> Translation.SEND_TO_MAIL
        ForgottenPinMethod.PASSWORD -> Translation.ENTER_THE_PASSWORD_ACTION
    }
    return stringProvider.translate(translation)
}

/*
 * Draws the update prompt as one text dialog chosen by the view model's state, and starts the view
 * model's intent when its launch flag is set. While displayErrorMessage is true the error dialog
 * replaces the update dialog, and its OK button reports the dismissal to the view model.
 */
@file:JvmName("AppUpdateFragmentKt")

package cz.garrolix.android.screens.app_update

import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.ui.platform.LocalContext
import cz.garrolix.android.common.translations.StringProvider
import cz.garrolix.android.common.translations.Translation
import cz.garrolix.android.common.translations.tr
import cz.garrolix.android.screens.add_device.components.BasicTextDialog
import cz.garrolix.android.screens.add_device.components.BasicTextDialogData
import theme.success500

@Composable
fun AppUpdateScreen(viewModel: AppUpdateViewModel, stringProvider: StringProvider) {
    if (viewModel.displayErrorMessage) {
        BasicTextDialog(BasicTextDialogData(
            title = tr(stringProvider, Translation.ERROR),
            onCancelVisible = false,
            onConfirmButtonText = tr(stringProvider, Translation.OK),
            onConfirm = { viewModel.errorMessageDismissed() }
        ))
    }
    else {
        viewModel.getTexts().run {
            BasicTextDialog(BasicTextDialogData(
                title = title,
                description = description,
                onCancelButtonText = notNowButton ?: "",
                onCancel = { viewModel.cancelButtonClicked() },
                onCancelVisible = (notNowButton != null),
                onConfirmButtonText = updateButton,
                onConfirm = { viewModel.actionButtonClicked() },
                onConfirmTextColor = success500
            ))
        }
    }

    val context = LocalContext.current
    // Keyed on the flag, the effect restarts whenever it changes and acts only when it is true;
    // runCatching drops any exception from startActivity.
    LaunchedEffect(viewModel.launchIntentEvent) {
        if (viewModel.launchIntentEvent)
            viewModel.launchIntent { intent -> runCatching { context.startActivity(intent) } }
    }
}

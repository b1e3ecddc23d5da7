/*
 * Shows a dialog that asks the user to name a newly paired device. The typed text is kept in
 * remembered state, which enables the confirm button and is passed to onConfirm. The skip button
 * calls onSkip. After the first composition, an effect moves focus into the text field.
 */
package cz.garrolix.android.screens.add_device.components

import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.focus.FocusRequester
import androidx.compose.ui.focus.focusRequester
import androidx.compose.ui.text.input.TextFieldValue
import androidx.compose.ui.unit.dp
import cz.garrolix.android.common.translations.StringProvider
import cz.garrolix.android.common.translations.Translation
import cz.garrolix.android.components.compose.PrimaryTextField
import kotlinx.coroutines.delay
import theme.success500

@Composable
fun EditPairedDeviceDialog(
    modifier: Modifier = Modifier,
    onSkip: () -> Unit = {},
    onConfirm: (String) -> Unit = {},
    stringProvider: StringProvider
) {

    val focusRequester = remember { FocusRequester() }
    // Holds the latest value passed through formatInputValue, so the confirm check and callback
    // always read the current text.
    val state = remember { mutableStateOf(TextFieldValue("")) }

    BasicDialog(
        modifier = modifier,
        title = stringProvider.translate(Translation.NAME_NEWLY_PAIRED_DEVICE),
        onCancel = onSkip,
        onCancelButtonText = stringProvider.translate(Translation.SKIP),
        onConfirmButtonText = stringProvider.translate(Translation.CONFIRM),
        isConfirmEnabled = state.value.text.isNotEmpty(),
        onConfirmTextColor = success500,
        onConfirm = { onConfirm.invoke(state.value.text) },
        content = {
            PrimaryTextField(
                modifier = Modifier
                    .padding(top = 16.dp)
                    .padding(horizontal = 32.dp)
                    .focusRequester(focusRequester),
                placeholderText = stringProvider.translate(Translation.NEWLY_PAIRED_DEVICE_NAME_PLACEHOLDER),
                formatInputValue = {
                    state.value = it
                    it
                }
            )
        }
    )

    // The Unit key runs this only once per entry into composition, requesting focus 250 ms after
    // the dialog first appears.
    LaunchedEffect(Unit) {
        delay(250)
        focusRequester.requestFocus()
    }
}

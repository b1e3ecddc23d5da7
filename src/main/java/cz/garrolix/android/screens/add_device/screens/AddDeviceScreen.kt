/*
 * Builds the add-device screen in Compose, which offers pairing by QR scan, by typed pairing code,
 * or both, depending on what the view model reports as available. AddDeviceScreen reads both
 * availability flags, then stacks the header, the QR section, a separator and the code section in
 * one column. User actions leave through callbacks: a scan request or a confirmed code goes to the
 * caller only after keyboard focus is cleared. The code field's error text is read from the view
 * model's pairingInputErrorState and cleared there again.
 */
package cz.garrolix.android.screens.add_device.screens

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Scaffold
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalFocusManager
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.input.KeyboardType
import androidx.compose.ui.text.input.TextFieldValue
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp

import com.garrolix.android.components.PrimaryButton
import com.garrolix.android.components.PrimaryButtonColor

import cz.garrolix.android.common.translations.StringProvider
import cz.garrolix.android.common.translations.Translation
import cz.garrolix.android.common.translations.tr
import cz.garrolix.android.components.compose.PrimaryTextField
import cz.garrolix.android.screens.add_device.AddDeviceRootViewModel
import cz.garrolix.android.screens.add_device.components.Toolbar

import theme.gray100
import theme.gray200
import theme.gray975
import theme.white

@Composable
fun AddDeviceScreen(
    viewModel: AddDeviceRootViewModel,
    onCodeConfirmed: (pairingCode: String) -> Unit,
    onScanQrCode: () -> Unit,
    onGoBack: () -> Boolean
) {
    // Focus is cleared in three places: a tap anywhere on the column, a scan request, and a
    // confirmed code. Each one dismisses the soft keyboard before control leaves this screen.
    val focusManager = LocalFocusManager.current

    // Both flags are read during composition of this function and decide which sections appear
    // below.
    val pairingCodeMethodAvailable = viewModel.isPairingCodeMethodAvailable()
    val qrCodeMethodAvailable = viewModel.isQrCodeMethodAvailable()

    // On back press, onGoBack is tried first, and viewModel.exit runs only when it returns false.
    // For example, a caller that returns true keeps the view model untouched.
    Scaffold(
        topBar = {
            Toolbar(
                tr(viewModel.stringProvider, Translation.ADD_DEVICE),
                onBackPressed = {
                    if (!onGoBack())
                        viewModel.exit()
                }
            )
        },
        content = { paddingValues ->
            Column(
                modifier = Modifier
                    .padding(paddingValues)
                    .background(gray975)
                    .fillMaxSize()
                    .clickable(onClick = { focusManager.clearFocus() }),
                verticalArrangement = Arrangement.Top,
                horizontalAlignment = Alignment.Start
            ) {
                // The header is always shown, even when neither pairing method is available, in
                // which case it is the only content.
                AddDeviceHeader(viewModel.stringProvider)
                if (qrCodeMethodAvailable) {
                    PairingQrCodeSection(
                        stringProvider = viewModel.stringProvider,
                        scanQrCode = {
                            focusManager.clearFocus()
                            onScanQrCode()
                        })
                }
                // The separator appears only between two sections. With only the code method
                // available, the column shows the header and the code section with no "or" line.
                if (pairingCodeMethodAvailable) {
                    if (qrCodeMethodAvailable) {
                        PairingSeparator(stringProvider = viewModel.stringProvider)
                    }
                    // Every edit passes through formatPairingCode. The field's onClearError writes
                    // null back to the view model's error state, so the error shown here comes
                    // from that same state.
                    PairingCodeSection(
                        stringProvider = viewModel.stringProvider,
                        inputError = viewModel.pairingInputErrorState.value,
                        formatTextFieldValue = { viewModel.formatPairingCode(it) },
                        onConfirmed = {
                            focusManager.clearFocus()
                            onCodeConfirmed(it)
                        },
                        onClearError = { viewModel.pairingInputErrorState.value = null })
                }
            }
        })
}

@Composable
fun AddDeviceHeader(stringProvider: StringProvider) {
    // The translated text is uppercased after lookup, so the translation itself can be in any
    // case.
    Text(
        tr(stringProvider, Translation.PAIRING_OPTIONS).uppercase(),
        modifier = Modifier
            .padding(horizontal = 16.dp)
            .padding(top = 24.dp),
        color = gray100,
        fontSize = 12.sp,
        fontWeight = FontWeight.W400,
    )
}

/**
 * The label and field share 16dp side padding. The field's error, formatter and callbacks are
 * passed through unchanged, and an inputError of null, the default, means no error is shown.
 */
@Composable
fun PairingCodeSection(
    stringProvider: StringProvider,
    inputError: String? = null,
    formatTextFieldValue: (TextFieldValue) -> TextFieldValue,
    onConfirmed: (String) -> Unit,
    onClearError: () -> Unit,
) {
    Column(
        modifier = Modifier.fillMaxWidth(),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start,
    ) {
        Text(
            tr(stringProvider, Translation.PAIRING_ENTER_PAIRING_CODE),
            modifier = Modifier
                .fillMaxWidth()
                .padding(horizontal = 16.dp)
                .padding(top = 16.dp),
            color = white,
            fontSize = 16.sp,
            fontWeight = FontWeight.W500,
        )
        // KeyboardType.Number only selects the numeric soft keyboard. Any filtering of typed
        // characters is left to formatInputValue.
        PrimaryTextField(
            modifier = Modifier
                .padding(horizontal = 16.dp)
                .padding(top = 8.dp),
            placeholderText = tr(stringProvider, Translation.ENTER_PAIRING_CODE),
            inputError = inputError,
            formatInputValue = formatTextFieldValue,
            onConfirmed = onConfirmed,
            onClearError = onClearError,
            keyboardType = KeyboardType.Number)
    }
}

@Composable
fun PairingSeparator(stringProvider: StringProvider) {
    // The translated word is uppercased and dimmer than the section labels, marking the two
    // methods as alternatives.
    Text(
        tr(stringProvider, Translation.OR).uppercase(),
        modifier = Modifier
            .padding(horizontal = 16.dp)
            .padding(top = 16.dp),
        color = gray200,
        fontSize = 16.sp)
}

@Composable
fun PairingQrCodeSection(stringProvider: StringProvider, scanQrCode: () -> Unit) {
    Column(
        modifier = Modifier.fillMaxWidth(),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start,
    ) {
        Text(
            tr(stringProvider, Translation.USE_CAMERA_SCAN_QR_CODE),
            modifier = Modifier
                .padding(horizontal = 16.dp)
                .padding(top = 16.dp),
            color = white,
            fontSize = 16.sp)
        // The spacer gives an 8dp gap between the label and the button. The button gets no
        // horizontal padding here, unlike the text above it.
        Spacer(modifier = Modifier.height(8.dp))
        PrimaryButton(
            text = tr(stringProvider, Translation.SCAN_QR_CODE_ACTION),
            onClick = scanQrCode,
            color = PrimaryButtonColor.Secondary)
    }
}

/*
 * Shows a centred message that pairing this device is not allowed, with an optional button that
 * opens a given link. The toolbar's back action first offers the step to the caller's onGoBack and
 * only calls the view model's exit when that returns false. All visible text is looked up through
 * tr with the view model's string provider.
 */
package cz.garrolix.android.screens.add_device.screens

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Scaffold
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp

import com.garrolix.android.components.PrimaryButton
import com.garrolix.android.components.PrimaryButtonColor

import cz.garrolix.android.R
import cz.garrolix.android.common.translations.Translation
import cz.garrolix.android.common.translations.tr
import cz.garrolix.android.screens.add_device.AddDeviceRootViewModel
import cz.garrolix.android.screens.add_device.components.Toolbar
import cz.garrolix.android.util.extensions.showUrlCustomInTab

import theme.gray200
import theme.gray975

@Composable
fun PairingNotAllowedScreen(viewModel: AddDeviceRootViewModel, buttonUrl: String?, onGoBack: () -> Boolean) {
    // onBackPressed treats a true result from onGoBack as the back step being handled by the
    // caller; on false the whole add-device flow is left through viewModel.exit().
    Scaffold(
        topBar = {
            Toolbar(
                title = tr(viewModel.stringProvider, Translation.ADD_DEVICE),
                onBackPressed = { if (!onGoBack()) viewModel.exit() }
            )
        },
        content = { contentPadding ->
            Column(
                modifier = Modifier
                    .padding(contentPadding)
                    .background(gray975)
                    .fillMaxSize(),
                verticalArrangement = Arrangement.Center,
                horizontalAlignment = Alignment.CenterHorizontally
            ) {
                // The 40 dp horizontal padding keeps long translations wrapped inside the centred
                // column, and the 24 sp line height is 1.5 times the 16 sp font size.
                Text(
                    text = tr(viewModel.stringProvider, Translation.DEVICE_NOT_ALLOWED),
                    modifier = Modifier
                        .padding(horizontal = 40.dp),
                    color = gray200,
                    fontSize = 16.sp,
                    textAlign = TextAlign.Center,
                    lineHeight = 24.sp
                )

                // With a null buttonUrl the column holds only the message, so the message alone
                // sits in the vertical centre.
                if (buttonUrl != null) {
                    // The context is read here during composition because composition locals
                    // cannot be read inside the onClick lambda, which runs later.
                    val context = LocalContext.current
                    PrimaryButton(
                        modifier = Modifier.padding(top = 24.dp),
                        text = tr(viewModel.stringProvider, Translation.GO_TO_SHOP),
                        color = PrimaryButtonColor.Primary(colorResource(R.color.brand)),
                        startIcon = painterResource(R.drawable.ic_link),
                        onClick = {
                            context.showUrlCustomInTab(buttonUrl, viewModel.stringProvider)
                        }
                    )
                }
            }
        })
}

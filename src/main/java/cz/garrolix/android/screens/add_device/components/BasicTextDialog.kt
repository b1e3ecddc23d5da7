/*
 * Renders a text-only dialog from a BasicTextDialogData and remembers the last non-default data,
 * so the title, buttons and description stay on screen when a default instance is passed in.
 * orDummy lets a nullable value be passed by swapping null for a default instance.
 */
package cz.garrolix.android.screens.add_device.components

import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.remember
import androidx.compose.runtime.mutableStateOf
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import theme.gray400

@Composable
fun BasicTextDialog(
    data: BasicTextDialogData
) {
    // Starts from the first data given, even a default one; later changes reach this state only
    // through the effect below.
    val state = remember { mutableStateOf(data) }
    // Keep showing the last real data while an empty placeholder is passed in
    LaunchedEffect(key1 = data) {
        // A null passed through orDummy becomes a default instance, fails this check and leaves
        // the previous content shown.
        if (data != BasicTextDialogData()) {
            state.value = data
        }
    }

    BasicDialog(
        title = state.value.title,
        onCancelButtonText = state.value.onCancelButtonText,
        onCancel = state.value.onCancel,
        onCancelVisible = state.value.onCancelVisible,
        onConfirmButtonText = state.value.onConfirmButtonText,
        onConfirm = state.value.onConfirm,
        onConfirmTextColor = state.value.onConfirmTextColor
    ) {
        Text(
            modifier = Modifier
                .padding(top = 8.dp)
                .padding(horizontal = 32.dp),
            text = state.value.description,
            color = gray400,
            fontSize = 14.sp,
            textAlign = TextAlign.Start,
            lineHeight = 24.sp,
        )
    }
}

fun BasicTextDialogData?.orDummy(): BasicTextDialogData {
    return this ?: BasicTextDialogData()
}

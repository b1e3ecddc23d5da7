/*
 * A single-line Material 3 text field that keeps its own text state, passes every edit through a
 * caller-supplied formatter, and reports the text only when the keyboard's Done action fires. One
 * remembered border color is written from two places: focus changes set it to the brand or
 * container color, and a non-null error sets it to the error color. Focusing the field calls
 * onClearError so the caller can drop the error, and any error message animates in below the
 * field.
 */
package cz.garrolix.android.components.compose

import androidx.compose.animation.AnimatedVisibility
import androidx.compose.foundation.border
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.text.KeyboardActions
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.Text
import androidx.compose.material3.TextField
import androidx.compose.material3.TextFieldDefaults
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.focus.FocusState
import androidx.compose.ui.focus.onFocusChanged
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.text.input.ImeAction
import androidx.compose.ui.text.input.KeyboardCapitalization
import androidx.compose.ui.text.input.KeyboardType
import androidx.compose.ui.text.input.TextFieldValue
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import cz.garrolix.android.resources.R
import theme.error600
import theme.gray500
import theme.gray850
import theme.white

@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun PrimaryTextField(
    modifier: Modifier = Modifier,
    placeholderText: String,
    inputError: String? = null,
    formatInputValue: (TextFieldValue) -> TextFieldValue = { it },
    onConfirmed: (String) -> Unit = {},
    onClearError: () -> Unit = {},
    keyboardType: KeyboardType = KeyboardType.Ascii,
) {
    val brandColor = colorResource(id = R.color.brand)
    val containerColor = gray850
    // The text starts empty and stays inside this composable; callers never see individual
    // keystrokes, only the text passed to onConfirmed.
    var textFieldValue by remember { mutableStateOf(TextFieldValue("")) }
    var borderColor by remember { mutableStateOf(containerColor) }

    // This runs only when inputError changes, and a null error does nothing, so after an error
    // clears the border keeps the error color until the next focus change.
    LaunchedEffect(inputError) {
        if (inputError != null)
            borderColor = error600
    }
    Column(modifier.fillMaxWidth()) {
        val shape = RoundedCornerShape(12.dp)
        // Gaining focus first asks the caller to clear the error, then shows the brand border.
        // Losing focus sets the border to gray850, the same as the container, so the outline
        // disappears.
        val onFocus: (FocusState) -> Unit = remember(onClearError, brandColor, containerColor) {
            {
                if (it.isFocused)
                    onClearError()

                borderColor = if (it.isFocused) brandColor else containerColor
            }
        }
        // The formatter's returned value, selection included, replaces the state, so it is what
        // the field displays next.
        val onValueChange = remember(formatInputValue) {
            { value: TextFieldValue -> textFieldValue = formatInputValue(value) }
        }
        // textFieldValue is read through the state delegate when Done is pressed, so the latest
        // text is sent even though this lambda is only rebuilt when onConfirmed changes.
        val onDone = remember(onConfirmed) { { onConfirmed(textFieldValue.text) } }
        val keyboardOptions = KeyboardOptions(
            capitalization = KeyboardCapitalization.Sentences,
            keyboardType = keyboardType,
            imeAction = ImeAction.Done
        )
        val keyboardActions = KeyboardActions(onDone = { onDone() })
        // The indicator lines are transparent so that the modifier's border is the only outline.
        val colors = TextFieldDefaults.colors(
            focusedTextColor = white,
            unfocusedTextColor = white,
            disabledTextColor = white,
            errorTextColor = white,
            focusedContainerColor = gray850,
            unfocusedContainerColor = gray850,
            disabledContainerColor = gray850,
            errorContainerColor = gray850,
            cursorColor = white,
            focusedIndicatorColor = Color.Transparent,
            unfocusedIndicatorColor = Color.Transparent,
            disabledIndicatorColor = Color.Transparent,
        )
        TextField(
            value = textFieldValue,
            onValueChange = onValueChange,
            modifier = Modifier
                .fillMaxWidth()
                .border(
                    width = 2.dp,
                    color = borderColor,
                    shape = shape
                )
                .onFocusChanged(onFocus),
            placeholder = {
                Text(
                    text = placeholderText,
                    color = gray500,
                    fontSize = 16.sp,
                    overflow = TextOverflow.Ellipsis,
                    maxLines = 1
                )
            },
            keyboardOptions = keyboardOptions,
            keyboardActions = keyboardActions,
            singleLine = true,
            shape = shape,
            colors = colors,
        )
        AnimatedVisibility(inputError != null) {
            // While the exit animation runs, inputError is already null, so the fallback shows
            // empty text as the message fades out.
            Text(
                text = inputError ?: "",
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(horizontal = 16.dp)
                    .padding(top = 4.dp),
                color = error600,
                fontSize = 13.sp
            )
        }
    }
}

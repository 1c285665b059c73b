/*
 * Shows a checkbox with a text label in a row, where both the row and the box fire the same
 * onClick, so the caller owns the checked state and must flip it there.
 */
package app.panicbutton3

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Row
import androidx.compose.material.Checkbox
import androidx.compose.material.CheckboxDefaults
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import typography.BodyText
import ui.theme.AppTheme

@Composable
fun PanicButtonCheckbox(
    checked: Boolean,
    text: String,
    modifier: Modifier = Modifier,
    enabled: Boolean = true,
    onClick: (() -> Unit) = { }
) {
    // Making the whole row clickable extends the tap area to the label; enabled = false turns off
    // this click as well as the Checkbox.
    Row(
        modifier = modifier.clickable(enabled = enabled) { onClick() },
        verticalAlignment = Alignment.CenterVertically
    ) {
        Checkbox(
            checked = checked,
            onCheckedChange = { onClick.invoke() },
            enabled = enabled,
            colors = CheckboxDefaults.colors(
                checkedColor = AppTheme.colors.icon.action,
                uncheckedColor = AppTheme.colors.icon.disabled,
                checkmarkColor = AppTheme.colors.icon.onAction
            )
        )
        BodyText(
            text = text
        )
    }
}

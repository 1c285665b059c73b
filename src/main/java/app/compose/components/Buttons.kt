/*
 * Four thin wrappers over Material buttons. Each shows a single Text label in textStyle, which
 * defaults to the ambient LocalTextStyle. They differ only in the Material button they use, its
 * colors and its default padding.
 */
package app.compose.components

import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.material.Button
import androidx.compose.material.ButtonColors
import androidx.compose.material.ButtonDefaults
import androidx.compose.material.LocalTextStyle
import androidx.compose.material.MaterialTheme
import androidx.compose.material.OutlinedButton
import androidx.compose.material.Text
import androidx.compose.material.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.TextStyle

/**
 * The filled button of a screen's main action.
 */
@Composable
fun ButtonPrimary(
    text: String,
    onClick: () -> Unit,
    modifier: Modifier = Modifier,
    enabled: Boolean = true,
    textStyle: TextStyle = LocalTextStyle.current,
    contentPadding: PaddingValues = ButtonDefaults.ContentPadding,
) {
    // Material's default button colors apply, and its default padding unless contentPadding is
    // passed.
    Button(onClick = onClick, modifier = modifier, enabled = enabled, contentPadding = contentPadding) {
        Text(text = text, style = textStyle)
    }
}

/**
 * The outlined button of an alternative action; colors replaces the outlined look when given.
 */
@Composable
fun ButtonSecondary(
    text: String,
    onClick: () -> Unit,
    modifier: Modifier = Modifier,
    enabled: Boolean = true,
    colors: ButtonColors = ButtonDefaults.outlinedButtonColors(),
    textStyle: TextStyle = LocalTextStyle.current,
    contentPadding: PaddingValues = ButtonDefaults.ContentPadding,
) {
    // Gets the outlined colors by default; passing colors replaces them, while the border stays
    // the OutlinedButton default.
    OutlinedButton(
        onClick = onClick,
        modifier = modifier,
        enabled = enabled,
        colors = colors,
        contentPadding = contentPadding,
    ) {
        Text(text = text, style = textStyle)
    }
}

/**
 * The text-only button of a minor action.
 */
@Composable
fun ButtonTertiary(
    text: String,
    onClick: () -> Unit,
    modifier: Modifier = Modifier,
    enabled: Boolean = true,
    textStyle: TextStyle = LocalTextStyle.current,
    contentPadding: PaddingValues = ButtonDefaults.TextButtonContentPadding,
) {
    // Defaults to the text-button padding from ButtonDefaults rather than the regular
    // ContentPadding that the other buttons use.
    TextButton(onClick = onClick, modifier = modifier, enabled = enabled, contentPadding = contentPadding) {
        Text(text = text, style = textStyle)
    }
}

/**
 * The filled button of a destructive action, in the theme's error color.
 */
@Composable
fun ButtonRed(
    text: String,
    onClick: () -> Unit,
    modifier: Modifier = Modifier,
    enabled: Boolean = true,
    textStyle: TextStyle = LocalTextStyle.current,
) {
    // Colors come from the active theme's error and onError. Unlike the other three buttons, this
    // one takes no contentPadding, so Material's default padding always applies.
    Button(
        onClick = onClick,
        modifier = modifier,
        enabled = enabled,
        colors = ButtonDefaults.buttonColors(
            backgroundColor = MaterialTheme.colors.error,
            contentColor = MaterialTheme.colors.onError,
        ),
    ) {
        Text(text = text, style = textStyle)
    }
}

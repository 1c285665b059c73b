package app.compose.components

import androidx.compose.material.LocalTextStyle
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.drawWithContent
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.TextUnit
import androidx.compose.ui.unit.sp

/**
 * The font sizes AutoResizeText may use: it starts at max and steps down by step towards min.
 */
data class FontSizeRange(
    val min: TextUnit,
    val max: TextUnit,
    val step: TextUnit = 1.sp,
)

/**
 * Text that shrinks its font, within fontSizeRange, until it fits its bounds and maxLines; at min
 * it is drawn as it is, cut by overflow. Nothing is drawn until the size is settled.
 */
@Composable
fun AutoResizeText(
    text: String,
    fontSizeRange: FontSizeRange,
    modifier: Modifier = Modifier,
    color: Color = Color.Unspecified,
    textAlign: TextAlign? = null,
    style: TextStyle = LocalTextStyle.current,
    maxLines: Int = Int.MAX_VALUE,
    overflow: TextOverflow = TextOverflow.Clip,
) {
    var fontSize by remember(text, fontSizeRange) { mutableStateOf(fontSizeRange.max) }
    var readyToDraw by remember(text, fontSizeRange) { mutableStateOf(false) }
    Text(
        text = text,
        modifier = modifier.drawWithContent { if (readyToDraw) drawContent() },
        color = color,
        fontSize = fontSize,
        textAlign = textAlign,
        overflow = overflow,
        maxLines = maxLines,
        style = style,
        onTextLayout = { result ->
            if (!readyToDraw && result.hasVisualOverflow && fontSize.value > fontSizeRange.min.value) {
                fontSize = maxOf(fontSize.value - fontSizeRange.step.value, fontSizeRange.min.value).sp
            } else {
                readyToDraw = true
            }
        },
    )
}

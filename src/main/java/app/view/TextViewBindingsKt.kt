/*
 * Extension setters that fill TextViews from errors, amounts, percentages and HTML. They hand the
 * formatting to the mapping and money-format helpers. A null input to the amount, percent or HTML
 * setters sets the text to null.
 */
@file:JvmName("TextViewBindingsKt")

package app.view

import android.text.method.LinkMovementMethod
import android.widget.TextView
import app.text.fromHtml
import app.viewstate.MessageMapping
import money.format.formatCurrency
import money.format.formatWholeNumber
import money.format.formatWithScale
import res.DividerColorRes
import res.StringResources
import androidx.core.content.ContextCompat
import java.math.BigDecimal
import java.math.RoundingMode

internal fun TextView.setErrorText(
    throwable: Throwable?,
    mapper: MessageMapping,
) {
    text = mapper.messageFor(throwable)
}

internal fun TextView.setAmount(
    amount: BigDecimal?,
    roundingMode: RoundingMode? = null,
) {
    // A null rounding mode falls back to HALF_UP, which rounds a trailing 5 away from zero.
    val finalRoundingMode = roundingMode ?: RoundingMode.HALF_UP
    text = amount?.formatWithScale(
        context = context,
        roundingMode = finalRoundingMode, // Configurable rounding mode
    )
}

internal fun TextView.setAmountInCzk(amountInCzk: BigDecimal?) {
    text = amountInCzk?.formatCurrency(
        context = context,
    )
}

internal fun TextView.setPercent(percent: BigDecimal?) {
    text = percent?.formatWholeNumber(context = context)
}

/**
 * Differs from setPercent only in passing StringResources.percentFormat as the format.
 */
internal fun TextView.setRoundedPercent(percent: BigDecimal?) {
    text = percent?.formatWholeNumber(
        context,
        format = StringResources.percentFormat,
    )
}

internal fun TextView.setHtmlText(
    text: String?,
    enableLinkMovementMethod: Boolean = true,
) {
    this.text = text?.fromHtml()
    // LinkMovementMethod makes links in the parsed HTML clickable; passing false clears any
    // movement method set earlier.
    movementMethod = if (enableLinkMovementMethod) LinkMovementMethod.getInstance() else null
}

internal fun TextView.setSuspendedColor(isSuspended: Boolean, defaultColor: Int) {
    setTextColor(
        if (isSuspended) {
            // Suspended text takes the suspendedColor resource resolved through the view's
            // context; otherwise it takes the caller's color int.
            ContextCompat.getColor(context, DividerColorRes.suspendedColor)
        } else {
            defaultColor
        },
    )
}

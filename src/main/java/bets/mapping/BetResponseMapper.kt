/*
 * Converts lockout and panic-button response models into the app's screen models, mostly by
 * copying text fields across. The two countdown mappers read the remaining time from a
 * PanicButtonDuration and pass it to splitCountdown for a days, hours and minutes breakdown. They
 * also expose that time in whole seconds, next to the total duration and its unit. mapQuestion
 * turns each ExclusionItem into an ExclusionPeriod through mapOption, and mapRateLimit puts the
 * email into the response message through replaceEmail. The class holds no state between calls.
 */
package bets.mapping

import app.lockout.Countdown
import app.lockout.ExclusionPeriod
import app.lockout.Intro
import app.lockout.LoginCountdown
import app.lockout.LongExclusion
import app.lockout.Otp
import app.lockout.PermanentExclusion
import app.lockout.PermanentlyExcluded
import app.panic.PanicButtonDuration
import responses.CountdownResponse
import responses.EmailExclusionInfo
import responses.ExclusionDetails
import responses.ExclusionIntroResponse
import responses.ExclusionItem
import responses.LoginCountdownResponse
import responses.LongExclusionResponse
import responses.PermanentExclusionResponse
import kotlin.time.Duration

class BetResponseMapper {


    /**
     * Passes the item's unit, duration and text to ExclusionPeriod as its first three positional
     * arguments, in that order.
     */
    private fun mapOption(response: ExclusionItem): ExclusionPeriod {
        return ExclusionPeriod(response.unit, response.duration, response.text)
    }

    /**
     * Breaks a duration into whole days, hours and minutes and drops the seconds and nanoseconds;
     * for example, 90061 seconds gives Triple(1, 1, 1). Days arrive as a Long and are narrowed to
     * Int, while hours and minutes are already Int values.
     */
    private fun splitCountdown(countdownDuration: Duration): Triple<Int, Int, Int> {
        return countdownDuration.toComponents { days, hours, minutes, _, _ ->
            Triple(days.toInt(), hours, minutes)
        }
    }

    fun mapPanicButton(
        response: CountdownResponse,
        panicButtonDuration: PanicButtonDuration
    ): Countdown {
        // Both countdownInSeconds and the split fields come from this one value, so they describe
        // the same moment; for example, 3700 seconds gives 3700, 0 days, 1 hour and 1 minute.
        val durationLeft = panicButtonDuration.remainingDuration
        val splitDuration = splitCountdown(durationLeft)
        return Countdown(
            title = response.title,
            topText = response.topText,
            bottomText = response.bottomText,
            countdownText = response.countdownText,
            nextButton = response.nextButton,
            okButton = response.okButton,
            countdownInSeconds = durationLeft.inWholeSeconds,
            countdownDays = splitDuration.first,
            countdownHours = splitDuration.second,
            countdownMinutes = splitDuration.third,
            totalDuration = panicButtonDuration.totalDuration,
            totalDurationUnit = panicButtonDuration.totalDurationUnit
        )
    }

    fun mapCashout(response: ExclusionIntroResponse): Intro {
        return Intro(
            title = response.title,
            message = response.message,
            blockButton = response.blockButton,
            cancelButton = response.cancelButton,
            checkboxText = response.checkboxText
        )
    }

    fun mapFullResponse(
        response: LoginCountdownResponse,
        panicButtonDuration: PanicButtonDuration
    ): LoginCountdown {
        // Uses the same time derivation as mapPanicButton; this result carries the info button and
        // its link in place of a next button.
        val durationLeft = panicButtonDuration.remainingDuration
        val splitDuration = splitCountdown(durationLeft)
        return LoginCountdown(
            title = response.title,
            topText = response.topText,
            bottomText = response.bottomText,
            countdownText = response.countdownText,
            infoButtonLink = response.infoButtonLink,
            infoButton = response.infoButton,
            okButton = response.okButton,
            countdownInSeconds = durationLeft.inWholeSeconds,
            countdownDays = splitDuration.first,
            countdownHours = splitDuration.second,
            countdownMinutes = splitDuration.third,
            totalDuration = panicButtonDuration.totalDuration,
            totalDurationUnit = panicButtonDuration.totalDurationUnit
        )
    }

    fun mapQuestion(
        response: LongExclusionResponse,
        options: List<ExclusionItem>
    ): LongExclusion {
        // Keeps the order of the options, so the periods appear as the caller supplied them; an
        // empty list gives a LongExclusion with no periods.
        val items = options.map { mapOption(it) }
        return LongExclusion(
            title = response.title,
            topText = response.topText,
            bottomText = response.bottomText,
            nextButton = response.nextButton,
            blockButton = response.blockButton,
            periods = items
        )
    }

    fun mapRateLimit(response: EmailExclusionInfo, email: String): Otp {
        // Replaces every {{EMAIL}} placeholder in the message, and a message without one passes
        // through unchanged.
        val otpSentText = replaceEmail(response.message, email)
        // The limit-reached text comes from this fixed string and not from the response, while
        // every other text field is copied from the response.
        val rateLimit = "Dosáhli jste maximálního počtu žádostí o kód. Zkuste to prosím znovu později."

        return Otp(
            message = otpSentText,
            otpNotSentText = response.otpNotSentText,
            incorrectOtpText = response.incorrectOtpText,
            expiredOtpText = response.expiredOtpText,
            otpLimitReachedText = rateLimit,
            resendOtpText = response.resendOtpText,
            resendOtpIntervalSeconds = response.resendOtpIntervalSeconds,
            confirmButton = response.confirmButton
        )

    }

    private fun replaceEmail(text: String, email: String): String {
        return text.replace("{{EMAIL}}", email)
    }

    fun mapStatus(response: PermanentExclusionResponse): PermanentExclusion {
        return PermanentExclusion(
            title = response.title,
            text = response.text,
            checkboxText = response.checkboxText,
            backButton = response.backButton,
            blockButton = response.blockButton
        )
    }

    fun mapDetails(response: ExclusionDetails): PermanentlyExcluded {
        return PermanentlyExcluded(
            title = response.title,
            message = response.message,
            confirmButton = response.confirmButton,
            moreInfoButton = response.moreInfoButton,
            moreInfoUrl = response.moreInfoUrl
        )
    }
}

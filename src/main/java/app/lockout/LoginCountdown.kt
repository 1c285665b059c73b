/*
 * Holds the same fields as Countdown, except that its next-button text is replaced by an info
 * button label and link.
 */
package app.lockout

data class LoginCountdown(
    val title:String, val topText:String, val bottomText:String, val countdownText:String,
    val infoButtonLink:String, val infoButton:String, val okButton:String,
    val countdownInSeconds:Long, val countdownDays:Int, val countdownHours:Int,
    val countdownMinutes:Int, val totalDuration:Int, val totalDurationUnit:String)

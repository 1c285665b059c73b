/*
 * Immutable screen texts with a countdown held both as total seconds and as separate day, hour and
 * minute fields.
 */
package app.lockout

data class Countdown(
    val title:String, val topText:String, val bottomText:String, val countdownText:String,
    val nextButton:String, val okButton:String, val countdownInSeconds:Long, val countdownDays:Int,
    val countdownHours:Int, val countdownMinutes:Int, val totalDuration:Int, val totalDurationUnit:String)

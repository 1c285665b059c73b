/*
 * Value pairing an Int duration and its unit string with display text.
 */
package app.lockout

data class ExclusionPeriod(val unit:String, val duration:Int, val text:String)

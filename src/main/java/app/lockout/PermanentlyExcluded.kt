/*
 * Display texts with a more-info button label and its URL string.
 */
package app.lockout

data class PermanentlyExcluded(
    val title:String, val message:String, val confirmButton:String,
    val moreInfoButton:String, val moreInfoUrl:String)

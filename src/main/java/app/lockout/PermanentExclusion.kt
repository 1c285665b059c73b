/*
 * Five display strings: title, text, checkbox text, back and block labels.
 */
package app.lockout

data class PermanentExclusion(
    val title:String, val text:String, val checkboxText:String,
    val backButton:String, val blockButton:String)

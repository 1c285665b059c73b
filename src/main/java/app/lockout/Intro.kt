/*
 * Five plain strings: title, message, two button labels and checkbox text.
 */
package app.lockout

data class Intro(
    val title:String, val message:String, val blockButton:String,
    val cancelButton:String, val checkboxText:String)

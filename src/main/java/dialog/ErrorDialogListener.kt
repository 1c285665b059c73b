package dialog

/**
 * Answers of an error dialog: closed, or retry asked for.
 */
interface ErrorDialogListener {
    fun dismiss()
    fun reload()
}

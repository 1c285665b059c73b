package formatting

import android.content.Context
import cz.garrimex.sazkabet.R

/** A ticket's title: its number after the word ticket. */
class TicketTextFormatter(private val ticketId: String) {
    fun format(context: Context): String = context.getString(R.string.shared_ticket_title, ticketId)
}

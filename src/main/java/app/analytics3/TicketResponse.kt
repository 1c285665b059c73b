/*
 * Gives each ticket response the lowercase string TicketEvent uses as its label.
 */
package app.analytics3

enum class TicketResponse(val value: String) {
    ACCEPT("accept"),
    DECLINE("decline"),
}

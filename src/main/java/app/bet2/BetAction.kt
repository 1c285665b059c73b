package app.bet2

/**
 * Actions that can be offered for a bet.
 */
enum class BetAction {
    /**
     * Copy ticket number.
     */
    COPY_TICKET_NUMBER,
    /**
     * Place the same bet again.
     */
    BET_AGAIN,
    /**
     * Complaint about bet.
     */
    COMPLAINT,
}

/*
 * Declares the one call that injects members into a TicketNotificationsDialog.
 */
package cz.garrimex.sazkabet.settings.notifications.ticket;

public interface TicketNotificationsInjector {

    void injectDialog(TicketNotificationsDialog dialog);
}

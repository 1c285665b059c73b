/*
 * Holds a fully qualified class name string in a public, non-final static field.
 */
package cz.garrimex.sazkabet.settings.notifications.ticket;

public final class TicketNotificationsClassName {

    public static String dialogClassName = "cz.garrimex.sazkabet.settings.notifications.ticket.m";
}

/*
 * Repeats the class name string of TicketNotificationsClassName in its own field.
 */
package cz.garrimex.sazkabet.settings.notifications.ticket;

public final class TicketNotificationsClassNameAlt {

    public static String dialogClassName = "cz.garrimex.sazkabet.settings.notifications.ticket.m";
    
}

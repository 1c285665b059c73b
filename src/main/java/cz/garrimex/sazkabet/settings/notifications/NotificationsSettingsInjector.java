/*
 * Declares the one call that injects members into a NotificationsSettingsFragment.
 */
package cz.garrimex.sazkabet.settings.notifications;

public interface NotificationsSettingsInjector {

    void injectFragment(NotificationsSettingsFragment fragment);
}

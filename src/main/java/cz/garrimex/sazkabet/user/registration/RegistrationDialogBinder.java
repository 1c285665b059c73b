/*
 * Stores the given RegistrationUrlBuilder in the dialog's registrationLinkBuilder field as is,
 * null included.
 */
package cz.garrimex.sazkabet.user.registration;

public final class RegistrationDialogBinder {

    public static void setDialogBinding(RegistrationRedirectionDialog dialog, RegistrationUrlBuilder registrationLinkBuilder) {
        dialog.registrationLinkBuilder = registrationLinkBuilder;
    }
}

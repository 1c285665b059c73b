/*
 * Stores the given RegistrationUrlBuilder in the fragment's registrationLinkBuilder field as is,
 * null included.
 */
package cz.garrimex.sazkabet.user.registration;

public final class RegistrationFragmentBinder {

    public static void setFragmentBinding(RegistrationFragment fragment, RegistrationUrlBuilder registrationLinkBuilder) {
        fragment.registrationLinkBuilder = registrationLinkBuilder;
    }
}

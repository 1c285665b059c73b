/*
 * Holds a public, non-final static class-name string equal to RegistrationScreenLookupName's.
 */
package cz.garrimex.sazkabet.user.registration;

public final class RegistrationScreenLookupAlias {
    public static String lookupName = "cz.garrimex.sazkabet.user.registration.A";
}

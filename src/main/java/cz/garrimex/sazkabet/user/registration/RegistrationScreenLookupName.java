/*
 * Holds a public, non-final static class-name string equal to RegistrationScreenLookupAlias's.
 */
package cz.garrimex.sazkabet.user.registration;

public final class RegistrationScreenLookupName {
    public static String lookupName = "cz.garrimex.sazkabet.user.registration.A";
}

/*
 * Holds a public, non-final static class-name string equal to RegistrationLookupAlias's.
 */
package cz.garrimex.sazkabet.user.registration;

public final class RegistrationLookupName {
    public static String lookupName = "cz.garrimex.sazkabet.user.registration.w";
}

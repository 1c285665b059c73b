/*
 * Holds a public, non-final static class-name string equal to RegistrationLookupName's.
 */
package cz.garrimex.sazkabet.user.registration;

public final class RegistrationLookupAlias {
    public static String lookupName = "cz.garrimex.sazkabet.user.registration.w";
}

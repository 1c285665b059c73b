/*
 * Holds a public, non-final static class-name string equal to SimpleLoginRedirectionLookupAlias's.
 */
package cz.garrimex.sazkabet.user.redirection.simplelogin;

public final class SimpleLoginRedirectionLookupName {
    public static String lookupName = "cz.garrimex.sazkabet.user.redirection.simplelogin.g";
}

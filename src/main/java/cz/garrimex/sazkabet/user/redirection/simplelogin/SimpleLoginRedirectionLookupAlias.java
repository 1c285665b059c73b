/*
 * Holds a public, non-final static class-name string equal to SimpleLoginRedirectionLookupName's.
 */
package cz.garrimex.sazkabet.user.redirection.simplelogin;

public final class SimpleLoginRedirectionLookupAlias {
    public static String lookupName = "cz.garrimex.sazkabet.user.redirection.simplelogin.g";
}

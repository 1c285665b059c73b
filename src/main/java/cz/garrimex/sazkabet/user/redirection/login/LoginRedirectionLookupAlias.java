/*
 * Holds a public, non-final static class-name string equal to LoginRedirectionLookupName's.
 */
package cz.garrimex.sazkabet.user.redirection.login;

public final class LoginRedirectionLookupAlias {
    public static String lookupName = "cz.garrimex.sazkabet.user.redirection.login.g";
}

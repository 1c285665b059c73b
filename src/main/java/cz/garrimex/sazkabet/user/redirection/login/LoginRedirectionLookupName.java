/*
 * Holds a public, non-final static class-name string equal to LoginRedirectionLookupAlias's.
 */
package cz.garrimex.sazkabet.user.redirection.login;

public final class LoginRedirectionLookupName {
    public static String lookupName = "cz.garrimex.sazkabet.user.redirection.login.g";
}

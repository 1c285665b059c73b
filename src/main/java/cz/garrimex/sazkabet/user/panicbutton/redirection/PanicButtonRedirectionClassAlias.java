/*
 * Holds a class-name string in a public, non-final static field.
 */
package cz.garrimex.sazkabet.user.panicbutton.redirection;

public final class PanicButtonRedirectionClassAlias
{
    public static String className = "cz.garrimex.sazkabet.user.panicbutton.redirection.j";
    }

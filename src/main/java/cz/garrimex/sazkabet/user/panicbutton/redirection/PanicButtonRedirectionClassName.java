/*
 * Stores the same class-name string as the alias, in a static field.
 */
package cz.garrimex.sazkabet.user.panicbutton.redirection;

public final class PanicButtonRedirectionClassName
{
    public static String className = "cz.garrimex.sazkabet.user.panicbutton.redirection.j";
    }

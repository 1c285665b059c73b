/*
 * Holds a class-name string in a public, non-final static field.
 */
package cz.garrimex.sazkabet.user.passreset;

public final class PasswordResetClassAlias
{
    public static String className = "cz.garrimex.sazkabet.user.passreset.o";
    }

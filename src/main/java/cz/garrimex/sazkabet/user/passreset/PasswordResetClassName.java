/*
 * Stores the same class-name string as the alias, in a static field.
 */
package cz.garrimex.sazkabet.user.passreset;

public final class PasswordResetClassName
{
    public static String className = "cz.garrimex.sazkabet.user.passreset.o";
    }

/*
 * Holds a class-name string in a public, non-final static field.
 */
package cz.garrimex.sazkabet.user.pindialog;

public final class WeakPinClassAlias
{
    public static String className = "cz.garrimex.sazkabet.user.pindialog.d";
    }

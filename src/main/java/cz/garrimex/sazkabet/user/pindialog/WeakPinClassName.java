/*
 * Stores the same class-name string as the alias, in a static field.
 */
package cz.garrimex.sazkabet.user.pindialog;

public final class WeakPinClassName
{
    public static String className = "cz.garrimex.sazkabet.user.pindialog.d";
    }

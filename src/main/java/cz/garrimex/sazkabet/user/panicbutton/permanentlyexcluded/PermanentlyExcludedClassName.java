/*
 * Holds the same class-name string as the alias class, in a static field.
 */
package cz.garrimex.sazkabet.user.panicbutton.permanentlyexcluded;

public final class PermanentlyExcludedClassName
{
    public static String className = "cz.garrimex.sazkabet.user.panicbutton.permanentlyexcluded.o";
    }

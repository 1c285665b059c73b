/*
 * Holds a class-name string in a public, non-final static field.
 */
package cz.garrimex.sazkabet.user.panicbutton.permanentlyexcluded;

public final class PermanentlyExcludedClassAlias
{
    public static String className = "cz.garrimex.sazkabet.user.panicbutton.permanentlyexcluded.o";
    }

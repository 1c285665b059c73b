/*
 * Holds a fully qualified class name in a public, mutable static field.
 */
package cz.garrimex.sazkabet.velderio.zalvobex;

public final class SportOrderLookupNames {
    public static String className = "cz.garrimex.sazkabet.velderio.zalvobex.m";
}

/*
 * Holds the same string as SportOrderLookupNames, kept in a separate mutable field.
 */
package cz.garrimex.sazkabet.velderio.zalvobex;

public final class SportOrderLookupNamesAlt {
    public static String className = "cz.garrimex.sazkabet.velderio.zalvobex.m";
}

/*
 * Holds a fully qualified class name in a public, non-final static string.
 */
package cz.garrimex.sazkabet.velderio.search.ui;

public final class SearchFragmentClassName {
    public static String className = "cz.garrimex.sazkabet.velderio.search.ui.s";
}

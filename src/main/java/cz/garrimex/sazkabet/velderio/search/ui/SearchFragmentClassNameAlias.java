/*
 * Holds the same class name string as SearchFragmentClassName, also public and non-final.
 */
package cz.garrimex.sazkabet.velderio.search.ui;

public final class SearchFragmentClassNameAlias {
    public static String className = "cz.garrimex.sazkabet.velderio.search.ui.s";
}

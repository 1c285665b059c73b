/*
 * Holds a fully qualified class name string; the Alt class repeats it.
 */
package cz.garrimex.sazkabet.settings.privevik;

public final class PriveVikFragmentClassName {

    public static String fragmentClassName = "cz.garrimex.sazkabet.settings.privevik.u";
}

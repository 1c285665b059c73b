/*
 * Holds the same class-name string as GeoblocationFragmentNameHolder, in a mutable field.
 */
package cz.garrimex.sazkabet.geoblocation.ui;

public final class GeoblocationFragmentNames {
    public static String fragmentClassName = "cz.garrimex.sazkabet.geoblocation.ui.c";
}

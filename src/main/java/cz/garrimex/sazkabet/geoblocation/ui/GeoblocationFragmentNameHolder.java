/*
 * Holds the same class-name string as GeoblocationFragmentNames, in a mutable field.
 */
package cz.garrimex.sazkabet.geoblocation.ui;

public final class GeoblocationFragmentNameHolder {
    public static String fragmentClassName = "cz.garrimex.sazkabet.geoblocation.ui.c";
}

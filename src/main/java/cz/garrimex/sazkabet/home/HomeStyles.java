/*
 * Holds one style resource id for home as an int.
 */
package cz.garrimex.sazkabet.home;

public final class HomeStyles {
    public static int homeStyle = 2132017753;
}

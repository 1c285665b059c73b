/*
 * Holds the same class-name string as HomeRouteNames, in a mutable field.
 */
package cz.garrimex.sazkabet.home;

public final class HomeRouteNameHolder {
    public static String routeClassName = "cz.garrimex.sazkabet.home.u";
}

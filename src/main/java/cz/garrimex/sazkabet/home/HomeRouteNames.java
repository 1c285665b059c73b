/*
 * Holds the same class-name string as HomeRouteNameHolder, in a mutable field.
 */
package cz.garrimex.sazkabet.home;

public final class HomeRouteNames {
    public static String routeClassName = "cz.garrimex.sazkabet.home.u";
}

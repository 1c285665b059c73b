/*
 * Holds one public, mutable static string that names a class in this package.
 */
package cz.garrimex.sazkabet.betting.placebet;

public final class PlaceBetClassNames {
    public static String className = "cz.garrimex.sazkabet.betting.placebet.l";
}

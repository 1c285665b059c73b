/*
 * Holds one public, mutable static string, identical to PlaceBetClassNames.className.
 */
package cz.garrimex.sazkabet.betting.placebet;

public final class PlaceBetClassNamesAlt {

    public static String className = "cz.garrimex.sazkabet.betting.placebet.l";
}

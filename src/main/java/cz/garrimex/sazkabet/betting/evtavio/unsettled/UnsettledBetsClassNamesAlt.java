/*
 * Holds one public, mutable static string naming a class in this package, identical to
 * UnsettledBetsClassNames.
 */
package cz.garrimex.sazkabet.betting.evtavio.unsettled;

public final class UnsettledBetsClassNamesAlt {
    public static String className = "cz.garrimex.sazkabet.betting.evtavio.unsettled.s";
}

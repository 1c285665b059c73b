/*
 * Holds one public, mutable static string that names a class in this package.
 */
package cz.garrimex.sazkabet.betting.evtavio.unsettled;

public final class UnsettledBetsClassNames {
    public static String className = "cz.garrimex.sazkabet.betting.evtavio.unsettled.s";
}

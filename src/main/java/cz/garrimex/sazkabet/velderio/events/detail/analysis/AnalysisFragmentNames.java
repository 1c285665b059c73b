/*
 * Holds a fully qualified class name in a public static field that any code can reassign.
 */
package cz.garrimex.sazkabet.velderio.events.detail.analysis;

public final class AnalysisFragmentNames {
    public static String fragmentClassName = "cz.garrimex.sazkabet.velderio.events.detail.analysis.d";
}

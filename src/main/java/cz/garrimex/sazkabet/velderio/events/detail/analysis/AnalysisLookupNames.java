/*
 * Holds the same class-name string as the fragment name field, also public and reassignable.
 */
package cz.garrimex.sazkabet.velderio.events.detail.analysis;

public final class AnalysisLookupNames {
    public static String lookupClassName =  "cz.garrimex.sazkabet.velderio.events.detail.analysis.d";
}

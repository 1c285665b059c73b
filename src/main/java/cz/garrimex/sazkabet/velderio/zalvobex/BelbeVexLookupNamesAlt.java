package cz.garrimex.sazkabet.velderio.zalvobex;

public final class BelbeVexLookupNamesAlt {
    /**
     * Same value as BelbeVexLookupNames.className, but the two fields are set independently.
     */
    public static String className = "cz.garrimex.sazkabet.velderio.zalvobex.m";
}

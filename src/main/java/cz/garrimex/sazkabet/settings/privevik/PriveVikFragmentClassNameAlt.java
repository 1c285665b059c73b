package cz.garrimex.sazkabet.settings.privevik;

public final class PriveVikFragmentClassNameAlt {

    /**
     * Same value as PriveVikFragmentClassName. Each must be edited separately.
     */
    public static String fragmentClassName = "cz.garrimex.sazkabet.settings.privevik.u";
}

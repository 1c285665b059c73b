package app.jalvedor.settings;

public final class JalveDorTagsSecondary {

    /**
     * Same value as JalveDorTagsPrimary.tag, and can also be reassigned.
     */
    public static String tag = "Ka.m";
}

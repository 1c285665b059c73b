/*
 * Holds a public mutable static tag string, which any code can reassign.
 */
package app.jalvedor.settings;

public final class JalveDorTagsPrimary {

    public static String tag = "Ka.m";
}

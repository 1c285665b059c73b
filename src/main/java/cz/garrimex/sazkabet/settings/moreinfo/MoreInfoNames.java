/*
 * Holds one public mutable static class-name string, the same value as MoreInfoTags.
 */
package cz.garrimex.sazkabet.settings.moreinfo;

public final class MoreInfoNames {

  public static String fragmentClassName = "cz.garrimex.sazkabet.settings.moreinfo.q";
}

/*
 * Holds one public mutable static class-name string, the same value as MoreInfoNames.
 */
package cz.garrimex.sazkabet.settings.moreinfo;

public final class MoreInfoTags {

  public static String fragmentClassName = "cz.garrimex.sazkabet.settings.moreinfo.q";
}

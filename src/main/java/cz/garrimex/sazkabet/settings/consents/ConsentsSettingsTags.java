/*
 * Holds one public mutable static class-name string, the same value as ConsentsSettingsNames.
 */
package cz.garrimex.sazkabet.settings.consents;

public final class ConsentsSettingsTags {

  public static String fragmentClassName = "cz.garrimex.sazkabet.settings.consents.q";
}

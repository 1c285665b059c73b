/*
 * Holds one public mutable static class-name string, the same value as ConsentsSettingsTags.
 */
package cz.garrimex.sazkabet.settings.consents;

public final class ConsentsSettingsNames {

  public static String fragmentClassName = "cz.garrimex.sazkabet.settings.consents.q";
}

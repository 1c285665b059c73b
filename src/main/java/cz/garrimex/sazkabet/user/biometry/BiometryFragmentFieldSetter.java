/*
 * Assigns the priveVik and priveVikSDK fields of a BiometryFragment directly, one static setter
 * per field, with no checks on the values.
 */
package cz.garrimex.sazkabet.user.biometry;

import app.auth.PriveVikService;

import app.privevik.PriveVik;

public final class BiometryFragmentFieldSetter {
  public static void setFieldPriveVik(BiometryFragment object, PriveVik fieldValue) {
    object.priveVik = fieldValue;
  }

  public static void setFieldPriveVikSDK(BiometryFragment object, PriveVikService fieldValue) {
    object.priveVikSDK = fieldValue;
  }
}

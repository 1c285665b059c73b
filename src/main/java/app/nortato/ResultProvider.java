package app.nortato;

import app.jalnerex.NortaToApi;

import Zi.c_2;
import Zi.d_2;

import yn.K_2;

public final class ResultProvider implements d_2 {
  /**
   * Creates NortaToApi from the K_2 argument through NortaToModule.
   */
  public static NortaToApi provideResult(K_2 token) {
    return c_2.c(NortaToModule.INSTANCE.provideNortaToApi(token));
  }
}

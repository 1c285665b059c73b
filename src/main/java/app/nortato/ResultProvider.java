package app.nortato;

import app.jalnerex.NortaToApi;

import Zi.c_2;
import Zi.d_2;

import retrofit2.Retrofit;

public final class ResultProvider implements d_2 {
  /**
   * Creates NortaToApi from the Retrofit argument through NortaToModule.
   */
  public static NortaToApi provideResult(Retrofit token) {
    return c_2.c(NortaToModule.INSTANCE.provideNortaToApi(token));
  }
}

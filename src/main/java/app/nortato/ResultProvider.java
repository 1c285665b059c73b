package app.nortato;

import app.jalnerex.NortaToApi;

import dagger.internal.Preconditions;

import retrofit2.Retrofit;

public final class ResultProvider {
  /**
   * Creates NortaToApi from the Retrofit argument through NortaToModule.
   */
  public static NortaToApi provideResult(Retrofit token) {
    return Preconditions.checkNotNullFromProvides(NortaToModule.INSTANCE.provideNortaToApi(token));
  }
}

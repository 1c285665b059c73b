package app.nortato;

import app.jalnerex.NortaToApi;

import dagger.internal.Preconditions;

import retrofit2.Retrofit;

public final class ResultProvider {
  /**
   * Creates NortaToApi from the Retrofit argument through SportUseCountryServiceProvider.
   */
  public static NortaToApi provideResult(Retrofit token) {
    return Preconditions.checkNotNullFromProvides(SportUseCountryServiceProvider.INSTANCE.createService(token));
  }
}

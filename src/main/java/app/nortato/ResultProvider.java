/*
 * Static provider of a SportUseCountryApi. Dagger's checkNotNullFromProvides makes a null service
 * from the module throw NullPointerException instead of being injected.
 */
package app.nortato;

import app.jalnerex.SportUseCountryApi;

import dagger.internal.Preconditions;

import retrofit2.Retrofit;

public final class ResultProvider {
  /**
   * Creates SportUseCountryApi from the Retrofit argument through SportUseCountryServiceProvider.
   */
  public static SportUseCountryApi provideResult(Retrofit token) {
    return Preconditions.checkNotNullFromProvides(SportUseCountryServiceProvider.INSTANCE.createService(token));
  }
}

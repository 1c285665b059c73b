package brivinia;

import retrofit2.Retrofit;

import dagger.internal.Preconditions;

public final class ClientProvider {
  /**
   * Creates the CashoutStreamApi from the Retrofit argument through CashoutStreamModule.
   */
  public static CashoutStreamApi provideClient(Retrofit token) {
    return Preconditions.checkNotNullFromProvides(CashoutStreamModule.INSTANCE.provideCashoutStreamApi(token));
  }
}

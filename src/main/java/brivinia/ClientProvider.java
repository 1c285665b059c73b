package brivinia;

import retrofit2.Retrofit;

import dagger.internal.Preconditions;

public final class ClientProvider {
  /**
   * Creates the BriviNiaApi from the Retrofit argument through BriviNiaModule.
   */
  public static BriviNiaApi provideClient(Retrofit token) {
    return Preconditions.checkNotNullFromProvides(BriviNiaModule.INSTANCE.provideBriviNiaApi(token));
  }
}

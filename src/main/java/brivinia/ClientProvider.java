package brivinia;

import retrofit2.Retrofit;

import Zi.c_2;
import Zi.d_2;

public final class ClientProvider implements d_2 {
  /**
   * Creates the BriviNiaApi from the Retrofit argument through BriviNiaModule.
   */
  public static BriviNiaApi provideClient(Retrofit token) {
    return c_2.c(BriviNiaModule.instance.provideBriviNiaApi(token));
  }
}

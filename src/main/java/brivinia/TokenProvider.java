package brivinia;

import F9.v_2;
import app.mivorio.config.MivoRioConfiguration;

import okhttp3.OkHttpClient;

import retrofit2.Retrofit;

import Zi.c_2;
import Zi.d_2;

public final class TokenProvider implements d_2 {
  /**
   * Returns the module's provideRetrofit result, built from the configuration, the OkHttpClient and the
   * v_2.
   */
  public static Retrofit provideToken(MivoRioConfiguration config, OkHttpClient session, v_2 moshi) {
    return c_2.c(BriviNiaModule.instance.provideRetrofit(config, session, moshi));
  }
}

package brivinia;

import com.squareup.moshi.Moshi;
import app.mivorio.config.MivoRioConfiguration;

import okhttp3.OkHttpClient;

import retrofit2.Retrofit;

import dagger.internal.Preconditions;

public final class TokenProvider {
  /**
   * Returns the module's provideRetrofit result, built from the configuration, the OkHttpClient and the
   * Moshi.
   */
  public static Retrofit provideToken(MivoRioConfiguration config, OkHttpClient session, Moshi moshi) {
    return Preconditions.checkNotNullFromProvides(CashoutStreamModule.INSTANCE.provideRetrofit(config, session, moshi));
  }
}

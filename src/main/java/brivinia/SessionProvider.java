package brivinia;

import okhttp3.OkHttpClient;

import mivorio.auth.MivoRioAuthenticator;
import mivorio.auth.interceptor.AuthInterceptor;

import dagger.internal.Preconditions;

public final class SessionProvider {
  /**
   * Passes the base OkHttpClient, the token interceptor and the authenticator to the module, and returns
   * its OkHttpClient.
   */
  public static OkHttpClient provideSession(OkHttpClient okHttpClient,
      AuthInterceptor tokenInterceptor, MivoRioAuthenticator authenticator) {
    return Preconditions.checkNotNullFromProvides(CashoutStreamModule.INSTANCE.provideOkHttpClient(okHttpClient, tokenInterceptor, authenticator));
  }
}

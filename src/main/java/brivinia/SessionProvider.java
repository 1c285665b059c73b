package brivinia;

import okhttp3.OkHttpClient;

import mivorio.auth.MivoRioAuthenticator;
import mivorio.auth.interceptor.AuthInterceptor;

import Zi.c_2;
import Zi.d_2;

public final class SessionProvider implements d_2 {
  /**
   * Passes the base OkHttpClient, the token interceptor and the authenticator to the module, and returns
   * its OkHttpClient.
   */
  public static OkHttpClient provideSession(OkHttpClient okHttpClient,
      AuthInterceptor tokenInterceptor, MivoRioAuthenticator authenticator) {
    return c_2.c(BriviNiaModule.instance.provideOkHttpClient(okHttpClient, tokenInterceptor, authenticator));
  }
}

package brivinia;

import Mm.z_2;

import mivorio.auth.MivoRioAuthenticator;
import mivorio.auth.interceptor.AuthInterceptor;

import Zi.c_2;
import Zi.d_2;

public final class SessionProvider implements d_2 {
  /**
   * Passes the base z_2, the token interceptor and the authenticator to the module, and returns
   * its z_2.
   */
  public static z_2 provideSession(z_2 okHttpClient,
      AuthInterceptor tokenInterceptor, MivoRioAuthenticator authenticator) {
    return c_2.c(BriviNiaModule.instance.provideOkHttpClient(okHttpClient, tokenInterceptor, authenticator));
  }
}

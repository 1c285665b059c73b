package brivinia;

import Mm.z_2;

import mivorio.auth.MivoRioAuthenticator;
import mivorio.auth.interceptor.AuthInterceptor;

import dagger.internal.Preconditions;

public final class SessionProvider {
  /**
   * Passes the base z_2, the token interceptor and the authenticator to the module, and returns
   * its z_2.
   */
  public static z_2 provideSession(z_2 okHttpClient,
      AuthInterceptor tokenInterceptor, MivoRioAuthenticator authenticator) {
    return Preconditions.checkNotNullFromProvides(BriviNiaModule.instance.provideOkHttpClient(okHttpClient, tokenInterceptor, authenticator));
  }
}

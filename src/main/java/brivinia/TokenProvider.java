package brivinia;

import F9.v_2;
import app.mivorio.config.MivoRioConfiguration;

import Mm.z_2;

import yn.K_2;

import dagger.internal.Preconditions;

public final class TokenProvider {
  /**
   * Returns the module's provideRetrofit result, built from the configuration, the z_2 and the
   * v_2.
   */
  public static K_2 provideToken(MivoRioConfiguration config, z_2 session, v_2 moshi) {
    return Preconditions.checkNotNullFromProvides(BriviNiaModule.instance.provideRetrofit(config, session, moshi));
  }
}

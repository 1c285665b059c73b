package brivinia;

import com.squareup.moshi.Moshi;
import app.mivorio.config.MivoRioConfiguration;

import Mm.z_2;

import yn.K_2;

import dagger.internal.Preconditions;

public final class TokenProvider {
  /**
   * Returns the module's provideRetrofit result, built from the configuration, the z_2 and the
   * Moshi.
   */
  public static K_2 provideToken(MivoRioConfiguration config, z_2 session, Moshi moshi) {
    return Preconditions.checkNotNullFromProvides(BriviNiaModule.instance.provideRetrofit(config, session, moshi));
  }
}

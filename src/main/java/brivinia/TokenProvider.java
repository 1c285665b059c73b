package brivinia;

import com.squareup.moshi.Moshi;
import app.mivorio.config.MivoRioConfiguration;

import Mm.z_2;

import yn.K_2;

import Zi.c_2;
import Zi.d_2;

public final class TokenProvider implements d_2 {
  /**
   * Returns the module's provideRetrofit result, built from the configuration, the z_2 and the
   * v_2.
   */
  public static K_2 provideToken(MivoRioConfiguration config, z_2 session, Moshi moshi) {
    return c_2.c(BriviNiaModule.instance.provideRetrofit(config, session, moshi));
  }
}

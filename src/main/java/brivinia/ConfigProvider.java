package brivinia;

import com.squareup.moshi.Moshi;

import Zi.c_2;
import Zi.d_2;

public final class ConfigProvider implements d_2 {
  /**
   * Takes no arguments and returns the v_2 built by the module's provideMoshi.
   */
  public static Moshi provideConfig() {
    return c_2.c(BriviNiaModule.instance.provideMoshi());
  }
}

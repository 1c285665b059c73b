package brivinia;

import F9.v_2;

import Zi.c_2;
import Zi.d_2;

public final class ConfigProvider implements d_2 {
  /**
   * Takes no arguments and returns the v_2 built by the module's provideMoshi.
   */
  public static v_2 provideConfig() {
    return c_2.c(BriviNiaModule.instance.provideMoshi());
  }
}

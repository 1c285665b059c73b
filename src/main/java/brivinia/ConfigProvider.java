package brivinia;

import F9.v_2;

import dagger.internal.Preconditions;

public final class ConfigProvider {
  /**
   * Takes no arguments and returns the v_2 built by the module's provideMoshi.
   */
  public static v_2 provideConfig() {
    return Preconditions.checkNotNullFromProvides(BriviNiaModule.instance.provideMoshi());
  }
}

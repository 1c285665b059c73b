package brivinia;

import com.squareup.moshi.Moshi;

import dagger.internal.Preconditions;

public final class ConfigProvider {
  /**
   * Takes no arguments and returns the Moshi built by the module's provideMoshi.
   */
  public static Moshi provideConfig() {
    return Preconditions.checkNotNullFromProvides(CashoutStreamModule.INSTANCE.provideMoshi());
  }
}

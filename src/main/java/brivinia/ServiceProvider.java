package brivinia;

import Zi.c_2;
import Zi.d_2;

public final class ServiceProvider implements d_2 {
  /**
   * Turns the cashout subscription API into its client through BriviNiaModule.
   */
  public static BriviNiaClient provideService(BriviNiaApi client) {
    return c_2.c(BriviNiaModule.instance.provideBriviNiaClient(client));
  }
}

package brivinia;

import yn.K_2;

import Zi.c_2;
import Zi.d_2;

public final class ClientProvider implements d_2 {
  /**
   * Creates the BriviNiaApi from the K_2 argument through BriviNiaModule.
   */
  public static BriviNiaApi provideClient(K_2 token) {
    return c_2.c(BriviNiaModule.instance.provideBriviNiaApi(token));
  }
}

package brivinia;

import yn.K_2;

import dagger.internal.Preconditions;

public final class ClientProvider {
  /**
   * Creates the BriviNiaApi from the K_2 argument through BriviNiaModule.
   */
  public static BriviNiaApi provideClient(K_2 token) {
    return Preconditions.checkNotNullFromProvides(BriviNiaModule.instance.provideBriviNiaApi(token));
  }
}

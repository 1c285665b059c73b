package brivinia;

import dagger.internal.Preconditions;

public final class ServiceProvider {
  /**
   * Turns the cashout subscription API into its client through BriviNiaModule.
   */
  public static BriviNiaClient provideService(BriviNiaApi client) {
    return Preconditions.checkNotNullFromProvides(BriviNiaModule.INSTANCE.provideBriviNiaClient(client));
  }
}

package brivinia;

import dagger.internal.Preconditions;

public final class ServiceProvider {
  /**
   * Turns the cashout subscription API into its client through CashoutStreamModule.
   */
  public static CashoutStreamClient provideService(CashoutStreamApi client) {
    return Preconditions.checkNotNullFromProvides(CashoutStreamModule.INSTANCE.provideCashoutStreamClient(client));
  }
}

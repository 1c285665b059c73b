package app.nortato;

import app.jalnerex.NortaToApi;

import dagger.internal.Preconditions;

import yn.K_2;

public final class ResultProvider {
  /**
   * Creates NortaToApi from the K_2 argument through NortaToModule.
   */
  public static NortaToApi provideResult(K_2 token) {
    return Preconditions.checkNotNullFromProvides(NortaToModule.INSTANCE.provideNortaToApi(token));
  }
}

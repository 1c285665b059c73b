package cz.garrimex.sazkabet.user.gamelimits;

import com.squareup.moshi.Moshi;

import Mm.z_2;

import dagger.internal.Preconditions;

import app.gateway.ApiGatewayConfiguration;

import yn.K_2;

public final class GameLimitsServiceWithThreeArgsProvider {
  /**
   * Arguments reach provideRetrofit in this order: configuration, client, then moshi; the result
   * passes through Preconditions.checkNotNullFromProvides.
   */
  public static K_2 provideServiceWithThreeArgs(ApiGatewayConfiguration apiGatewayConfiguration,
      z_2 okHttpClient, Moshi moshi) {
    return Preconditions.checkNotNullFromProvides(GameLimitsModule.INSTANCE.provideRetrofit(apiGatewayConfiguration, okHttpClient, moshi));
  }
}

package cz.garrimex.sazkabet.user.gamelimits;

import com.squareup.moshi.Moshi;

import Mm.z_2;

import Zi.c_2;
import Zi.d_2;

import app.gateway.ApiGatewayConfiguration;

import yn.K_2;

public final class GameLimitsServiceWithThreeArgsProvider implements d_2 {
  /**
   * Arguments reach provideRetrofit in this order: configuration, client, then moshi; the result
   * passes through c_2.c.
   */
  public static K_2 provideServiceWithThreeArgs(ApiGatewayConfiguration apiGatewayConfiguration,
      z_2 okHttpClient, Moshi moshi) {
    return c_2.c(GameLimitsModule.INSTANCE.provideRetrofit(apiGatewayConfiguration, okHttpClient, moshi));
  }
}

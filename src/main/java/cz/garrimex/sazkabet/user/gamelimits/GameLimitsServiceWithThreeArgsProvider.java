package cz.garrimex.sazkabet.user.gamelimits;

import F9.v_2;

import okhttp3.OkHttpClient;

import Zi.c_2;
import Zi.d_2;

import app.gateway.ApiGatewayConfiguration;

import retrofit2.Retrofit;

public final class GameLimitsServiceWithThreeArgsProvider implements d_2 {
  /**
   * Arguments reach provideRetrofit in this order: configuration, client, then moshi; the result
   * passes through c_2.c.
   */
  public static Retrofit provideServiceWithThreeArgs(ApiGatewayConfiguration apiGatewayConfiguration,
      OkHttpClient okHttpClient, v_2 moshi) {
    return c_2.c(GameLimitsModule.INSTANCE.provideRetrofit(apiGatewayConfiguration, okHttpClient, moshi));
  }
}

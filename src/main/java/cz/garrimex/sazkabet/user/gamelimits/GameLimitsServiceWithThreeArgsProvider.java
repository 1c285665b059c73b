package cz.garrimex.sazkabet.user.gamelimits;

import com.squareup.moshi.Moshi;

import okhttp3.OkHttpClient;

import dagger.internal.Preconditions;

import app.gateway.ApiGatewayConfiguration;

import retrofit2.Retrofit;

public final class GameLimitsServiceWithThreeArgsProvider {
  /**
   * Arguments reach provideRetrofit in this order: configuration, client, then moshi; the result
   * passes through Preconditions.checkNotNullFromProvides.
   */
  public static Retrofit provideServiceWithThreeArgs(ApiGatewayConfiguration apiGatewayConfiguration,
      OkHttpClient okHttpClient, Moshi moshi) {
    return Preconditions.checkNotNullFromProvides(GameLimitsModule.INSTANCE.provideRetrofit(apiGatewayConfiguration, okHttpClient, moshi));
  }
}

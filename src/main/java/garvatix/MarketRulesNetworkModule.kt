/*
 * Builds the market-rules network stack on top of shared instances. The shared Moshi gains the
 * rule enum adapters, the shared Retrofit is rebuilt with a converter from that Moshi, and the API
 * is created from the result. provideRetrofit must receive the Moshi from provideMoshi so the enum
 * fields in responses can be parsed.
 */
package garvatix

import com.squareup.moshi.Moshi
import cz.garrimex.sazkabet.garvatix.remote.adapter.AlignOutcomesByAdapter
import cz.garrimex.sazkabet.garvatix.remote.adapter.LayoutTransformAdapter
import cz.garrimex.sazkabet.garvatix.remote.adapter.SortByAdapter
import cz.garrimex.sazkabet.garvatix.remote.adapter.SplitByAdapter
import cz.garrimex.sazkabet.garvatix.remote.adapter.TransformationTypeAdapter
import garvatix.remote.MarketRulesApi
import retrofit2.Retrofit
import retrofit2.converter.moshi.MoshiConverterFactory

object MarketRulesNetworkModule {

    fun provideMarketRulesApi(retrofit: Retrofit): MarketRulesApi {
        return retrofit.create(MarketRulesApi::class.java)
    }

    // Derives a Retrofit instance that parses with the market-rules Moshi
    fun provideRetrofit(retrofit: Retrofit, moshi: Moshi): Retrofit {
        // newBuilder keeps the base settings. Retrofit uses the first converter factory that
        // accepts a type, so any factory already on the base instance takes precedence.
        return retrofit.newBuilder()
            .addConverterFactory(MoshiConverterFactory.create(moshi))
            .build()
    }

    // Adds the market-rules enum adapters on top of the shared Moshi instance
    fun provideMoshi(moshi: Moshi): Moshi {
        // The base Moshi is left unchanged, and only this derived instance knows the five
        // adapters.
        return moshi.newBuilder()
            .add(SortByAdapter)
            .add(SplitByAdapter)
            .add(AlignOutcomesByAdapter)
            .add(LayoutTransformAdapter)
            .add(TransformationTypeAdapter)
            .build()
    }
}

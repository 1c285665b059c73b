/*
 * Wires the app-config code together by hand. Moshi goes into withMoshiConverter, that Retrofit
 * goes into provideAppConfigServices, the services go into provideRemoteDataSource, and that data
 * source is passed to each fetch use case. Nothing is stored, so every call builds a new object.
 */
package appconfig

import com.squareup.moshi.Moshi
import cz.garrimex.sazkabet.user.appconfig.moshiadapter.OpenInAdapter
import retrofit2.Retrofit
import retrofit2.converter.moshi.MoshiConverterFactory

object AppConfigModule {
    fun provideNetLossDisplayedUseCase(remote: AppConfigRemoteDataSource): FetchNetLossDisplayedUseCase {
        return FetchNetLossDisplayedUseCase(remote)
    }

    fun provideRegistrationOpenInUseCase(remote: AppConfigRemoteDataSource): FetchRegistrationOpenInUseCase {
        return FetchRegistrationOpenInUseCase(remote)
    }

    fun provideIdentityVerificationOpenInUseCase(remote: AppConfigRemoteDataSource): FetchIdentityVerificationOpenInUseCase {
        return FetchIdentityVerificationOpenInUseCase(remote)
    }

    fun provideRgLimitsNavigationUseCase(remote: AppConfigRemoteDataSource): FetchRgLimitsNavigationUseCase {
        return FetchRgLimitsNavigationUseCase(remote)
    }

    fun provideTwoFactorDisplayedUseCase(remote: AppConfigRemoteDataSource): FetchTwoFactorDisplayedUseCase {
        return FetchTwoFactorDisplayedUseCase(remote)
    }

    /**
     * OpenInAdapter is added before the reflective Kotlin factory, so Moshi tries it first for the
     * types it handles.
     */
    fun provideMoshi(): Moshi = Moshi.Builder()
            .add(OpenInAdapter)
            .add(com.squareup.moshi.kotlin.reflect.KotlinJsonAdapterFactory())
            .build()

    fun provideRemoteDataSource(services: AppConfigServices): AppConfigRemoteDataSource {
        return AppConfigRemoteDataSource(services)
    }

    fun withMoshiConverter(
        retrofit: Retrofit,
        moshi: Moshi,
    ): Retrofit {
        return retrofit.newBuilder().run {
            // Clearing the copied converter list makes Moshi the only converter on the new
            // instance, while the passed Retrofit is left as it was.
            converterFactories().clear()
            addConverterFactory(MoshiConverterFactory.create(moshi))
            build()
        }
    }

    fun provideAppConfigServices(retrofit: Retrofit): AppConfigServices {
        return retrofit.create(AppConfigServices::class.java)
    }
}

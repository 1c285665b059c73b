/*
 * Supplies a Moshi instance with Kotlin reflection adapters and a singleton PushPayloadMapper
 * built on it, which turns push message data into payload objects.
 */
package app.pushes

import com.squareup.moshi.kotlin.reflect.KotlinJsonAdapterFactory
import com.squareup.moshi.Moshi
import dagger.Module
import dagger.Provides
import dagger.hilt.InstallIn
import dagger.hilt.components.SingletonComponent
import javax.inject.Singleton

@Module
@InstallIn(SingletonComponent::class)
internal object PushModule {

    /**
     * KotlinJsonAdapterFactory lets Moshi map Kotlin classes, such as the push attributes type,
     * through reflection.
     */
    @Provides
    internal fun provideMoshi() = Moshi.Builder()
        .add(KotlinJsonAdapterFactory())
        .build()

    /**
     * Singleton scope means every injection point shares one mapper and the Moshi instance it was
     * created with.
     */
    @Provides
    @Singleton
    internal fun providePushPayloadMapper(moshi: Moshi): PushPayloadMapper {
        return PushPayloadMapper(moshi)
    }
}

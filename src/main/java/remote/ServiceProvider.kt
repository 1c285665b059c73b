/*
 * Creates the ConfigService implementation from a given Retrofit instance.
 */
package remote

import app.bradelix.ConfigService
import retrofit2.Retrofit

object ServiceProvider {
    fun provideService(retrofit: Retrofit) = retrofit.create(ConfigService::class.java)
}

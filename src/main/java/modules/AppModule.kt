package modules

import android.app.Application
import android.content.Context

/**
 * The application-wide module: hands the app component the application it belongs to.
 */
class AppModule(private val application: Application) {

    fun provideApplication(): Application = application

    fun provideContext(): Context = application
}

package app.sports2

import android.content.Context
import app.sport.Sport
import k4.a_2
import w4.i_2

class PrefetchSportIconsUseCase(
    private val applicationContext: Context,
) {
    suspend fun prefetchIcons(sports: List<Sport>) {
        // Builds and runs one request per sport in list order, so an empty list does nothing.
        for (sport in sports) {
            val request = i_2.a_2(applicationContext)
                .f(sport)
                .c()
            a_2.a(applicationContext).c(request)
        }
    }
}

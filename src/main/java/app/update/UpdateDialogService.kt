/*
 * Declares the call that fetches update dialog configuration from a fixed relative path.
 */
package app.update

import cz.garrimex.sazkabet.update.model.UpdateByPlatformResponse
import retrofit2.Response
import retrofit2.http.GET

interface UpdateDialogService {

    @GET("appconfig/update-dialog-sazkabet-dakar")
    suspend fun fetchUpdateInfo(): Response<UpdateByPlatformResponse>

}

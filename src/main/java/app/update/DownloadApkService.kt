/*
 * Declares a streaming download of a file body from any URL.
 */
package app.update

import okhttp3.ResponseBody
import retrofit2.http.GET
import retrofit2.http.Streaming
import retrofit2.http.Url

interface DownloadApkService {

    @Streaming
    @GET
    suspend fun download(@Url url: String): ResponseBody

}

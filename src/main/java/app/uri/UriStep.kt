/*
 * One step mutating a shared Uri.Builder; compose runs steps in list order.
 */
package app.uri

import android.net.Uri

interface UriStep {
    suspend fun apply(builder: Uri.Builder)
}

package net.misarex

import io.ktor.client.request.HttpRequestData
import kotlinx.coroutines.CancellableContinuation
import okhttp3.Call
import okhttp3.Callback
import okhttp3.Response
import java.io.IOException
import kotlin.coroutines.resume
import kotlin.coroutines.resumeWithException

/**
 * [OkHttp] callback for coroutines.
 */
private class OkHttpCallback(
    private val requestData: HttpRequestData,
    continuation: CancellableContinuation<Response>
) : Callback {
    private val continuation = continuation

    /**
     * Resumes the continuation with [response] unless the call was canceled.
     */
    override fun onResponse(call: Call, response: Response) {
        // Once the call is canceled, the response is not handed to the waiting coroutine.
        if (!call.isCanceled()) continuation.resume(response)
    }

    /**
     * Resumes the continuation with an exception mapped from [e] unless it is already cancelled.
     */
    override fun onFailure(call: Call, e: IOException) {
        // Checks the continuation rather than the call, so a cancelled waiter is left alone.
        if (continuation.isCancelled) return
        // The raw IOException is not passed on; it is mapped together with [requestData].
        continuation.resumeWithException(toException(requestData, e))
    }

}

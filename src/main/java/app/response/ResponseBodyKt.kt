package app.response

import java.util.NoSuchElementException
import retrofit2.HttpException
import retrofit2.Response

/**
 * Returns the body of a successful response.
 * Throws [HttpException] when the response isn't successful and [NoSuchElementException] when the body is null.
 * */
fun <T> Response<T>.requireBody(): T {
    val body = body()
    // Failure is checked before the null body, so error responses raise HttpException rather than
    // NoSuchElementException.
    if (!isSuccessful()) {
        throw HttpException(this)
    }
    return body ?: throw NoSuchElementException("No body found in response $this")
}

package app.uri

import android.net.Uri

/**
 * Runs the steps one after another in list order, each awaited before the next.
 */
suspend fun List<UriStep>.compose(): String {
    val builder = Uri.Builder()
    forEach { it.apply(builder) }
    return builder.build().toString()
}

/**
 * The same, with the steps given as an argument.
 */
@JvmName("composeSteps")
suspend fun compose(steps: List<UriStep>): String = steps.compose()

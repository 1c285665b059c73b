/*
 * Checks that a header map contains every mandatory header name, ignoring case by uppercasing both
 * sides.
 */
package app.brand

fun Map<String, String>.requireHeaders(vararg mandatoryHeaders: String) {
    val upperCaseHeaders = keys.map { it.uppercase() }
    mandatoryHeaders.forEach {
        val mandatoryHeader = it.uppercase()
        // Throws IllegalArgumentException naming the header as passed.
        require(upperCaseHeaders.contains(mandatoryHeader)) { missingHeaderMessage(it) }
    }
}

private fun missingHeaderMessage(header: String): String = "Missing required header: $header"

/*
 * Converts a BigInteger to and from a string of base-85 digits, each digit stored as a character
 * offset by 33.
 */
package codec.base85

import java.math.BigInteger

private val BASE = BigInteger.valueOf(85)

private fun encodeDigit(dig: Int): Char = (dig + 33).toChar()

private fun decodeDigit(digit: Char): Int = digit.code - 33

/**
 * Each trimmed character's digit is weighted by 85 to the power of its index, so the first
 * character is the lowest power, and the terms are summed.
 */
fun String.decodeBigInteger(): BigInteger =
    trim().mapIndexed { pow, digit ->
        BigInteger.valueOf(decodeDigit(digit).toLong()).multiply(BASE.pow(pow))
    }.fold(BigInteger.ZERO) { acc, bigInt ->
        acc.add(bigInt)
    }
/**
 * Always emits ten digits, most significant first, dividing by each power of 85 and keeping the
 * remainder; 86 gives eight '!' then two '"'.
 */
fun BigInteger.encodeBigInteger():String = run {
    var rem = this
    var result = ""
    for (pow in 9 downTo 0) {
        val basePow = BASE.pow(pow)
        val digit = rem.divide(basePow)
        rem = rem.subtract(digit.multiply(basePow))
        result += encodeDigit(digit.toInt())
    }
    result

}

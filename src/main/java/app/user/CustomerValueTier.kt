/*
 * Groups one tier value, as text, for each of four product areas.
 */
package app.user

data class CustomerValueTier(
    val sports: String,
    val lotteries: String,
    val games: String,
    val escratch: String,
)

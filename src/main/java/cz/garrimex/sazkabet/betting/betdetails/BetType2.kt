/*
 * Lists four bet types, including EMPTY; the values carry no data.
 */
package cz.garrimex.sazkabet.betting.betdetails

enum class BetType2 {
    SOLO, AKO, COMBI, EMPTY
}

/*
 * Two values, AUTO and MANUAL, recording how a sport order entry was added.
 */
package belbevex

enum class OrderSource {
    AUTO,
    MANUAL,
    ;
}

/*
 * Distinguishes two kinds of consent detail: more info and data receivers.
 */
package cz.garrimex.sazkabet.settings.consents

enum class ConsentDetailType {
    MORE_INFO,
    DATA_RECEIVERS
}

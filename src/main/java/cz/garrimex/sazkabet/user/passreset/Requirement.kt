/*
 * Models the four password checks, each holding only whether it is met. The subtype chooses the
 * row label in RequirementsAdapter and serves as the row's identity when lists are diffed.
 */
package cz.garrimex.sazkabet.user.passreset

sealed interface Requirement {
    val isSatisfied: Boolean

    data class Length(override val isSatisfied: Boolean) : Requirement
    data class ContainsLetter(override val isSatisfied: Boolean) : Requirement
    data class ContainsNumber(override val isSatisfied: Boolean) : Requirement
    data class NoSpecialCharacters(override val isSatisfied: Boolean) : Requirement
}

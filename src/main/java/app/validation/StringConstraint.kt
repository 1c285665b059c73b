/*
 * String checks on nullable input: a length check against an inclusive range, and a regex check
 * that needs a full match.
 */
package app.validation

abstract class StringConstraint(minimalEvaluation: Boolean = false) : Constraint<String?>(minimalEvaluation) {
    class LengthConstraint(private val range: IntRange) : StringConstraint() {
        /**
         * An exact length such as 3 becomes the range 3..3.
         */
        constructor(exactLength: Int) : this(IntRange(exactLength, exactLength))
        constructor(start: Int, endInclusive: Int) : this(IntRange(start, endInclusive))

        override fun evaluate(item: String?): ConstraintResult {
            // A missing value counts as length 0
            val length = item?.length ?: 0

            // Both bounds are inclusive: with 2..4, "abcd" (length 4) passes and "abcde" (length
            // 5) fails. A reversed range such as 5..2 rejects every length.
            return if (length <= range.last && length >= range.first) {
                ConstraintResult.Valid
            } else {
                ConstraintResult.Invalid(LengthOutOfRange(item, range))
            }
        }
    }

    class RegexConstraint(private val regex: Regex) : StringConstraint() {
        constructor(regexString: String) : this(Regex(regexString))

        override fun evaluate(item: String?): ConstraintResult {
            // matches requires the whole string to fit the pattern. A null item always fails, even
            // when the pattern accepts an empty string.
            return if (item?.matches(regex) == true) ConstraintResult.Valid else ConstraintResult.Invalid(
                RegexMismatch(item, regex)
            )
        }
    }
}

/*
 * Decides whether an item passes a rule set by evaluating its constraints in sorted order and
 * reporting each failure's cause to the rule set. A failing constraint with minimalEvaluation ends
 * evaluation at once with false; other failures set the result to false but let the remaining
 * constraints run.
 */
package app.rules

import app.validation.Constraint
import ruleset.RuleSet
import util.ComparisonUtils

internal object RuleFilter {
    fun <T> isAllowed(
        item: T,
        ruleset: RuleSet<T>,
    ): Boolean {
        var result = true
        ruleset
            .constraints()
            .sortedWith(PriorityComparator())
            .forEach { constraint ->
                val constraintResult = constraint.evaluate(item)
                if (constraintResult is Constraint.ConstraintResult.Invalid) {
                    ruleset.reportViolation(constraintResult.cause)
                    if (constraint.minimalEvaluation) {
                        // Later constraints are neither evaluated nor reported after this return.
                        return false
                    } else {
                        result = false
                    }
                }
            }
        return result
    }

    // Constraints that stop the evaluation on failure are checked first.
    private class PriorityComparator<T> : Comparator<Constraint<T>> {
        override fun compare(
            o1: Constraint<T>,
            o2: Constraint<T>,
        ) = ComparisonUtils
            .compare(
                o2.minimalEvaluation,
                o1.minimalEvaluation,
            )
    }
}

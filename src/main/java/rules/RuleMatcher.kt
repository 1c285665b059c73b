package rules

import app.rules.RuleFilter
import ruleset.RuleSet

/**
 * Generic ruleset evaluation. Thin wrapper over [RuleFilter.isAllowed].
 */
fun <T> matches(item: T, ruleset: RuleSet<T>): Boolean = RuleFilter.isAllowed(item, ruleset)

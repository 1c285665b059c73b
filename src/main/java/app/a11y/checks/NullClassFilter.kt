/*
 * Predicate matching walkers whose viewClass is null.
 */
package app.a11y.checks

import view.ViewTreeWalker

val NullClassFilter: (ViewTreeWalker)->Boolean = {it.viewClass==null}

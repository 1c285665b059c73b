/*
 * Adapts a Kotlin Function1 to java.util.function.Predicate: test passes the stored function and
 * the tested object to RemoveContinuation.matchesPredicate and returns its result.
 */
package cz.garrimex.sazkabet.velderio.zalvobex;

import java.util.function.Predicate;

import kotlin.jvm.functions.Function1;

public final class Function1Predicate implements Predicate {
    public final Function1 function;

    public Function1Predicate(Function1 function1) {
        this.function = function1;
    }

    @Override // java.util.function.Predicate
    public final boolean test(Object obj) {
        return RemoveContinuation.matchesPredicate(this.function, obj);
    }
}

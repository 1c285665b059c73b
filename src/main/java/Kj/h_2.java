/*
 * Subclass of ResultTask over Jj.h_2 whose constructor passes null for all three superclass
 * arguments.
 */
package Kj;

public class h_2 extends ResultTask<Jj.h_2> {

    @Override
    public void i() {
        throw null;
    }

    @Override
    public void h(Jj.h_2 result, Throwable t) {
        throw null;
    }

    protected h_2() {
        super(null, null, null);
    }
}

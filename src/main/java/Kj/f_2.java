package Kj;

public class f_2 implements Dj.a_2 {

    /**
     * Does nothing, so repeated calls have no effect.
     */
    @Override
    public void cancel() {
        // NO-OP
    }
}

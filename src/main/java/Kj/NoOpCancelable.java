/*
 * Cancelable whose cancel has no effect, however often it is called.
 */
package Kj;

public class NoOpCancelable implements Dj.Cancelable {

    @Override
    public void cancel() {
        // NO-OP
    }
}

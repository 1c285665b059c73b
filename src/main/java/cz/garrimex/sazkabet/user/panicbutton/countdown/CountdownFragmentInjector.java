/*
 * Injection contract that CountdownFragmentBase casts its generated component to.
 */
package cz.garrimex.sazkabet.user.panicbutton.countdown;

public interface CountdownFragmentInjector {
    void inject(CountdownFragment fragment);
}

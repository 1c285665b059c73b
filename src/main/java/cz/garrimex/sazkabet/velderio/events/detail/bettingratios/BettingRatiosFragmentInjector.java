/*
 * The fragment's component implements this callback; inject() casts the component to it and passes
 * an EventDetailBettingRatiosFragment.
 */
package cz.garrimex.sazkabet.velderio.events.detail.bettingratios;

public interface BettingRatiosFragmentInjector {
    void injectFragment(EventDetailBettingRatiosFragment fragment);
}

/*
 * Declares the method that BaseEventDetailMarketsFragment.injectFragment calls on the generated
 * component.
 */
package cz.garrimex.sazkabet.velderio.events.detail;

public interface EventDetailMarketsInjector {
    void injectEventDetailMarketsFragment(EventDetailMarketsFragment fragment);
}

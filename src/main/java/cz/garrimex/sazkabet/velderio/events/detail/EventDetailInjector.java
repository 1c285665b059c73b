/*
 * Declares the method that BaseEventDetailFragment.injectFragment calls on the generated
 * component.
 */
package cz.garrimex.sazkabet.velderio.events.detail;

public interface EventDetailInjector {
    void injectEventDetailFragment(EventDetailFragment fragment);
}

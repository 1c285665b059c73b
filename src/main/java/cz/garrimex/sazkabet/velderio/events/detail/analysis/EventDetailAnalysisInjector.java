/*
 * The fragment's component implements this callback; inject() casts the component to it and passes
 * the fragment in.
 */
package cz.garrimex.sazkabet.velderio.events.detail.analysis;

public interface EventDetailAnalysisInjector {
    void injectFragment(EventDetailAnalysisFragment fragment);
}

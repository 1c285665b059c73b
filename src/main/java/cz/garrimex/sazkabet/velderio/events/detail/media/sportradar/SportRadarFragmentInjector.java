/*
 * The fragment's component implements this callback; inject() casts the component to it and passes
 * a SportRadarFragment.
 */
package cz.garrimex.sazkabet.velderio.events.detail.media.sportradar;

public interface SportRadarFragmentInjector {
    void injectFragment(SportRadarFragment fragment);
}

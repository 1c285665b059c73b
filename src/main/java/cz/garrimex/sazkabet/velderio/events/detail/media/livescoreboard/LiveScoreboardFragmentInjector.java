/*
 * The fragment's component implements this callback; inject() casts the component to it and passes
 * a LiveScoreboardFragment.
 */
package cz.garrimex.sazkabet.velderio.events.detail.media.livescoreboard;

public interface LiveScoreboardFragmentInjector {
    void injectFragment(LiveScoreboardFragment fragment);
}

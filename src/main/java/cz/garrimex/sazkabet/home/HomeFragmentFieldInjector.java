/*
 * Static setters that write injected collaborators straight into HomeFragment fields as passed,
 * with no null checks; those fields must be reachable from this package.
 */
package cz.garrimex.sazkabet.home;

import competitions.link.CompetitionsLinksBuilder;

import performance.PerformanceTracker;

public final class HomeFragmentFieldInjector {
    public static void injectCompetitionsLinksBuilder(HomeFragment instance, CompetitionsLinksBuilder linksBuilder) {
        instance.competitionsLinksBuilder = linksBuilder;
    }

    public static void injectPerformanceTracker(HomeFragment instance, PerformanceTracker performanceTracker) {
        instance.performanceTracker = performanceTracker;
    }
}

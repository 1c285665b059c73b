// Stand-in for Firebase Performance Monitoring's ConfigResolver (firebase-perf is not served here),
// written from its one caller (perf.session.PerfSession). Performance monitoring is off, so no
// session is sampled.
package com.google.firebase.perf.config;

public class ConfigResolver {
    private static final ConfigResolver INSTANCE = new ConfigResolver();

    public static ConfigResolver getInstance() {
        return INSTANCE;
    }

    public boolean isPerformanceMonitoringEnabled() {
        return false;
    }

    public double getSessionsSamplingRate() {
        return 0.0;
    }

    /** Longest session, in minutes, before a new one starts. */
    public long getSessionsMaxDurationMinutes() {
        return 240L;
    }
}

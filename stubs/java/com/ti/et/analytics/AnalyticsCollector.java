/*
 * Stand-in for the maker's analytics client, which can't be had here:
 * it logs each event through java.util.logging instead of posting it.
 */
package com.ti.et.analytics;

import java.util.logging.Level;
import java.util.logging.Logger;

public final class AnalyticsCollector {
    private static final Logger LOG = Logger.getLogger(AnalyticsCollector.class.getName());

    public static void postEvent(String category, String action, String label, int value) {
        LOG.log(Level.INFO, "postEvent {0} {1} {2} {3}", new Object[] { category, action, label, value });
    }
}

/*
 * Holds six reliability counters in an int array indexed by the Metric enum, and posts each
 * nonzero one as an analytics event under the fixed category. setMetrics replaces the counters,
 * getMetric and toString read them, and publish sends them. Most posts first fetch an access-point
 * prefix from the bridge adapter, which is cached in apInfo once a fetch succeeds.
 */
package com.ti.eps.navnet;

import com.ti.eps.navnet.server.NavNet;
import com.ti.et.analytics.AnalyticsCollector;

import java.io.Serializable;
import java.util.logging.Level;

public final class AnalyticsMetrics implements Serializable {

    // Metric elements with their slot in the data array and their event label
    public static enum Metric {
        /**
         * WNA_UNPLUG and WNAV2_UNPLUG share one event label, so publish tells them apart by the
         * WNAv1 or WNAv2 suffix in the second postEvent argument.
         */
        WNA_UNPLUG(0, "WNADisconnect"),
        WNAV2_UNPLUG(1, "WNADisconnect"),
        REBOOTS(2, "HHResets"),
        CONNECTOR_DROPS(3, "ConnectorDisconnects"),
        WIRELESS_DROPS(4, "WirelessDrops"),
        WIRELESS_HEARTBEAT(5, "HeartbeatMissed");

        private final int index;
        private final String label;
        private Metric(int index, String label) {
            this.index = index;
            this.label = label;
        }

        public int index() {
            return index;
        }

        public String label() {
            return label;
        }
    }

    // CONSTANTS
    private static final String CATEGORY = "Reliability";

    // VARIABLES
    private int[] data = new int[] { 0, 0, 0, 0, 0, 0, 0 };
    /**
     * The bare two-comma value marks the prefix as not yet fetched, and getAPInfo compares against
     * exactly this string; once filled, it ends in a comma so that a suffix can be appended
     * directly.
     */
    private String apInfo = ",,";

    @Override
    public String toString() {
        return "AnalyticsMetrics" +
                    "\n        WNA_UNPLUG:" + this.data[Metric.WNA_UNPLUG.index]
                + "\n      WNAV2_UNPLUG:" + this.data[Metric.WNAV2_UNPLUG.index]
                + "\n           REBOOTS:" + this.data[Metric.REBOOTS.index]
                + "\n   CONNECTOR_DROPS:" + this.data[Metric.CONNECTOR_DROPS.index]
                + "\n    WIRELESS_DROPS:" + this.data[Metric.WIRELESS_DROPS.index]
                + "\nWIRELESS_HEARTBEAT:" + this.data[Metric.WIRELESS_HEARTBEAT.index];
    }

    // Fills in the access point type and band once, when the bridge is available
    private void getAPInfo() {
        // Short-circuit order means the bridge is not touched again after a successful fill; if
        // the bridge is not loaded or fails to initialize, apInfo stays unchanged and the next
        // call retries.
        if (",,".equals(this.apInfo) && BridgeLinkAdapter.isLoaded() && BridgeLinkAdapter.initializeCommunications()) {
            this.apInfo = BridgeLinkAdapter.getAPType() + "," + BridgeLinkAdapter.getAPBand() + ",";
        }
    }

    private boolean notZero(Metric m) {
        return this.data[m.index()] > 0;
    }

    private int getData(Metric m) {
        return this.data[m.index()];
    }

    /**
     * Cloning keeps later edits to the caller's array out of these counters; the array needs at
     * least six entries, or reads throw ArrayIndexOutOfBoundsException.
     */
    public void setMetrics(final int[] values) {
        this.data = values.clone();
    }

    public int getMetric(Metric m) {
        return this.data[m.index()];
    }

    /**
     * Each counter is posted only when above zero; e.g. with type T and band B fetched, a WNAv1
     * unplug count of 3 posts "T,B,WNAv1" with value 3.
     */
    public void publish(NodeInfo.WirelessType unplugType) {
        if (notZero(Metric.WNA_UNPLUG)) {
            getAPInfo();
            // The reboot count is logged inside the WNAv1 branch, so it is logged only when that
            // counter is nonzero.
            NavNet.m_logger.log(Level.INFO, Metric.REBOOTS.label() + ": " + getData(Metric.REBOOTS));
            AnalyticsCollector.postEvent(CATEGORY,apInfo + "WNAv1", Metric.WNA_UNPLUG.label(), getData(Metric.WNA_UNPLUG));
        }
        if (notZero(Metric.WNAV2_UNPLUG)) {
            getAPInfo();
            AnalyticsCollector.postEvent(CATEGORY,apInfo + "WNAv2", Metric.WNAV2_UNPLUG.label(), getData(Metric.WNAV2_UNPLUG));
        }
        if (notZero(Metric.REBOOTS)) {
            // Reboots skip getAPInfo and use a fixed string in place of the access-point prefix.
            AnalyticsCollector.postEvent(CATEGORY,"HHResets",Metric.REBOOTS.label(), getData(Metric.REBOOTS));
        }
        if (notZero(Metric.CONNECTOR_DROPS)) {
            getAPInfo();
            AnalyticsCollector.postEvent(CATEGORY,apInfo + unplugType,Metric.CONNECTOR_DROPS.label(), getData(Metric.CONNECTOR_DROPS));
        }
        if (notZero(Metric.WIRELESS_DROPS)) {
            getAPInfo();
            AnalyticsCollector.postEvent(CATEGORY,apInfo + unplugType,Metric.WIRELESS_DROPS.label(), getData(Metric.WIRELESS_DROPS));
        }
        if (notZero(Metric.WIRELESS_HEARTBEAT)) {
            getAPInfo();
            AnalyticsCollector.postEvent(CATEGORY,apInfo + unplugType,Metric.WIRELESS_HEARTBEAT.label(), getData(Metric.WIRELESS_HEARTBEAT));
        }
    }
}

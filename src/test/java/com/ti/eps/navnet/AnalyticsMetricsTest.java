/*
 * Checks AnalyticsMetrics in two ways: that setMetrics copies its array, and that publish turns
 * each nonzero counter into one analytics event, in index order, plus a NavNet log line for
 * handheld resets. Events are caught by attaching a recording handler to each logger involved, and
 * the handlers are removed again afterwards.
 */
package com.ti.eps.navnet;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.ti.eps.navnet.AnalyticsMetrics.Metric;
import com.ti.eps.navnet.server.NavNet;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.logging.Handler;
import java.util.logging.LogRecord;
import java.util.logging.Logger;

import org.junit.Test;

public class AnalyticsMetricsTest {

    // Keeps what a logger is given
    private static final class Recorder extends Handler {
        final List<LogRecord> records = new ArrayList<>();

        @Override
        public void publish(LogRecord record) {
            records.add(record);
        }

        @Override
        public void flush() {
        }

        @Override
        public void close() {
        }
    }

    /**
     * Same logger name the analytics collector logs through, so a handler here sees every
     * postEvent, with category, action, label and value as the record's parameters.
     */
    private static final Logger ANALYTICS = Logger.getLogger("com.ti.et.analytics.AnalyticsCollector");

    @Test
    public void setMetricsKeepsACopy() {
        int[] values = { 1, 2, 3, 4, 5, 6, 0 };
        AnalyticsMetrics metrics = new AnalyticsMetrics();
        metrics.setMetrics(values);
        // Changing the caller's array after the call must leave the stored REBOOTS at 3.
        values[Metric.REBOOTS.index()] = 9;

        assertEquals(3, metrics.getMetric(Metric.REBOOTS));
        assertTrue(metrics.toString().contains("REBOOTS:3"));
        assertTrue(metrics.toString().contains("WIRELESS_HEARTBEAT:6"));
    }

    @Test
    public void publishPostsEachNonzeroCounter() {
        Recorder events = new Recorder();
        Recorder navnetLog = new Recorder();
        ANALYTICS.addHandler(events);
        NavNet.m_logger.addHandler(navnetLog);
        try {
            AnalyticsMetrics metrics = new AnalyticsMetrics();
            metrics.setMetrics(new int[] { 3, 5, 2, 1, 0, 4, 0 });
            metrics.publish(NodeInfo.WirelessType.WNAv2);
        } finally {
            ANALYTICS.removeHandler(events);
            NavNet.m_logger.removeHandler(navnetLog);
        }

        // Taken from the adapter at run time, so the expectations follow whatever access point it
        // reports; the resets event carries no such prefix.
        String ap = BridgeLinkAdapter.getAPType() + "," + BridgeLinkAdapter.getAPBand() + ",";
        List<List<Object>> expected = Arrays.asList(
                Arrays.asList("Reliability", ap + "WNAv1", "WNADisconnect", 3),
                Arrays.asList("Reliability", ap + "WNAv2", "WNADisconnect", 5),
                Arrays.asList("Reliability", "HHResets", "HHResets", 2),
                Arrays.asList("Reliability", ap + "WNAv2", "ConnectorDisconnects", 1),
                Arrays.asList("Reliability", ap + "WNAv2", "HeartbeatMissed", 4));
        List<List<Object>> posted = new ArrayList<>();
        for (LogRecord record : events.records) {
            posted.add(Arrays.asList(record.getParameters()));
        }
        assertEquals(expected, posted);
        assertEquals("HHResets: 2", navnetLog.records.get(0).getMessage());
    }
}

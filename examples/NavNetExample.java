/*
 * Walks a caller through NavNet in order: set up, load connectors, open an operation handle,
 * enumerate one node, connect, write, read, then tear down in reverse and shut down. Each answer
 * is printed, not checked, so the run continues past failures.
 */
import com.ti.eps.navnet.AnalyticsMetrics;
import com.ti.eps.navnet.ConnectionHandle;
import com.ti.eps.navnet.IntegerBox;
import com.ti.eps.navnet.NodeHandle;
import com.ti.eps.navnet.NodeInfo;
import com.ti.eps.navnet.OpHandle;
import com.ti.eps.navnet.server.NavNet;

/** Calls NavNet as a caller would and prints each answer, then publishes reliability counters. */
public class NavNetExample {
    public static void main(String[] args) {
        System.out.println("init: " + NavNet.init("."));
        System.out.println("loadConnectors: " + NavNet.loadConnectors());
        OpHandle op = NavNet.createOperationHandle();
        System.out.println("createOperationHandle: " + op);

        // Starts empty; the library fills it during nodeEnumNext, and connect then uses it.
        NodeHandle node = new NodeHandle();
        System.out.println("nodeEnumInit: " + NavNet.nodeEnumInit(op));
        System.out.println("nodeEnumNext: " + NavNet.nodeEnumNext(op, node));
        System.out.println("nodeEnumDone: " + NavNet.nodeEnumDone(op));

        ConnectionHandle connection = new ConnectionHandle();
        byte[] buffer = "hello".getBytes();
        System.out.println("connect: " + NavNet.connect(node, 1, connection));
        System.out.println("write: " + NavNet.write(connection, buffer, buffer.length));
        System.out.println("read: " + NavNet.read(connection, 1000, buffer, new IntegerBox()));
        System.out.println("disconnect: " + NavNet.disconnect(connection));
        System.out.println("destroyOperationHandle: " + NavNet.destroyOperationHandle(op));
        System.out.println("shutdown: " + NavNet.shutdown());

        AnalyticsMetrics metrics = new AnalyticsMetrics();
        // Seven counters, in the order the tests check. Published with WNAv2, the 2, 1, 3 and 4
        // post as WNAv1 disconnects, resets, connector disconnects and missed heartbeats, and the
        // zeros post nothing.
        metrics.setMetrics(new int[] { 2, 0, 1, 3, 0, 4, 0 });
        System.out.println(metrics);
        metrics.publish(NodeInfo.WirelessType.WNAv2);
    }
}

package com.ti.eps.navnet;

/** Details of one node (handheld), filled in by the native library's getNodeInfo. */
public class NodeInfo {

    // The wireless adapter through which a handheld reaches the network
    public static enum WirelessType {
        /**
         * Constant names appear as they are in posted analytics labels, such as WNAv2.
         */
        WNAv1,
        WNAv2
    }
}

package com.ti.eps.navnet;

import java.util.logging.Logger;

/**
 *  Adapter to the wireless access point's native library,
 *  bridgelink, which is loaded by this class.
 */
public final class BridgeLinkAdapter {
    private static final Logger LOG = Logger.getLogger(BridgeLinkAdapter.class.getName());
    static private boolean loaded = false;

    static {
        try {
            // Looks up the platform's file name for bridgelink on java.library.path.
            System.loadLibrary("bridgelink");
            loaded = true;
        } catch (UnsatisfiedLinkError e) {
            // Without the bridge, analytics goes on without access point details
            LOG.warning(e.getMessage());
        }
    }

    /**
     * Check this before calling the natives below; when loading failed they throw
     * UnsatisfiedLinkError.
     */
    public static boolean isLoaded() {
        return loaded;
    }

    public static native boolean initializeCommunications();

    public static native String getAPType();

    public static native String getAPBand();
}

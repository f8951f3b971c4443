package com.ti.eps.navnet;

/** Called by the native library for a sync service's events; the library's caller hands it in. */
public interface SyncCallbackListener {
}

package com.ti.eps.navnet;

/** Called by the native library for connections to a started service; the library's caller hands it in. */
public interface ServiceCallbackListener {
}

package com.ti.eps.navnet;

/** Called by the native library when a node logs in; the library's caller hands it in. */
public interface LoginCallbackListener {
}

package com.ti.eps.navnet;

/** Called by the native library with messages of a registered subject; the library's caller hands it in. */
public interface MessageCallbackListener {
}

package com.ti.eps.navnet;

/** Called by the native library when nodes come and go; the library's caller hands it in. */
public interface NodeNotificationListener {
}

package com.ti.eps.navnet;

/** Handle of one connection to a service on a node, filled in by the native library. */
public class ConnectionHandle {
}

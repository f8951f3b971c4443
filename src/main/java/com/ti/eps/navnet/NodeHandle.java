package com.ti.eps.navnet;

/** Handle of one node (handheld) on the network, filled in by the native library. */
public class NodeHandle {
}

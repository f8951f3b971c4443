package com.ti.eps.navnet;

/** Attributes of a file on a node, filled in by the native library. */
public class FileAttributes {
}

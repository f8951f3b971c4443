package com.ti.eps.navnet;

/** Caller's context handed through the native library with a service or an operation. */
public class Context {
}

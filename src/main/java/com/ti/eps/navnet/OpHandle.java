package com.ti.eps.navnet;

/** Handle of one operation in the native library, from createOperationHandle. */
public class OpHandle {
}

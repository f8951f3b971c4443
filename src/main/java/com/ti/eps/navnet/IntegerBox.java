package com.ti.eps.navnet;

/** Holds an int that the native library writes back as an out-parameter. */
public class IntegerBox {
}

package com.ti.eps.navnet;

/** Part of a node's screen that getNodeScreen captures. */
public class Rectangle {
}

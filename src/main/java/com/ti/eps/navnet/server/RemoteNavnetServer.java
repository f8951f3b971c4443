package com.ti.eps.navnet.server;

/** Server side of navnet; NavNet finds the location of its code (class folder or navnet.jar) through this class. */
public class RemoteNavnetServer {
}

/*
 * Calls every native method NavNet declares once, with zeros and nulls, to prove each one links to
 * the library, then checks the count and that createOperationHandle answers with an OpHandle.
 */
package com.ti.eps.navnet.server;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.ti.eps.navnet.OpHandle;

import java.lang.reflect.Method;
import java.lang.reflect.Modifier;

import org.junit.Test;

public class NavNetTest {

    @Test
    public void everyNativeCallReachesTheLibrary() throws Exception {
        int natives = 0;
        for (Method method : NavNet.class.getDeclaredMethods()) {
            if (!Modifier.isNative(method.getModifiers())) {
                continue;
            }
            Class<?>[] types = method.getParameterTypes();
            // Only int and long get a zero, and object parameters stay null; invoking with a null
            // receiver requires every native to be static.
            Object[] args = new Object[types.length];
            for (int i = 0; i < types.length; i++) {
                if (types[i] == int.class) {
                    args[i] = 0;
                } else if (types[i] == long.class) {
                    args[i] = 0L;
                }
            }
            method.invoke(null, args); // an UnsatisfiedLinkError fails the test
            natives++;
        }
        assertEquals(65, natives);
        assertTrue(NavNet.createOperationHandle() instanceof OpHandle);
    }
}

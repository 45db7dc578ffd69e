/*
 * Varargs helper: of(1, 2, 3) returns the array {1, 2, 3} built for the call.
 */
package com.lanvilor.multi.universal.smart.tv.remote.ir;

public abstract class IntArrays {
    public static int[] of(int... args) {
        return args;
    }
}

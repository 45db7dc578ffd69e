/*
 * IR manager that keeps every base default: no emitter, no frequencies, and a transmit that does
 * nothing.
 */
package com.lanvilor.multi.universal.smart.tv.remote.ir;

class NoOpIrManager extends IrManager {
}

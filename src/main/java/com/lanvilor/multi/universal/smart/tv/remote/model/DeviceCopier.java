package com.lanvilor.multi.universal.smart.tv.remote.model;

import h.b0.c.j_2;

/**
 * Builds a new device object field by field from an existing one, using the getter and setter
 * pairs of the device class.
 */
public final class DeviceCopier {

    private DeviceCopier() {
    }

    /**
     * The argument must not be null, because the check below rejects it before any field is read.
     */
    public final e.d.c.b copyDevice(e.d.c.b jakuDevice) {
        j_2.e(jakuDevice, "jakuDevice");

        // The copy is a fresh plain device, so the result is never the extended subclass even when
        // one is passed in.
        e.d.c.b copy = new e.d.c.b();
        copy.M(jakuDevice.f());
        copy.j0(jakuDevice.C());
        copy.a0(jakuDevice.t());

        copy.J(jakuDevice.c());

        copy.l0(jakuDevice.E());
        copy.T(jakuDevice.m());

        copy.S(jakuDevice.l());
        copy.n0(jakuDevice.G());
        copy.K(jakuDevice.d());

        copy.U(jakuDevice.n());
        copy.k0(jakuDevice.D());

        copy.c0(jakuDevice.v());
        copy.b0(jakuDevice.u());
        copy.Z(jakuDevice.s());
        copy.Q(jakuDevice.j());
        copy.H(jakuDevice.a());
        com.lanvilor.multi.universal.smart.tv.remote.R(jakuDevice.k());
        copy.h0(jakuDevice.A());
        copy.i0(jakuDevice.B());
        copy.X(jakuDevice.q());
        copy.g0(jakuDevice.z());

        copy.e0(jakuDevice.x());
        copy.d0(jakuDevice.w());
        copy.I(jakuDevice.b());
        copy.P(jakuDevice.i());
        copy.Y(jakuDevice.r());
        copy.m0(jakuDevice.F());
        copy.V(jakuDevice.o());
        copy.W(jakuDevice.p());
        copy.f0(jakuDevice.y());
        copy.L(jakuDevice.e());
        copy.O(jakuDevice.h());
        copy.N(jakuDevice.g());
        return copy;
    }

    /**
     * The marker argument is ignored; this constructor only delegates to the private one.
     */
    public DeviceCopier(h.b0.c.f_2 marker) {
        this();
    }
}

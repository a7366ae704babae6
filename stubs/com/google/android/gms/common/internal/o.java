// Stand-in for the services library's precondition helper under its shrunk name: its one null check.
package com.google.android.gms.common.internal;

public final class o {
    private o() {
    }

    /** Returns the reference, throwing NullPointerException when it is null. */
    public static <T> T i(T reference) {
        if (reference == null) {
            throw new NullPointerException("null reference");
        }
        return reference;
    }
}
